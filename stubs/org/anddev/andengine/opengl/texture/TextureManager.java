/*
 * Stand-in for AndEngine's TextureManager: there is no hardware; a loaded texture is only marked
 * so.
 */
package org.anddev.andengine.opengl.texture;

public class TextureManager {
	public void loadTexture(Texture pTexture) {
		pTexture.mLoadedToHardware = true;
	}
}
