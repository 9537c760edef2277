/*
 * Builds new Coord points for a Pool, ignoring the sprite parameters a Coord does not use.
 */
package com.game.factory;

import com.game.chickenrun.SpriteParam;
import com.game.data.Coord;

public class CoordFactory implements IPoolObjectFactory {

	@Override
	public Coord createObject(float x, float y, SpriteParam spriteParam) {
		return new Coord(x, y);
	}

}
