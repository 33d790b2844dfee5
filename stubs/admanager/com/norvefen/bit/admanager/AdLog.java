// Stand-in for the maker's ad library (not rebuilt here): logs an ad entry's click to the device log.
package com.norvefen.bit.admanager;

import android.content.Context;
import android.util.Log;

public class AdLog {

	public static final String TAG = "AdLog";

	public AdLog(Context context, int fromId, int toId, boolean clicked, boolean installed, String packageName) {
		Log.i(TAG, "from " + fromId + " to " + toId + " clicked " + clicked + " installed " + installed
				+ " package " + packageName);
	}
}
