// Stand-in for the JShare SDK with WeChat.
package cn.jiguang.share.android.api;

public class Platform {
}
