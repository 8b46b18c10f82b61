// Stand-in for the JShare SDK with WeChat.
package cn.jiguang.share.wechat;

public class Wechat {
	public static final String Name = "Wechat";
}
