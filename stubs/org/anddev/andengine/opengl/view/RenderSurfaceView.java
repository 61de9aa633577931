// Stand-in for AndEngine GLES1's RenderSurfaceView: the view the engine draws on (nothing is drawn here). It hands its
// touches to the engine, mapped from view pixels to camera coordinates (1:1 while the view has no size).
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import unnamed.Camera;
import unnamed.Engine;
import unnamed.TouchEvent;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	/**
	 * Ignored here; GLSurfaceView uses this flag to pick an EGL config with or without a depth
	 * buffer.
	 */
	public void setEGLConfigChooser(boolean pMultiSampling) {
	}

	public void setRenderer(Engine pEngine) {
		this.mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(MotionEvent pMotionEvent) {
		Camera camera = this.mEngine.getCamera();
		float x = this.getWidth() > 0 ? pMotionEvent.getX() * camera.getWidth() / this.getWidth() : pMotionEvent.getX();
		float y = this.getHeight() > 0 ? pMotionEvent.getY() * camera.getHeight() / this.getHeight() : pMotionEvent.getY();
		this.mEngine.onTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(), x, y));
		return true;
	}
}
