/*
 * Supplies a Pool with fresh BarrelDangerSprite objects, each built at (x, y) with the shared
 * sprite parameters.
 */
package com.game.factory;

import com.game.chickenrun.SpriteParam;
import com.game.sprites.characters.BarrelDangerSprite;

public class BarrelDangerSpriteFactory implements IPoolObjectFactory {

	@Override
	public BarrelDangerSprite createObject(float x, float y, SpriteParam spriteParam) {
		return new BarrelDangerSprite(x, y, spriteParam);
	}

}
