/*
 * Runs the whole app once as a smoke run. It binds the wallpaper, lets it draw 30 frames, prints
 * its theme and scene sizes and double-taps. It then opens the settings screen and prints each
 * preference title. It asserts nothing, so a failure shows only as an exception or as the 30 s
 * frame timeout.
 */
package com.norvefen.bit.star.rain;

import android.preference.PreferenceScreen;

import com.badlogic.gdx.Gdx;
import com.core.handler.WallpaperLWP;

import device.WallpaperHost;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The start: binds the wallpaper as the system does, then opens its settings screen. */
@RunWith(RobolectricTestRunner.class)
public class StarRainStart {

	@Test
	public void start() throws InterruptedException {
		WallpaperHost host = new WallpaperHost();
		host.awaitFrames(30);
		WallpaperLWP lwp = (WallpaperLWP) Gdx.app.getApplicationListener();
		System.out.println("frames drawn: " + (Gdx.graphics.getFrameId() + 1) + ", theme " + lwp.theme_Index + ", layers "
				+ size(lwp, "layerList") + ", rings " + size(lwp, "ringList") + ", stars " + size(lwp, "starList"));
		host.doubleTap();
		host.awaitFrames(2);
		System.out.println("double tap: theme " + lwp.theme_Index);

		PreferenceScreen screen = SettingTest.fragment(Robolectric.setupActivity(Setting.class)).getPreferenceScreen();
		for (int i = 0; i < screen.getPreferenceCount(); i++) {
			System.out.println("setting: " + screen.getPreference(i).getTitle());
		}
		host.unbind();
	}

	/**
	 * Reads the list field by name through reflection, since this class sits outside
	 * com.core.handler. A wrong name fails the run.
	 */
	private static int size(WallpaperLWP lwp, String list) {
		return ReflectionHelpers.<List<?>>getField(lwp, list).size();
	}
}
