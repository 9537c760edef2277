/*
 * Plain holder for a digit counter's setup: start position, length, a maxCounter value and ten
 * texture keys, one for each digit from 0 to 9.
 */
package com.game.chickenrun;

public interface IScoreInfo {
	public static class ScoreInfoStruct {
		public float initX;
		public float initY;
		public int length;
		public int maxCounter;
		public String digit0Texture;
		public String digit1Texture;
		public String digit2Texture;
		public String digit3Texture;
		public String digit4Texture;
		public String digit5Texture;
		public String digit6Texture;
		public String digit7Texture;
		public String digit8Texture;
		public String digit9Texture;
		
		/**
		 * Copies each argument into its field with no checks; the digit textures come in order 0
		 * through 9, so argument order alone ties each key to its digit.
		 */
		public ScoreInfoStruct(float n_initX, float n_initY, int n_length, int n_maxCounter,
				String n_digit0Texture, String n_digit1Texture, String n_digit2Texture, String n_digit3Texture, String n_digit4Texture,
				String n_digit5Texture, String n_digit6Texture, String n_digit7Texture, String n_digit8Texture, String n_digit9Texture) 
		{
			initX = n_initX;
			initY = n_initY;
			length = n_length;
			maxCounter = n_maxCounter;
			digit0Texture = n_digit0Texture;
			digit1Texture = n_digit1Texture;
			digit2Texture = n_digit2Texture;
			digit3Texture = n_digit3Texture;
			digit4Texture = n_digit4Texture;
			digit5Texture = n_digit5Texture;
			digit6Texture = n_digit6Texture;
			digit7Texture = n_digit7Texture;
			digit8Texture = n_digit8Texture;
			digit9Texture = n_digit9Texture;
		}
	}
}
