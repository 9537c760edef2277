/*
 * Contract for a component that swaps the AndEngine Scene currently shown.
 */
package com.game.factory;

import org.anddev.andengine.entity.scene.Scene;

public interface ISceneFactory {	
	void changeScene(Scene scene);
}
