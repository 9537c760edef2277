/*
 * Checks CollisionUtility.detectCollision on pairs of 100 × 100 Shape objects that differ only in
 * shape type and position. The expected limits show hits are counted within four fifths of the
 * summed half sizes.
 */
package com.game.chickenrun;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.chickenrun.ICollision.Type;
import com.game.data.Common.SpriteType;

import org.junit.Test;

public class CollisionUtilityTest {
	private final CollisionUtility mCollision = new CollisionUtility();

	/**
	 * The sprite types are fixed (Corn, Bolt); only the shape types and positions vary.
	 */
	private boolean touch(Type type1, float x1, float y1, Type type2, float x2, float y2) {
		return mCollision.detectCollision(new Shape(type1, SpriteType.Corn, x1, y1, 100, 100), new Shape(type2, SpriteType.Bolt, x2, y2, 100, 100));
	}

	@Test
	public void rectanglesTouchWithinFourFifthsOfTheirHalfSizes() {
		// Half sizes sum to 100, so an offset of 0.8 × 100 = 80 on an axis still touches, while 81
		// on either axis does not.
		assertTrue(touch(Type.Rect, 0, 0, Type.Rect, 80, 80));
		assertFalse(touch(Type.Rect, 0, 0, Type.Rect, 81, 0));
		assertFalse(touch(Type.Rect, 0, 0, Type.Rect, 0, 81));
	}

	@Test
	public void aCircleTouchesARectangleWhenItsGapToTheRimIsWithinFourFifthsOfTheHalfSize() {
		// For a circle and a rectangle, 90 is the last passing offset on each axis, in either
		// argument order.
		assertTrue(touch(Type.Circle, 0, 0, Type.Rect, 90, 0));
		assertFalse(touch(Type.Circle, 0, 0, Type.Rect, 91, 0));
		assertTrue(touch(Type.Rect, 0, 0, Type.Circle, 0, 90));
		assertFalse(touch(Type.Rect, 0, 0, Type.Circle, 0, 91));
		// A diagonal offset of 60, 60 (about 85 apart) still counts as touching.
		assertTrue(touch(Type.Rect, 0, 0, Type.Circle, 60, 60));
	}

	@Test
	public void circlesTouchWithinFourFifthsOfTheirRadii() {
		// 48, 64 are 80 apart (a 3-4-5 triangle), exactly 0.8 × the summed radii of 100, while 81
		// straight across misses.
		assertTrue(touch(Type.Circle, 0, 0, Type.Circle, 48, 64));
		assertFalse(touch(Type.Circle, 0, 0, Type.Circle, 81, 0));
	}
}
