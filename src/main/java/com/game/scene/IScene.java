/*
 * Contract every scene meets: per-frame update, disposal hook, music start and stop.
 */
package com.game.scene;

public interface IScene {
	public void updateScene(float secondsElapsed);
	public void onSceneDisposed();
	public void playMusic();
	public void stopMusic();
}
