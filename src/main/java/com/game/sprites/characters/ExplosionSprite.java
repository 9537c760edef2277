/*
 * A single, initially hidden explosion. explode scales it by source (400x400 for barrels, 300x300
 * otherwise), moves it to the given point, shows it and plays it once at 50 ms per frame.
 */
package com.game.sprites.characters;

import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class ExplosionSprite extends AnimatedSprite {

	
	public ExplosionSprite(float pX, float pY) {
		super(pX, pY, GameTextureManager.getInstance().getTiled(GameTextureManager.EXPLOSION));
		setVisible(false);
	}
	
	public void explode(float pX, float pY, Source source) {
		switch (source) {
		case Source_Barrel:
			Global.instance().resizeSprite(this, 400, 400);
			break;
		case Source_Rocket:
		case Source_Airmine:
		case Source_Bolt:
			Global.instance().resizeSprite(this, 300, 300);
			break;
		}
		setPosition(pX, pY);
		setVisible(true);
		// Non-looping, so the animation plays through once.
		animate(50, false);
	}
	

	
	public enum Source {
		Source_Barrel,
		Source_Rocket,
		Source_Airmine,
		Source_Bolt
	}
}
