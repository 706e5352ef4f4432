// Stand-in for the engine's file handle: an internal file is read from the application's assets;
// a missing file throws GdxRuntimeException.
package com.badlogic.gdx.files;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ArrayByteInput;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileHandle {
	private final String path;

	public FileHandle(String path) {
		this.path = path;
	}

	public String path() {
		return path;
	}

	public byte[] readBytes() {
		try (InputStream in = Gdx.app.getAssets().open(path)) {
			return in.readAllBytes();
		} catch (IOException e) {
			throw new GdxRuntimeException("Error reading file: " + path, e);
		}
	}

	public String readString() {
		return new String(readBytes(), StandardCharsets.UTF_8);
	}

	public ArrayByteInput readArrayByte() {
		return new ArrayByteInput(readBytes());
	}
}
