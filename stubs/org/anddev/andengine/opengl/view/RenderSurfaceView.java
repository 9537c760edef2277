/*
 * Stand-in for AndEngine's RenderSurfaceView: a plain View (no GL surface, nothing is drawn) that
 * hands its touches to the engine.
 */
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	private final Engine mEngine;

	public RenderSurfaceView(Context pContext, Engine pEngine) {
		super(pContext);
		mEngine = pEngine;
	}

	public void setEGLConfigChooser(boolean pWithDepthBuffer) {
	}

	public void applyRenderer() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		return mEngine.onTouch(this, pEvent);
	}
}
