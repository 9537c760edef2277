/*
 * Stand-in for AndEngine's TextureOptions: there is no GL filtering to choose.
 */
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}
