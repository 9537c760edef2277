/*
 * A static sprite that draws the distance label texture at the given position and has no behaviour
 * of its own.
 */
package com.game.sprites.characters;

import com.game.chickenrun.GameTextureManager;

import org.anddev.andengine.entity.sprite.Sprite;

public class DistanceWordSprite extends Sprite {

	public DistanceWordSprite(float pX, float pY) {
		super(pX, pY, GameTextureManager.getInstance().get(GameTextureManager.DISTANCE_WORD));

	}
}
