/*
 * Plain holder describing one image to load: key, texture size, asset path and grid.
 */
package com.game.chickenrun;

public interface ITextureCollection {
	public static class TextureStruct {
		public String name;
		public int width;
		public int height;
		public String path;	
		public int row;
		public int col;
		
		/**
		 * Takes row before col; GameTextureManager passes col as tile columns and row as tile
		 * rows.
		 */
		public TextureStruct(String n_name, int n_width, int n_height, String n_path, int n_row, int n_col) 
		{
			name = n_name;
			width = n_width;
			height = n_height;
			path = n_path;
			row = n_row;
			col = n_col;
		}
	}
}
