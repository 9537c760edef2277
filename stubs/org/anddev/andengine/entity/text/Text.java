/*
 * Stand-in for AndEngine's Text: a string placed in a scene, sized as the font's Paint measures
 * it. Nothing is drawn.
 */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.opengl.font.Font;

public class Text implements IEntity {
	private float mX;
	private float mY;
	private final float mWidth;
	private final float mHeight;
	private final String mText;

	public Text(float pX, float pY, Font pFont, String pText) {
		mX = pX;
		mY = pY;
		mText = pText;
		mWidth = pFont.getStringWidth(pText);
		mHeight = pFont.getLineHeight();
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

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}
}
