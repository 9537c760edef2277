/*
 * Checks SceneFactory's lookup and scene switching. createScene matches names ignoring case and
 * returns null for unknown ones, and setting a null scene changes nothing. A delayed switch waits
 * its milliseconds. Leaving the game scene stops the music and removes the scene from the engine's
 * update handlers.
 */
package com.game.factory;

import static com.game.scene.TestPlayer.peek;
import static com.game.scene.TestPlayer.playing;
import static com.game.scene.TestPlayer.sound;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.game.scene.InstructionScene;
import com.game.scene.TestPlayer;
import com.game.sound.GameSoundManager;

import java.util.List;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SceneFactoryTest {
	@Test
	public void namesMatchIgnoringCaseAndAnUnknownNameBuildsAndChangesNothing() {
		TestPlayer player = new TestPlayer().toMenu();
		SceneFactory factory = SceneFactory.getInstance();
		assertTrue(factory.createScene("InStRuCtIoN") instanceof InstructionScene);
		Scene shown = factory.getCurrentScene();
		Scene unknown = factory.createScene("credits");
		assertNull(unknown);
		// Null is passed to both the immediate and the delayed form; after 100 ms the same scene
		// is still current in both the factory and the engine.
		factory.setNewScene(unknown);
		factory.setNewScene(unknown, 10);
		player.idle(100);
		assertSame(shown, factory.getCurrentScene());
		assertSame(shown, player.scene());
	}

	@Test
	public void aDelayedChangeWaitsAndTheOldSceneIsUnregisteredWithItsMusicStopped() {
		TestPlayer player = new TestPlayer().toMenu();
		SceneFactory factory = SceneFactory.getInstance();
		Scene start = factory.getCurrentScene();
		Scene game = factory.createScene(SceneFactory.GAME);
		// With a 1000 ms delay the start scene is still shown at 900 ms and the game scene at 1100
		// ms, and the game scene starts the music.
		factory.setNewScene(game, 1000);
		player.idle(900);
		assertSame(start, player.scene());
		player.idle(200);
		assertSame(game, player.scene());
		assertTrue(playing(sound(GameSoundManager.MUSIC)));

		factory.setNewScene(factory.createScene(SceneFactory.SCORE));
		assertFalse(playing(sound(GameSoundManager.MUSIC)));
		// mUpdateHandlers is read reflectively from the engine: the new score scene is registered
		// and the old game scene is not.
		List<?> handlers = peek(player.activity.getEngine(), "mUpdateHandlers");
		assertFalse(handlers.contains(game));
		assertTrue(handlers.contains(player.scene()));
	}
}
