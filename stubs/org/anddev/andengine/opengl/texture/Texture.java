/*
 * Stand-in for AndEngine's Texture: there is no GL; loading it only marks it loaded.
 */
package org.anddev.andengine.opengl.texture;

public class Texture {
	boolean mLoadedToHardware;

	public Texture(int pWidth, int pHeight, TextureOptions pTextureOptions) {
	}

	public boolean isLoadedToHardware() {
		return mLoadedToHardware;
	}
}
