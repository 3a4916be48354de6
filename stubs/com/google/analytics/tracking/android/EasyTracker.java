// Stand-in for the analytics service's tracker: nothing is recorded or sent.
package com.google.analytics.tracking.android;

import android.app.Activity;

public class EasyTracker {

	private static final EasyTracker instancia = new EasyTracker();

	public static EasyTracker getInstance() {
		return instancia;
	}

	/**
	 * The library's version tracks the start of the given activity; here the body is empty.
	 */
	public void activityStart(Activity activity) {
	}

	public void activityStop(Activity activity) {
	}
}
