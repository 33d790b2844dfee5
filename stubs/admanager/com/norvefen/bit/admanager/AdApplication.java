// Stand-in for the maker's ad library (not rebuilt here): the Application that hands out the Admanager.
package com.norvefen.bit.admanager;

import android.app.Application;

public class AdApplication extends Application {

	private final Admanager admanager = new Admanager();

	public Admanager getAdmanager() {
		return admanager;
	}
}
