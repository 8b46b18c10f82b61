// Stand-in for the JShare SDK with WeChat.
package cn.jiguang.share.wechat;

import android.app.Activity;
import android.os.Bundle;

import cn.jiguang.share.android.api.JShareInterface;

public class WeChatHandleActivity extends Activity {
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int errCode = getIntent().getIntExtra("errCode", -1);
		if ( JShareInterface.listener != null ) {
			if ( errCode == 0 ) {
				// Unlike the SDK, passes null platform and data.
				JShareInterface.listener.onComplete(null, 0, null);
			} else {
				JShareInterface.listener.onError(null, 0, errCode, null);
			}
		}
		finish();
	}
}
