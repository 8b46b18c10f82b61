// Stand-in for React Native's bridge.
package com.facebook.react.bridge;

import android.app.Activity;

public class ReactApplicationContext {
	private final Activity activity;
	
	public ReactApplicationContext (Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * Fixed activity; React Native's can return null.
	 */
	public Activity getCurrentActivity () {
		return activity;
	}
}
