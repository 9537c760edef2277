/*
 * Checks how SpriteCoordManager places sprite coordinates over an x range: the corn formation, the
 * power-up pick rule, the second generator and difficulty-based spacing. Tests replace mRandomType
 * to fix which added type each pick chooses. Before each test Global is set up with an 1100 × 640
 * camera on Easy.
 */
package com.game.chickenrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.game.data.Common.SpriteType;
import com.game.data.Coord;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpriteCoordManagerTest {
	@Before
	public void display() {
		Global.instance().initialize(new ZoomCamera(0, 0, 1100, 640));
		Global.instance().setDifficulty(Global.Difficulty.Easy);
	}

	/** Picks the given sprite types in turn. */
	static Random picks(final int... types) {
		return new Random() {
			int mNext;

			@Override
			public int nextInt(int bound) {
				// Returns the listed values in order whatever the bound; asking for more picks
				// than listed throws ArrayIndexOutOfBoundsException.
				return types[mNext++];
			}
		};
	}

	@Test
	public void cornComesInARowOfFiveOverAStaggeredRowOfSix() {
		SpriteCoordManager coords = new SpriteCoordManager();
		coords.addSpriteType(SpriteType.Corn);
		// Over 0 to 600 there are 11 corn: five at 616 + 66·i, then six in a row 76 lower that
		// starts half a step (33) earlier at 583.
		coords.generateSpriteCoords(0, 600);
		List<Coord> corn = coords.getCoords(SpriteType.Corn);
		assertEquals(11, corn.size());
		float top = corn.get(0).y;
		for(int i = 0; i < 11; i++) {
			assertEquals(i < 5 ? 616 + 66 * i : 583 + 66 * (i - 5), corn.get(i).x, 0.01);
			assertEquals(i < 5 ? top : top + 76, corn.get(i).y, 0.01);
		}
	}

	@Test
	public void aPowerUpIsPlacedOnlyOnEveryThirdPick() {
		SpriteCoordManager coords = new SpriteCoordManager();
		coords.addSpriteType(SpriteType.Bolt);
		coords.addSpriteType(SpriteType.SpeedPowerup);
		// The first pass draws two power-up picks (index 1), places neither, and places a Bolt at
		// 1000 on the third pick.
		coords.mRandomType = picks(1, 1, 0);
		coords.generateSpriteCoords(1000, 1000);
		assertTrue(coords.getCoords(SpriteType.SpeedPowerup).isEmpty());
		assertEquals(1000, coords.getCoords(SpriteType.Bolt).get(0).x, 0.01);
		// The count carries across calls, so this single power-up pick, the third overall, is
		// placed. Each call starts fresh lists, so Bolt is now empty.
		coords.mRandomType = picks(1);
		coords.generateSpriteCoords(1000, 1000);
		assertEquals(1000, coords.getCoords(SpriteType.SpeedPowerup).get(0).x, 0.01);
		assertTrue(coords.getCoords(SpriteType.Bolt).isEmpty());
	}

	@Test
	public void theFixedTypePicksPlaceWhateverTypesWereAdded() {
		SpriteCoordManager coords = new SpriteCoordManager();
		coords.addSpriteType(SpriteType.Bolt);
		// This counting Random fails the test if generateSpriteCoords2 draws 1000 or more picks
		// for 0 to 2000 with one added type.
		coords.mRandomType = new Random() {
			int mPicks;

			@Override
			public int nextInt(int bound) {
				assertTrue(++mPicks < 1000);
				return super.nextInt(bound);
			}
		};
		coords.generateSpriteCoords2(0, 2000);
		assertFalse(coords.getCoords(SpriteType.Bolt).isEmpty());
	}

	@Test
	public void onlyUnlockedTypesArePlacedSpacedByTheDifficulty() {
		Global.Difficulty[] difficulties = {Global.Difficulty.Easy, Global.Difficulty.Normal, Global.Difficulty.Hard};
		// Gaps between neighbouring hazards must fall in [min, max): Easy 200 to 250, Normal 180
		// to 230, Hard 180 to 200.
		int[][] spacing = {{200, 250}, {180, 230}, {180, 200}};
		for(int d = 0; d < difficulties.length; d++) {
			Global.instance().setDifficulty(difficulties[d]);
			SpriteCoordManager coords = new SpriteCoordManager();
			coords.addSpriteType(SpriteType.Bolt);
			coords.addSpriteType(SpriteType.Rocket);
			coords.generateSpriteCoords(0, 20000);
			// Corn was never added, so it has no list at all: null, not an empty list.
			assertNull(coords.getCoords(SpriteType.Corn));
			List<Coord> bolts = coords.getCoords(SpriteType.Bolt);
			List<Coord> rockets = coords.getCoords(SpriteType.Rocket);
			assertFalse(bolts.isEmpty() || rockets.isEmpty());
			// Merging and sorting by x checks the spacing across both types together, not within
			// each type.
			bolts.addAll(rockets);
			Collections.sort(bolts, (a, b) -> Float.compare(a.x, b.x));
			for(int i = 1; i < bolts.size(); i++) {
				float gap = bolts.get(i).x - bolts.get(i - 1).x;
				assertTrue(gap >= spacing[d][0] && gap < spacing[d][1]);
			}
		}
	}
}
