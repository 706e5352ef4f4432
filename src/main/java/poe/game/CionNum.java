/*
 * Draws a non-negative number as a row of digit images cut from one horizontal strip of ten equal
 * cells ordered 0 to 9.
 */
package poe.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class CionNum {

	TextureRegion m_texture = null;
	public int m_coincount = 0;
	private int m_width = 0;
	private int m_height = 0;
	private int m_regionx = 0;
	private int m_regiony = 0;

	public CionNum(TextureRegion texture) {
		m_texture = texture;
		m_width = m_texture.getRegionWidth();
		m_height = m_texture.getRegionHeight();
		m_regionx = m_texture.getRegionX();
		m_regiony = m_texture.getRegionY();
	}

	private void draw(SpriteBatch sb, float alpha, int tx, int ty, int coin) {
		// Narrows the region to one cell for the draw, then restores it. With a 200 px strip each
		// cell is 20 px, so digit 7 starts 140 px in.
		m_texture.setRegion(m_texture.getRegionX() + m_width / 10 * coin, m_texture.getRegionY(), m_width / 10, m_height);
		sb.draw(m_texture, tx, ty);
		m_texture.setRegion(m_regionx, m_regiony, m_width, m_height);
	}

	public void drawNumber(SpriteBatch sb, long coin, int x, int y) {
		int num = numberLength(coin);
		// numberLength(0) is 0, so without this explicit 0 cell zero would draw nothing.
		if (coin == 0) {
			draw(sb, 1.0f, x, y, 0);
		}
		for (int i = 0; i < num; i++) {
			// Digits are taken left to right from the decimal text and spaced one cell width
			// apart.
			draw(sb, 1.0f, x + (m_width * i) / 10, y,
					Integer.parseInt(String.valueOf(String.valueOf(coin).charAt(i))));
		}
	}

	public int numberLength(long coin) {
		int lung = 0;
		for (; coin != 0; lung++) {
			coin = coin / 10;
		}
		return lung;
	}

	public int getWidth() {
		return m_texture.getRegionWidth();
	}

	public int getHeight() {
		return m_texture.getRegionHeight();
	}
}
