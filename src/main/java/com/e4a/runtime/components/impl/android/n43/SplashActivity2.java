/*
 * Finishes the splash page stored in ymActivity, if there is one, and then itself, so opening it
 * closes both without showing content.
 */
package com.e4a.runtime.components.impl.android.n43;

import android.app.Activity;
import android.os.Bundle;

public class SplashActivity2 extends Activity {
	static Activity ymActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (null != ymActivity) {
			try {
				ymActivity.finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		finish();
	}
}
