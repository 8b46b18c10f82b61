// Stand-in for React Native's bridge.
package com.facebook.react.bridge;

import android.app.Activity;

/**
 * Unlike React Native's, lacks getReactApplicationContext.
 */
public abstract class ReactContextBaseJavaModule {
	private final ReactApplicationContext reactContext;
	
	public ReactContextBaseJavaModule (ReactApplicationContext reactContext) {
		this.reactContext = reactContext;
	}
	
	protected final Activity getCurrentActivity () {
		return reactContext.getCurrentActivity();
	}
	
	public abstract String getName ();
}
