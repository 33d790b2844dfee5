// GPU stand-in for the tests (no GPU here): replaces android-all's EGLContext, whose EGL reaches native code.
// Its EGL10 finds one config and reports every call as done.
package javax.microedition.khronos.egl;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {

	private static final EGLDisplay DISPLAY = new EGLDisplay() {
	};
	private static final EGLConfig CONFIG = new EGLConfig() {
	};
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(),
			new Class<?>[] {EGL10.class}, (proxy, method, args) -> answer(method, args));

	/**
	 * In this stub every EGL10 call succeeds with no driver, unlike Android's EGL.
	 */
	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();

	private static Object answer(Method method, Object[] args) {
		if (method.getName().equals("eglChooseConfig")) {
			EGLConfig[] configs = (EGLConfig[]) args[2];
			if (configs != null && configs.length > 0) {
				configs[0] = CONFIG;
			}
			((int[]) args[4])[0] = 1;
		}
		Class<?> type = method.getReturnType();
		if (type == boolean.class) {
			return true;
		} else if (type == int.class) {
			return EGL10.EGL_SUCCESS;
		} else if (type == EGLDisplay.class) {
			return DISPLAY;
		} else if (type == EGLContext.class) {
			return EGL10.EGL_NO_CONTEXT;
		} else if (type == EGLSurface.class) {
			return EGL10.EGL_NO_SURFACE;
		}
		return null;
	}
}
