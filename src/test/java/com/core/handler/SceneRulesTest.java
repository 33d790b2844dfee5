/*
 * Unit-tests the per-frame update rules of Layer, Ring and Star on plain objects. The static
 * screen size is fixed first, so the expected wrap value and respawn bounds are known.
 */
package com.core.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class SceneRulesTest {

	/**
	 * Runs before each test. The expected wrap value 1000 and the respawn bounds of 640 by 1000
	 * below come from these static sizes.
	 */
	@Before
	public void screen() {
		WallpaperLWP.width = 640;
		WallpaperLWP.height = 1000;
	}

	@Test
	public void layerScrollsDownAndWrapsToTheTop() {
		Layer layer = new Layer(0, -999.8f);
		layer.update();
		// The test expects each update to move the layer 0.3. A step from -999.8 would pass the
		// top edge, so layer_Y comes back at the height, 1000. The next update then gives 999.7.
		assertEquals(1000, layer.layer_Y, 0f);
		layer.update();
		assertEquals(999.7f, layer.layer_Y, 0.001f);
	}

	@Test
	public void ringAlphaStaysWithinZeroAndOneAndTheRingRespawnsWhenFadedOut() {
		Ring ring = new Ring(64, 64);
		ring.alpha = 0.999f;
		ring.update();
		assertEquals(1, ring.alpha, 0f);
		assertFalse(ring.fadingIn);

		ring.alpha = 0.001f;
		ring.ring_Y = -500;
		ring.update();
		assertEquals(0, ring.alpha, 0f);
		assertTrue(ring.fadingIn);
		assertTrue(ring.ring_Y >= 0 && ring.ring_Y < 1000 && ring.ring_X >= 0 && ring.ring_X < 640);
	}

	@Test
	public void starGrowsBelowWidthFiveAndShrinksAboveOneHundred() {
		Star star = new Star(32, 32);
		star.star_width = 5.01f;
		star.update();
		assertFalse(star.shrinking);
		float small = star.star_width;
		star.update();
		assertTrue(star.star_width > small);

		star.star_width = 99.9f;
		star.update();
		assertTrue(star.shrinking);
		float large = star.star_width;
		star.update();
		assertTrue(star.star_width < large);
	}
}
