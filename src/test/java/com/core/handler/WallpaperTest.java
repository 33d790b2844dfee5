/*
 * Runs the live wallpaper end to end under Robolectric. Each test stores settings, binds the
 * service through WallpaperHost and waits for drawn frames. It then checks the theme index, which
 * atlases are loaded and the scene lists. Touches go through the host, so the tap and swipe
 * settings decide whether they change anything. The @After step unbinds whatever host a test left
 * bound.
 */
package com.core.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.norvefen.bit.star.rain.Setting;
import com.norvefen.bit.star.rain.SettingTest;

import device.WallpaperHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	private WallpaperHost host;

	@After
	public void unbind() {
		if (host != null) {
			host.unbind();
		}
	}

	/**
	 * Writes to the same preferences file the settings screen uses. Each test commits before
	 * bind(), so the engine reads the values when it starts.
	 */
	private static SharedPreferences.Editor settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(Setting.SHARED_PREF_NAME, Context.MODE_PRIVATE)
				.edit();
	}

	/** Binds the wallpaper with the stored settings and waits for its first frames. */
	private WallpaperLWP bind() throws InterruptedException {
		// The flag is static and outlives a test, so it is cleared here. Otherwise a theme pick
		// from an earlier test could be taken up at the next showing.
		WallpaperLWP.isThemeChanged = false;
		host = new WallpaperHost();
		host.awaitFrames(2);
		return (WallpaperLWP) Gdx.app.getApplicationListener();
	}

	/** True when {@code theme} is the current theme and its atlas the only one loaded. */
	private static boolean showsTheme(WallpaperLWP lwp, int theme) {
		boolean onlyItsAtlas = true;
		for (int i = 0; i < 5; i++) {
			// Example: theme 3 passes only if packer/lwp3 is loaded and lwp0, lwp1, lwp2 and lwp4
			// are not. A stale atlas left after a theme change therefore fails the check.
			onlyItsAtlas &= lwp.assetManager.isLoaded("packer/lwp" + i) == (i == theme);
		}
		return lwp.theme_Index == theme && onlyItsAtlas;
	}

	@Test
	public void drawsTheSceneInTheStoredTheme() throws InterruptedException {
		settings().putInt("Theme", 3).commit();
		WallpaperLWP lwp = bind();
		assertTrue(showsTheme(lwp, 3));
		assertEquals(2, lwp.layerList.size());
		assertEquals(20, lwp.ringList.size());
		assertEquals(50, lwp.starList.size());
		float starY = lwp.starList.get(0).star_Y;
		host.awaitFrames(2);
		// Two more frames must move the first star, which shows that the scene updates between
		// draws.
		assertNotEquals(starY, lwp.starList.get(0).star_Y, 0f);
		// bg, 2 layers, 20 rings and 50 stars in one batch
		assertEquals(73, lwp.batcher.maxSpritesInBatch);
	}

	@Test
	public void doubleTapStepsTheThemeAndWrapsToTheFirst() throws InterruptedException {
		settings().putInt("Theme", 4).commit();
		WallpaperLWP lwp = bind();
		host.doubleTap();
		host.awaitFrames(2);
		// Theme 4 is the last of five, so one double tap wraps it to 0.
		assertTrue(showsTheme(lwp, 0));
	}

	@Test
	public void doubleTapDoesNothingWithTapOff() throws InterruptedException {
		settings().putInt("Theme", 1).putBoolean("Tap", false).commit();
		WallpaperLWP lwp = bind();
		host.doubleTap();
		host.awaitFrames(2);
		assertTrue(showsTheme(lwp, 1));
	}

	@Test
	public void swipeStepsTheThemeWithSwipeOn() throws InterruptedException {
		settings().putInt("Theme", 1).putBoolean("Swipe", true).commit();
		WallpaperLWP lwp = bind();
		host.swipe();
		host.awaitFrames(2);
		assertTrue(showsTheme(lwp, 2));
	}

	@Test
	public void swipeDoesNothingByDefault() throws InterruptedException {
		WallpaperLWP lwp = bind();
		host.swipe();
		host.awaitFrames(2);
		assertTrue(showsTheme(lwp, 0));
	}

	@Test
	public void showingAgainLoadsTheThemeChosenInTheSettings() throws InterruptedException {
		WallpaperLWP lwp = bind();
		host.setVisible(false);
		SettingTest.pickTheme(Robolectric.setupActivity(Setting.class), 2);
		host.setVisible(true);
		host.awaitFrames(2);
		assertTrue(showsTheme(lwp, 2));
		assertFalse(WallpaperLWP.isThemeChanged);
	}

	@Test
	public void destroyingTheServiceUnloadsTheAtlas() throws InterruptedException {
		WallpaperLWP lwp = bind();
		host.unbind();
		// Cleared so that the @After step does not unbind a second time.
		host = null;
		assertEquals(0, lwp.assetManager.getLoadedAssets());
	}
}
