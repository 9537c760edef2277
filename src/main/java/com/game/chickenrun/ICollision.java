/*
 * Contract for collision participants: position, size, a rectangle or circle shape, a sprite type,
 * and hooks to test and report hits.
 */
package com.game.chickenrun;

import com.game.data.Common;

public interface ICollision {
	
	public enum Type {
		Rect,
		Circle
	}
	
	public float getX();
	public float getY();
	public float getWidth();
	public float getHeight();
	public Type getType();
	public Common.SpriteType getSpriteType();
	public void detectCollision(ICollision obj);
	public void collisionDetected(ICollision obj);
}
