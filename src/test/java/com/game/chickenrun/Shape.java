/*
 * An ICollision with a fixed type, sprite type, position and size, so collision code can be tested
 * without creating sprites.
 */
package com.game.chickenrun;

import com.game.data.Common;

/** A bare collision shape: a rectangle or a circle of a sprite type, with nothing drawn. */
public class Shape implements ICollision {
	private final Type mType;
	private final Common.SpriteType mSpriteType;
	private final float mX;
	private final float mY;
	private final float mWidth;
	private final float mHeight;

	public Shape(Type type, Common.SpriteType spriteType, float x, float y, float width, float height) {
		mType = type;
		mSpriteType = spriteType;
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public Type getType() { return mType; }
	public Common.SpriteType getSpriteType() { return mSpriteType; }
	/**
	 * Both callbacks do nothing, so a Shape records nothing when collision code calls it.
	 */
	public void detectCollision(ICollision obj) {}
	public void collisionDetected(ICollision obj) {}
}
