/*
 * Declares SpriteType, with one constant per kind of game object that the code tells apart.
 */
package com.game.data;

public class Common {
	
	public enum SpriteType {Corn, Bolt, BoltHor, HomingRocket, Rocket, Barrel, Mine, Chicken, Exhaust, SpeedPowerup, BadBird};
	
}
