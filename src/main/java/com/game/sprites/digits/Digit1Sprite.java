/*
 * Sprite placed at the given position, with its texture looked up by name in the shared
 * texture-manager singleton.
 */
package com.game.sprites.digits;

import com.game.chickenrun.GameTextureManager;

import org.anddev.andengine.entity.sprite.Sprite;

public class Digit1Sprite extends Sprite {
	
	public Digit1Sprite(float pX, float pY, String textureName) {
		super(pX, pY, GameTextureManager.getInstance().get(textureName));
	}
}
