// Stand-in for the engine's file access: internal files are the application's assets.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public class Files {
	public FileHandle internal(String path) {
		return new FileHandle(path);
	}
}
