// GPU stand-in for the tests: EGL10's constants build one; android-all's own loads native GL.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {

	long mEGLContext;

	public EGLContextImpl(long context) {
		mEGLContext = context;
	}

	@Override
	public GL getGL() {
		// This stub gives null, unlike Android's, which returns its GL object.
		return null;
	}
}
