/*
 * A poolable x/y pair. When the point is reused, initialize overwrites both coordinates and
 * ignores the sprite parameter.
 */
package com.game.data;

import com.game.chickenrun.SpriteParam;
import com.game.factory.IPoolObject;

public class Coord implements IPoolObject {
	public float x;
	public float y;

	public Coord(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	public void onCreated() {
		
	}
	
	public void onRecycled() {
		
	}
	
	/**
	 * Parks a released point at (-99, -99) so it no longer carries its last position.
	 */
	public void onFreed() {
		this.x = -99;
		this.y = -99;
	}
	
	public void initialize(float x, float y, SpriteParam param)
	{
		this.x = x;
		this.y = y;
	}
}
