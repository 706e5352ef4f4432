// Stand-in for the engine's particle effect: load reads the effect file (text particle format) and
// loads the image each "- Image Path -" section names from the images folder; draw draws those
// images at the effect's position. No particles are simulated.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.List;

public class ParticleEffect {
	private final List<Texture> images = new ArrayList<Texture>();
	private float x, y;

	public void load(FileHandle effectFile, FileHandle imagesDir) {
		String[] lines = effectFile.readString().split("\r?\n");
		for (int i = 0; i + 1 < lines.length; i++) {
			if (lines[i].trim().equals("- Image Path -")) {
				String name = lines[i + 1].trim().replace('\\', '/');
				name = name.substring(name.lastIndexOf('/') + 1);
				images.add(new Texture(imagesDir.path() + "/" + name));
			}
		}
	}

	public void start() {
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void draw(SpriteBatch batch, float delta) {
		for (int i = 0; i < images.size(); i++)
			batch.draw(images.get(i), x, y);
	}
}
