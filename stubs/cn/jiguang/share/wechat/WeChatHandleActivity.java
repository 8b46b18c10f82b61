// Stand-in for the JShare SDK with WeChat.
package cn.jiguang.share.wechat;

import android.app.Activity;
import android.os.Bundle;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;

public class WeChatHandleActivity extends Activity {
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int errCode = getIntent().getIntExtra("errCode", -1);
		PlatActionListener listener = JShareInterface.listener;
		if ( listener != null ) {
			if ( errCode == 0 ) {
				listener.onComplete(null, 0, null);
			} else {
				listener.onError(null, 0, errCode, null);
			}
		}
		finish();
	}
}
