// Stand-in for the engine's texture: nothing is uploaded; the size is read from the PNG or JPEG
// header of the asset, and a missing asset throws as it would on a device.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class Texture {
	/** The asset path, as SpriteBatch records it. */
	public final String path;
	private int width, height;

	public Texture(String path) {
		this.path = path;
		byte[] b = Gdx.files.internal(path).readBytes();
		if (b.length > 24 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
			width = u16(b, 16) << 16 | u16(b, 18);
			height = u16(b, 20) << 16 | u16(b, 22);
			return;
		}
		if (b.length > 4 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
			int i = 2;
			while (i + 9 < b.length && (b[i] & 0xff) == 0xff) {
				int marker = b[i + 1] & 0xff;
				if (marker >= 0xc0 && marker <= 0xcf && marker != 0xc4 && marker != 0xc8 && marker != 0xcc) {
					height = u16(b, i + 5);
					width = u16(b, i + 7);
					return;
				}
				i += 2 + u16(b, i + 2);
			}
		}
		throw new GdxRuntimeException("Not a PNG or JPEG image: " + path);
	}

	private static int u16(byte[] b, int i) {
		return (b[i] & 0xff) << 8 | (b[i + 1] & 0xff);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** Nothing was uploaded, so there is nothing to free. */
	public void dispose() {
	}
}
