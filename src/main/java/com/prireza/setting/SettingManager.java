/*
 * React Native module named "Setting" with one method that passes the current activity to
 * AppUtils.gotoSettingActivity to open a settings screen.
 */
package com.prireza.setting;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.prireza.utils.AppUtils;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class SettingManager extends ReactContextBaseJavaModule {
	
	public SettingManager(ReactApplicationContext reactContext) {
		super(reactContext);
	}
	
	@ReactMethod
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	public void jumpToPushSetting () {
		new AppUtils(getCurrentActivity()).gotoSettingActivity(getCurrentActivity());
	}
	
	@Override
	public String getName () {
		return "Setting";
	}
}
