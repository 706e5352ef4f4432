/*
 * Shows and hides this window through the MainGUI in Gdx.gui. It counts as open while it has a
 * parent, and openInfo returns false only when it has no parent and no GUI exists.
 */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;

public class InfoWindow extends JViewGroup {
	
	public boolean isOpen() {
		return parent != null;
	}
	
	public boolean openInfo() {
		boolean opened = false;
		final MainGUI gui;
		if(parent != null) {
			opened = true;
		}
		else if((gui = Gdx.gui) != null) {
			gui.openInfo(this);
			opened = true;
		}
		return opened;	
	}
	
	public void closeInfo() {
		final MainGUI gui = Gdx.gui;
		if(gui != null) {
			gui.closeInfo(this);				
		}			
	}
	
	protected void infoWindowClosed() {}
}
