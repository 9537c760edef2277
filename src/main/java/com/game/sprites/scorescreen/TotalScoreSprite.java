/*
 * Sprite that draws the TOTAL_SCORE texture, sized like the best-score sprite.
 */
package com.game.sprites.scorescreen;

import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;

import org.anddev.andengine.entity.sprite.Sprite;

public class TotalScoreSprite extends Sprite {
	
	public TotalScoreSprite(float pX, float pY) {
		super(pX, pY, GameTextureManager.getInstance().get(GameTextureManager.TOTAL_SCORE));
		// The width is (display width − 20) / 2 and the height is display height / 10, cut to int;
		// an 800×480 display gives 390×48.
		Global.instance().resizeSprite(this, (int)((Global.instance().getDisplayWidth() - 20.0F) / 2.0F), (int)(Global.instance().getDisplayHeight() / 10.0F));
	}
}
