// Stand-in for the maker's ad library (not rebuilt here): it takes the ids and shows no ad.
package com.norvefen.bit.admanager;

import android.app.Activity;
import android.preference.PreferenceFragment;
import android.view.View;

public class Admanager {

	public void initAdmobAppId(String appId) {
	}

	public void loadAds(Activity activity, String bannerId, String nativeId, String fullPageId) {
	}

	public void setPreferenceData(PreferenceFragment fragment, String key) {
	}

	public void init_banner(Activity activity, View view, String bannerId) {
	}

	/** The full-page ad would show here; with none to show, Back leaves the screen. */
	public void onBackPressedAds(Activity activity) {
		activity.finish();
	}
}
