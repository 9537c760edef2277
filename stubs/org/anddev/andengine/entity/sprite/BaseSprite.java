/*
 * Stand-in for AndEngine's BaseSprite (and the shape that Text shares with it): an axis-aligned
 * rectangle with rotation and visibility. Nothing is drawn.
 */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Holds geometry as plain fields; contains ignores mRotation and tests the unrotated box, while
 * AndEngine checks the rotated shape, and reset here restores nothing.
 */
public abstract class BaseSprite implements IEntity {
	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;
	protected float mRotation;
	protected boolean mVisible = true;

	public BaseSprite(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setWidth(float pWidth) {
		mWidth = pWidth;
	}

	public void setHeight(float pHeight) {
		mHeight = pHeight;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public boolean contains(float pX, float pY) {
		return pX >= mX && pX <= mX + mWidth && pY >= mY && pY <= mY + mHeight;
	}

	public void reset() {
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
