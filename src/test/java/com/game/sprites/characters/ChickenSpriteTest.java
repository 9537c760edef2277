/*
 * Builds a ChickenSprite by hand with its own LifeManager and ScoreManager and feeds it collision
 * shapes to check the shield: its speed gain is added once, it takes the next hit in place of a
 * life, and later hazards each cost one life.
 */
package com.game.sprites.characters;

import static com.game.scene.TestPlayer.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.chickenrun.ICollision.Type;
import com.game.chickenrun.LifeManager;
import com.game.chickenrun.ScoreManager;
import com.game.chickenrun.Shape;
import com.game.data.Common.SpriteType;
import com.game.scene.TestPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChickenSpriteTest {
	@Test
	public void aShieldAddsItsSpeedOnceAndTakesTheNextHitInsteadOfALife() {
		new TestPlayer().toMenu();
		LifeManager lives = new LifeManager(3);
		ScoreManager score = new ScoreManager();
		score.initialize();
		ChickenSprite chicken = new ChickenSprite(160, 20, new ChickenWingSprite(138, 50), new SmokeSprite(90, 50), new ShieldSprite(172, 22), score, lives);
		float speed = chicken.mXVelocity;
		// Both a SpeedPowerup collision and a direct startShieldMode call come before the check,
		// yet the speed must rise by XVELOCITY_SHIELDMODE_INC only once.
		chicken.collisionDetected(new Shape(Type.Circle, SpriteType.SpeedPowerup, 0, 0, 1, 1));
		chicken.startShieldMode();
		assertEquals(speed + ChickenSprite.XVELOCITY_SHIELDMODE_INC, chicken.mXVelocity, 0.001);
		assertTrue(visible(chicken.mShield));

		// The bolt ends shield mode, hides the shield and takes back the speed gain, while lives
		// stay at 3.
		chicken.collisionDetected(new Shape(Type.Rect, SpriteType.Bolt, 0, 0, 1, 1));
		assertEquals(3, lives.getLife());
		assertFalse(chicken.isShieldMode() || visible(chicken.mShield));
		assertEquals(speed, chicken.mXVelocity, 0.001);

		SpriteType[] hazards = {SpriteType.BoltHor, SpriteType.Rocket, SpriteType.BadBird};
		for(int i = 0; i < hazards.length; i++) {
			// Each pair of an Exhaust hit followed by a hazard costs exactly one life, so lives go
			// from 3 to 2, 1 and then 0.
			chicken.collisionDetected(new Shape(Type.Rect, SpriteType.Exhaust, 0, 0, 1, 1));
			chicken.collisionDetected(new Shape(Type.Rect, hazards[i], 0, 0, 1, 1));
			assertEquals(2 - i, lives.getLife());
		}
	}
}
