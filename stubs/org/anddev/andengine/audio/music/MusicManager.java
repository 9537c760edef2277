/*
 * Stand-in for AndEngine's MusicManager: there is no sound device to manage.
 */
package org.anddev.andengine.audio.music;

public class MusicManager {
}
