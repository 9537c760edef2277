/*
 * Stand-in for AndEngine's Text: a string placed in a scene, as wide and high as the font's Paint
 * measures it. Nothing is drawn.
 */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.opengl.font.Font;

public class Text extends BaseSprite {
	private final String mText;

	public Text(float pX, float pY, Font pFont, String pText) {
		super(pX, pY, pFont.getStringWidth(pText), pFont.getLineHeight());
		mText = pText;
	}
}
