/*
 * Checks the texture manager's named pools: STARTSTARS_POOL hands out three distinct regions and
 * then null, and an unknown pool name also gives null. After restorePool the first region taken is
 * handed out again. The manager is a singleton, filled once the menu has been reached.
 */
package com.game.chickenrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.game.scene.TestPlayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTextureManagerTest {
	@Test
	public void aPoolHandsOutEachRegionOnceUntilRestored() {
		new TestPlayer().toMenu();
		GameTextureManager textures = GameTextureManager.getInstance();
		List<TiledTextureRegion> taken = new ArrayList<TiledTextureRegion>();
		for(int i = 0; i < 3; i++) {
			taken.add(textures.getTiledFromPool(GameTextureManager.STARTSTARS_POOL));
		}
		// The set size proves the three regions are different objects.
		assertEquals(3, new HashSet<TiledTextureRegion>(taken).size());
		assertNull(textures.getTiledFromPool(GameTextureManager.STARTSTARS_POOL));
		assertNull(textures.getTiledFromPool("no_such_pool"));

		// Restoring puts the regions back, and the first one handed out is again the first one
		// taken.
		textures.restorePool();
		assertSame(taken.get(0), textures.getTiledFromPool(GameTextureManager.STARTSTARS_POOL));
	}
}
