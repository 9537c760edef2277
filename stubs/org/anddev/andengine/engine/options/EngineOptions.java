/*
 * Stand-in for AndEngine's EngineOptions: only the camera is used; there is no screen, sound
 * device or renderer to set up.
 */
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	public enum ScreenOrientation {
		LANDSCAPE
	}

	public static class RenderOptions {
		public void disableExtensionVertexBufferObjects() {
		}
	}

	private final ZoomCamera mCamera;
	private final RenderOptions mRenderOptions = new RenderOptions();

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, RatioResolutionPolicy pResolutionPolicy, ZoomCamera pCamera) {
		mCamera = pCamera;
	}

	public void setNeedsSound(boolean pNeedsSound) {
	}

	public void setNeedsMusic(boolean pNeedsMusic) {
	}

	public RenderOptions getRenderOptions() {
		return mRenderOptions;
	}

	public ZoomCamera getCamera() {
		return mCamera;
	}
}
