/*
 * Pool factory that constructs a new HomingMissileSprite at (x, y), passing the shared sprite
 * parameters to its constructor.
 */
package com.game.factory;

import com.game.chickenrun.SpriteParam;
import com.game.sprites.characters.HomingMissileSprite;

public class HomingMissileSpriteFactory implements IPoolObjectFactory {

	@Override
	public HomingMissileSprite createObject(float x, float y, SpriteParam spriteParam) {
		return new HomingMissileSprite(x, y, spriteParam);
	}

}
