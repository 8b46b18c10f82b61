/*
 * Opens the system screen for this app's notification settings from the given activity, choosing
 * the screen by Android version.
 */
package com.prireza.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class AppUtils {
	
	private final Context context;
	
	public AppUtils (Context context) {
		this.context = context;
	}
	
	// 打开本应用的通知设置
	public void gotoSettingActivity (Activity activity) {
		Intent intent;
		// Android 8.0 (API 26) added a notification settings screen named by a package extra;
		// older versions get the app details screen, addressed by a package: URI.
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
			intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
			intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
		} else {
			intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
		}
		activity.startActivity(intent);
	}
}
