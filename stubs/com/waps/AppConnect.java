// Stand-in for the WAPS ad SDK, which no registry serves: there is no ad server, so it
// only opens the app's ad page by name and answers that points and online settings are not there.
package com.waps;

import android.content.Context;
import android.content.Intent;

public class AppConnect {
	private static AppConnect instance;
	private Context context;
	private String adViewClassName;

	public static AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		instance.context = context;
		return instance;
	}

	public static AppConnect getInstance(String appId, String channel, Context context) {
		return getInstance(context);
	}

	public void setAdViewClassName(String className) {
		adViewClassName = className;
	}

	// The offers page.
	public void showMore(Context from) {
		from.startActivity(new Intent().setClassName(from, adViewClassName));
	}

	// The feedback page.
	public void showFeedback() {
		showMore(context);
	}

	// Online parameters come from the ad server; there is none here.
	public String getConfig(String key) {
		return "";
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePointsFailed("no ad server in the stand-in");
	}

	// Push ads come from the ad server; there is none here.
	public void getPushAd() {
	}

	public void setPushIcon(int resId) {
	}

	public void setPushAudio(boolean on) {
	}

	// Ends the session.
	@Override
	public void finalize() {
		context = null;
	}
}
