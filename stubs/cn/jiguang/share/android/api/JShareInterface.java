// Stand-in for the JShare SDK with WeChat.
package cn.jiguang.share.android.api;

import android.util.Log;

public class JShareInterface {
	public static PlatActionListener listener;
	
	public static void share (String name, ShareParams params, PlatActionListener listener) {
		Log.i("JShare", name + " " + params);
		JShareInterface.listener = listener;
	}
}
