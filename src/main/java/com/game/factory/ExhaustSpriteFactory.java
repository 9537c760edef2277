/*
 * Supplies a Pool with new ExhaustSprite objects built at the given position with the shared
 * parameters.
 */
package com.game.factory;

import com.game.chickenrun.SpriteParam;
import com.game.sprites.characters.ExhaustSprite;

public class ExhaustSpriteFactory implements IPoolObjectFactory {

	@Override
	public ExhaustSprite createObject(float x, float y, SpriteParam spriteParam) {
		return new ExhaustSprite(x, y, spriteParam);
	}

}
