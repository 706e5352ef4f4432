/*
 * Runs a screen of JViews held under one root JViewGroup. Each render steps the optional Box2D
 * world, updates and draws the root, then draws the optional FPS and memory text. Input events are
 * turned into the root's coordinates and passed to the root, which sends them to focused or hit
 * children. create must run before render, and destroy releases the batch and font. The root keeps
 * the current view at index 0 and an open info window at index 1.
 */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

public abstract class MainGUI extends InputAdapter {
	/**
	 * usePhysics follows whether setWorld was given a world; pausePhysics keeps that world
	 * stepping with zero time instead of stopping calls to it.
	 */
	private boolean pausePhysics = false, usePhysics = false;
	
	private World world;
	
	private final JViewGroup root = new JViewGroup();
	
	private final Vector2 point = new Vector2();
	private final Vector2 coords = new Vector2();
	
	private SpriteBatch batch;
	protected BitmapFont font;
	
	private boolean isFPS, isMemory;
	
	private InfoWindow activeInfoWindow;
	
	public void create() {
		batch = new SpriteBatch();
		font = new BitmapFont();
	}
	
	public void destroy() {
		batch.dispose();
		batch = null;
		font.dispose();
		font = null;
	}
	
	public void pause() {
		pausePhysics();
	}
	
	public void resume() {
		resumePhysics();
	}
	
	public final void setCurrenJView(JView currentJView) {
		// Index 0 puts the view beneath every other root child. insertChild throws if the view
		// already has a parent.
		root.insertChild(currentJView, 0);
		root.focus(currentJView);
	}
	
	public final void render(float deltaTime) {
		if(usePhysics) {
    		if(pausePhysics) {
    			// While paused, the world is stepped with zero time. While running, it is stepped
    			// with the frame delta and 10 velocity and 10 position iterations.
    			world.step(0, 1, 1);
    		} else {
    			world.step(deltaTime, 10, 10);
    		}
    	}
    	if(root != null)
    		root.update(deltaTime);    	
		
		batch.begin();
		if(root != null)
			root.draw(batch, 1);
		if(isFPS)
			font.draw(batch, "FPS:" + Gdx.graphics.getFramesPerSecond(), 5, 5);
		if(isMemory) {
			// Bytes times 10, shifted right by 20, then divided by 10f gives MB to one decimal:
			// 5,767,168 × 10 >> 20 = 55, and 55 / 10 = 5.5 MB.
			font.draw(batch, "Java Memory:" + (((Gdx.app.getJavaHeap()*10l) >> 20)/10f)+" MB", 5, 10 + font.getLineHeight());
			font.draw(batch, "Native Memory:" + (((Gdx.app.getNativeHeap()*10l) >> 20)/10f)+" MB", 5, 15 + 2 * font.getLineHeight());
		}
		batch.end();		
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		coords.set(x, y);
		// Screen ints are mapped through the root's own position, scale and rotation before the
		// root handles them.
		JViewGroup.toChildCoordinates(root, coords.x, coords.y, point);
		return root.touchDown(point.x, point.y, pointer);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		coords.set(x, y);
		JViewGroup.toChildCoordinates(root, coords.x, coords.y, point);
		root.touchUp(point.x, point.y, pointer);
		// Reports the event as handled whether or not any view used it.
		return true;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		coords.set(x, y);
		JViewGroup.toChildCoordinates(root, coords.x, coords.y, point);
		root.touchDragged(point.x, point.y, pointer);
		return true;
	}

	@Override
	public boolean touchMoved(int x, int y) {
		coords.set(x, y);
		JViewGroup.toChildCoordinates(root, coords.x, coords.y, point);
		return root.touchMoved(point.x, point.y);
	}

	@Override
	public boolean scrolled(int amount) {
		return root.scrolled(amount);
	}
	
	@Override
	public boolean keyDown(int keycode) {	
		return root.keyDown(keycode);
	}
	
	@Override
	public boolean keyUp(int keycode) {	
		return root.keyUp(keycode);
	}
	
	@Override
	public boolean keyTyped(char character) {	
		return root.keyTyped(character);
	}	
	
	public void showFPS(boolean isFPS) {
		this.isFPS = isFPS;
	}
	
	public void showMemory(boolean isMemory) {
		this.isMemory = isMemory;
	}	
	
	public void pausePhysics() {
		// Has no effect when no world is set.
		if(world != null && !pausePhysics) {
			pausePhysics = true;
		}
	}
	
	public void resumePhysics() {
		if(world != null && pausePhysics) {
			pausePhysics = false;
		}
	}	
	
	public boolean isPhysicsPaused() {
		return pausePhysics;
	}

	public void setWorld(World world) {
		this.world = world;
		// A new world always starts unpaused; null turns stepping off entirely.
		if(world != null) {
			usePhysics = true;
			pausePhysics = false;
		} else
			usePhysics = false;
	}
	
	public World getWorld() {
		return world;
	}	
	
	public JViewGroup getRootPanel() {
		return root;
	}

	// Info Window Management
	/**
	 * Makes the given {@link InfoWindow} the active one of this {@link MainGUI}. It is placed directly above
	 * the current {@link JView} (see {@link #setCurrenJView(JView)}) and receives the focus.
	 */
	void openInfo(InfoWindow infoWindow) {
		root.removeChild(infoWindow);
		// Index 1 sits right above the current view, so setCurrenJView must have run first, or
		// insertChild throws.
		root.insertChild(infoWindow, 1);
		root.focus(infoWindow);
		activeInfoWindow = infoWindow;
	}

	/**
	 * Closes the {@link InfoWindow} if it is the active one. <br/>
	 * The focus goes back to the current {@link JView} (see {@link #setCurrenJView(JView)}).
	 */
	void closeInfo(InfoWindow infoWindow) {
		if (infoWindow == activeInfoWindow) {			
			// Removes whatever is at index 1, relying on openInfo having placed the active window
			// there, and then gives focus back to the view at index 0.
			root.removeChild(1);
			root.focus(root.getChild(0));
			activeInfoWindow = null;
			
			// The window's hook runs only after it has been removed and focus has moved.
			infoWindow.infoWindowClosed();
		}
	}	
}
