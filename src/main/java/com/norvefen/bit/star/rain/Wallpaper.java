/*
 * Live wallpaper service that hands rendering to a libGDX WallpaperLWP created for each service.
 * Touch events are enabled so the wallpaper receives them, and the wallpaper is disposed of before
 * the service is torn down.
 */
package com.norvefen.bit.star.rain;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.core.handler.WallpaperLWP;

public class Wallpaper extends AndroidLiveWallpaperService {

	WallpaperLWP launch;

	@Override
	public void onCreateApplication() {

        launch = new WallpaperLWP(this);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.getTouchEventsForLiveWallpaper = true;
        initialize(launch, config);
		super.onCreateApplication();

    }
	
	@Override
	public void onDestroy() {
		launch.dispose();
		super.onDestroy();
	}
}
