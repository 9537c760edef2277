/*
 * Sprite that draws the BEST_SCORE texture, sized to fit half the screen width, less a margin.
 */
package com.game.sprites.scorescreen;

import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;

import org.anddev.andengine.entity.sprite.Sprite;

public class BestScoreSprite extends Sprite {
	
	public BestScoreSprite(float pX, float pY) {
		super(pX, pY, GameTextureManager.getInstance().get(GameTextureManager.BEST_SCORE));
		// The width is (display width − 20) / 2 and the height is display height / 10, both cut to
		// int; on an 800×480 display that gives 390×48.
		Global.instance().resizeSprite(this, (int)((Global.instance().getDisplayWidth() - 20.0F) / 2.0F), (int)(Global.instance().getDisplayHeight() / 10.0F));
	}
}
