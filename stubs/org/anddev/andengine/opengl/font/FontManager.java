/*
 * Stand-in for AndEngine's FontManager: there is no GL; a font needs no loading.
 */
package org.anddev.andengine.opengl.font;

public class FontManager {
	public void loadFont(Font pFont) {
	}
}
