/*
 * Stand-in for AndEngine's ZoomCamera: a view rectangle given by its centre and size.
 */
package org.anddev.andengine.engine.camera;

public class ZoomCamera {
	private float mCenterX;
	private float mCenterY;
	private final float mWidth;
	private final float mHeight;

	public ZoomCamera(float pX, float pY, float pWidth, float pHeight) {
		mCenterX = pX + pWidth / 2;
		mCenterY = pY + pHeight / 2;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getCenterX() {
		return mCenterX;
	}

	public float getCenterY() {
		return mCenterY;
	}

	public void setCenter(float pCenterX, float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}

	public void offsetCenter(float pX, float pY) {
		setCenter(mCenterX + pX, mCenterY + pY);
	}

	/**
	 * No zoom factor here, unlike AndEngine's ZoomCamera, whose edges move toward the centre as
	 * zoom grows.
	 */
	public float getMinX() {
		return mCenterX - mWidth / 2;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
