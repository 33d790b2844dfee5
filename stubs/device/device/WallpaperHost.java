// Stand-in for the system's wallpaper host (no device here): binds the Wallpaper service and gives
// its engine a 1080x1920 surface, visibility and touches the way the system does, then unbinds it.
package device;

import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.badlogic.gdx.Gdx;
import com.norvefen.bit.star.rain.Wallpaper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

public class WallpaperHost {

	private final ServiceController<Wallpaper> controller = Robolectric.buildService(Wallpaper.class);
	private final WallpaperService.Engine engine;

	/** Binds the wallpaper, as the system does when it is set, and shows it. */
	public WallpaperHost() {
		engine = controller.create().get().onCreateEngine();
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 1080, 1920);
		setVisible(true);
	}

	public void setVisible(boolean visible) {
		ReflectionHelpers.setField(engine, "mReportedVisible", visible);
		engine.onVisibilityChanged(visible);
	}

	/** Delivers a touch, only to an engine that asked the system for touch events. */
	public void touch(int action, float x, float y) {
		int windowFlags = ReflectionHelpers.getField(engine, "mWindowFlags");
		if ((windowFlags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0) {
			long now = SystemClock.uptimeMillis();
			MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			engine.onTouchEvent(event);
			event.recycle();
		}
	}

	public void doubleTap() {
		for (int i = 0; i < 2; i++) {
			touch(MotionEvent.ACTION_DOWN, 540, 960);
			touch(MotionEvent.ACTION_UP, 540, 960);
		}
	}

	public void swipe() {
		touch(MotionEvent.ACTION_DOWN, 540, 1500);
		touch(MotionEvent.ACTION_MOVE, 540, 1000);
		touch(MotionEvent.ACTION_UP, 540, 500);
	}

	/** Waits until the wallpaper has drawn {@code frames} more frames. */
	public void awaitFrames(int frames) throws InterruptedException {
		long target = Gdx.graphics.getFrameId() + frames;
		long deadline = System.currentTimeMillis() + 30000;
		while (Gdx.graphics.getFrameId() < target) {
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("the wallpaper drew no frame for 30 s");
			}
			Thread.sleep(1);
		}
	}

	public void unbind() {
		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		controller.destroy();
	}
}
