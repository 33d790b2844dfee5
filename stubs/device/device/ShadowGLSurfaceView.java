// GPU stand-in for the tests: plays GLSurfaceView's GL thread (surface created, size changed, a frame
// about every 16 ms while resumed), since android-all's thread needs native EGL.
package device;

import android.opengl.GLSurfaceView;
import android.opengl.GLES20;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends org.robolectric.shadows.ShadowGLSurfaceView {

	private GLSurfaceView.Renderer renderer;
	private volatile Thread glThread;
	private volatile int width;
	private volatile int height;
	private volatile boolean paused;

	@Implementation
	protected void setRenderer(GLSurfaceView.Renderer renderer) {
		this.renderer = renderer;
	}

	@Implementation
	protected void surfaceCreated(SurfaceHolder holder) {
		glThread = new Thread(this::run, "GLThread stand-in");
		glThread.start();
	}

	@Implementation
	protected void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Implementation
	protected void surfaceDestroyed(SurfaceHolder holder) throws InterruptedException {
		Thread thread = glThread;
		glThread = null;
		if (thread != null) {
			thread.join();
		}
	}

	@Implementation
	protected void onPause() {
		paused = true;
	}

	@Implementation
	protected void onResume() {
		paused = false;
	}

	/**
	 * Empty in this stub, unlike GLSurfaceView, which wakes its GL thread for a frame. Here frames
	 * come only from the timed loop.
	 */
	@Implementation
	protected void requestRender() {
	}

	private void run() {
		// Every GL10 call other than glGetString returns null and does nothing here, unlike a real
		// GL context.
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> method.getName().equals("glGetString") ? GLES20.glGetString((Integer) args[0]) : null);
		EGLConfig[] configs = new EGLConfig[1];
		EGL10 egl = (EGL10) EGLContext.getEGL();
		egl.eglChooseConfig(egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY), new int[] {EGL10.EGL_NONE}, configs, 1, new int[1]);
		renderer.onSurfaceCreated(gl, configs[0]);
		int drawnWidth = 0;
		int drawnHeight = 0;
		while (glThread == Thread.currentThread()) {
			if (width > 0 && height > 0 && !paused) {
				if (width != drawnWidth || height != drawnHeight) {
					drawnWidth = width;
					drawnHeight = height;
					renderer.onSurfaceChanged(gl, drawnWidth, drawnHeight);
				}
				renderer.onDrawFrame(gl);
			}
			try {
				Thread.sleep(16);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
