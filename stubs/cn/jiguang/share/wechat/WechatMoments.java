// Stand-in for the JShare SDK with WeChat.
package cn.jiguang.share.wechat;

public class WechatMoments {
	public static final String Name = "WechatMoments";
}
