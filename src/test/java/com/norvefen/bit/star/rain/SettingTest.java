/*
 * Drives the Setting activity under Robolectric by clicking rows of its preference list, the way a
 * finger does. It then checks stored preferences, the theme dialog, toasts and started intents.
 * pickTheme is public and static so that WallpaperTest can change the theme through the same
 * screen. Row positions follow the preference order checked in showsThePreferencesOfTheScreen:
 * theme, tap, swipe, rate, share.
 */
package com.norvefen.bit.star.rain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.widget.ListView;

import com.core.handler.WallpaperLWP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	private Setting open() {
		return Robolectric.setupActivity(Setting.class);
	}

	/**
	 * The PreferenceFragment sits in the activity's content frame. The method is package-visible
	 * so that StarRainStart can use it.
	 */
	static PreferenceFragment fragment(Setting setting) {
		return (PreferenceFragment) setting.getFragmentManager().findFragmentById(android.R.id.content);
	}

	/** Clicks the preference in row {@code position}, as a finger on the settings list does. */
	private static void click(Setting setting, int position) {
		ListView list = fragment(setting).getView().findViewById(android.R.id.list);
		// Passes a null view, with the position as both index and id. The list's item click
		// listener picks the preference by that position.
		list.performItemClick(null, position, position);
	}

	/** Picks row {@code row} of the theme dialog, as a finger does, and returns the dialog. */
	public static Dialog pickTheme(Setting setting, int row) {
		// Row 0 is the theme preference, and clicking it opens its dialog.
		click(setting, 0);
		Dialog dialog = ((ImageListDialog) fragment(setting).findPreference("theme")).getDialog();
		ListView rows = dialog.findViewById(R.id.listView);
		// Builds the row with the dialog's adapter and clicks that view, which reaches a click
		// listener set on the row itself.
		rows.getAdapter().getView(row, null, rows).performClick();
		return dialog;
	}

	private SharedPreferences stored(Setting setting) {
		return setting.getSharedPreferences(Setting.SHARED_PREF_NAME, Context.MODE_PRIVATE);
	}

	@Test
	public void showsThePreferencesOfTheScreen() {
		PreferenceScreen screen = fragment(open()).getPreferenceScreen();
		String[] keys = {"theme", "tap", "swipe", "ratethisapp", "share"};
		assertEquals(keys.length, screen.getPreferenceCount());
		for (int i = 0; i < keys.length; i++) {
			assertEquals(keys[i], screen.getPreference(i).getKey());
		}
	}

	@Test
	public void themeRowStoresTheThemeAndCloses() {
		WallpaperLWP.isThemeChanged = false;
		Setting setting = open();
		Dialog dialog = pickTheme(setting, 2);

		assertEquals(5, ((ListView) dialog.findViewById(R.id.listView)).getAdapter().getCount());
		// Row 2 is stored as 2 while the toast says theme 3: the stored index counts from 0 and
		// the shown number from 1.
		assertEquals(2, stored(setting).getInt("Theme", 0));
		assertTrue(WallpaperLWP.isThemeChanged);
		assertEquals("You choosed theme 3", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void tapAndSwipeAreCopiedAndShownOnReopening() {
		Setting setting = open();
		click(setting, 1);
		click(setting, 2);
		// The defaults passed are the opposite of the expected values, so a missing key fails.
		// Clicking rows 1 and 2 toggles each box once.
		assertFalse(stored(setting).getBoolean("Tap", true));
		assertTrue(stored(setting).getBoolean("Swipe", false));

		// A second activity reads the stored values, which proves that they persist.
		PreferenceFragment reopened = fragment(open());
		assertFalse(((CheckBoxPreference) reopened.findPreference("tap")).isChecked());
		assertTrue(((CheckBoxPreference) reopened.findPreference("swipe")).isChecked());
	}

	@Test
	public void rateSharesAndBackLeave() {
		Setting setting = open();
		click(setting, 3);
		Intent rate = shadowOf(setting).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.norvefen.bit.star.rain", rate.getDataString());

		click(setting, 4);
		Intent chooser = shadowOf(setting).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.norvefen.bit.star.rain"));

		setting.onBackPressed();
		assertTrue(setting.isFinishing());
	}
}
