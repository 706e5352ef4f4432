package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix3;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A {@link JView} which is also a group of sorts, holding the capability to position and transform {@link JView} components.
 */
public class JViewGroup extends JView {

	protected final Matrix3 localTransform = new Matrix3();
	public final Matrix3 worldTransform = new Matrix3();

	protected final Matrix4 batchTransform = new Matrix4();
	/**
	 * Holds the batch matrix in effect before applyTransform, so resetTransform can restore it.
	 */
	protected final Matrix4 oldBatchTransform = new Matrix4();

	public boolean transform = true;

	private JView focusedView = null;
	
	protected final Vector2 point = new Vector2();

	/**
	 * Children are drawn first to last and hit-tested last to first, so a later child sits on top.
	 */
	protected final List<JView> children = new ArrayList<JView>();
	protected final List<JView> immutableChildren = Collections.unmodifiableList(children);
	/**
	 * Holds exactly the JViewGroup members of children, in insertion order; sorting and swapping
	 * children leave it unchanged.
	 */
	protected final List<JViewGroup> groups = new ArrayList<JViewGroup>();
	protected final List<JViewGroup> immutableGroups = Collections.unmodifiableList(groups);

	public void update (float delta) {
		if(update) {
			super.update(delta);
			
			// Marked children are removed during the walk. i-- keeps the next child, which has
			// shifted into slot i, from being skipped. The flag is cleared before removeChild
			// disposes the child.
			for(int i=0;i<children.size();i++) {
				final JView child = children.get(i);
				if(child.update)
					child.update(delta);
				if(child.isMarkedToRemove()) {
					child.markToRemove(false);
					removeChild(child);
					i--;					
				}
			}
		}
	}

	protected void draw (SpriteBatch batch, float parentAlpha) {
		if(visible) {
			if (transform) applyTransform(batch);
			drawChildren(batch, parentAlpha);
			if (transform) resetTransform(batch);
		}
	}

	/**
	 * Without transform, each child is shifted by this group's position only for its own draw call
	 * and then shifted back, so its stored position stays relative to the group.
	 */
	protected void drawChildren (SpriteBatch batch, float parentAlpha) {
		parentAlpha *= color.a;
		if (transform) {
			for (int i = 0; i < children.size(); i++) {
				final JView child = children.get(i);
				if(child.visible) {
					child.draw(batch, parentAlpha);
				}
			}
		} else {
			for (int i = 0; i < children.size(); i++) {
				final JView child = children.get(i);
				if(child.visible) {
					child.translate(posX, posY);
					child.draw(batch, parentAlpha);
					child.translate(-posX, -posY);
				}
			}
		}
		if (transform) batch.flush();		
	}

	protected void drawChild (JView child, SpriteBatch batch, float parentAlpha) {
		if(child.visible)
			child.draw(batch, color.a * parentAlpha);
		if (transform) batch.flush();
	}

	/**
	 * The batch is ended first so sprites queued under the previous matrix are drawn with it; that
	 * matrix is saved for resetTransform.
	 */
	protected void applyTransform (SpriteBatch batch) {
		Matrix4 newBatchTransform = updateTransform();
		batch.end();
		oldBatchTransform.set(batch.getTransformMatrix());
		batch.setTransformMatrix(newBatchTransform);
		batch.begin();
	}

	/**
	 * Builds local = translate(pos) · translate(origin) · rotate · scale · translate(-origin).
	 * worldTransform doubles as scratch space here and is overwritten below, so nothing may read
	 * it in between. Example: pos (10, 20), no rotation or scale, and the nearest transforming
	 * ancestor at (5, 5) give a world translation of (15, 25).
	 */
	protected Matrix4 updateTransform () {
		Matrix3 temp = worldTransform;

		if(originX == 0 && originY == 0)
			localTransform.idt();
		else
			localTransform.setToTranslation(originX, originY);
		if (rotation != 0) localTransform.mul(temp.setToRotation(rotation));
		if (scaleX != 1 || scaleY != 1) localTransform.mul(temp.setToScaling(scaleX, scaleY));

		if(originX != 0 || originY != 0)
			localTransform.mul(temp.setToTranslation(-originX, -originY));


		localTransform.trn(posX, posY);

		// Ancestors with transform off are skipped; the world matrix chains onto the nearest
		// transforming one, or stands alone if there is none.
		JViewGroup parentGroup = parent;
		while (parentGroup != null) {
			if (parentGroup.transform) break;
			parentGroup = parentGroup.parent;
		}
		if (parentGroup != null) {
			worldTransform.set(parentGroup.worldTransform);
			worldTransform.mul(localTransform);
		} else {
			worldTransform.set(localTransform);
		}

		batchTransform.set(worldTransform);

		return batchTransform;
	}

	/**
	 * Called if {@link #transform} is true. This undoes the transform in {@link #draw(SpriteBatch, float)}. 
	 * Called after {@link #drawChildren(SpriteBatch, float)}!
	 */
	protected void resetTransform (SpriteBatch batch) {
		batch.end();
		batch.setTransformMatrix(oldBatchTransform);
		batch.begin();
	}

	/**
	 * While a view holds focus it gets every touchDown and the call reports true. Otherwise
	 * children are tried topmost first, and the first one that is hit and accepts the touch wins.
	 */
	protected boolean touchDown (float x, float y, int pointer) {
		if (!enabled) return false;
		JView actor = focusedView;
		if (actor == null) {
			int len = children.size()-1;
			for (int i=len;i>=0;i--) { 
				final JView child = children.get(i);
				if(child.enabled) {
					toChildCoordinates(child, x, y, point);
					if (child.isInside(point.x, point.y) != null && child.touchDown(point.x, point.y, pointer)) {
						// Focus is only taken here if the child did not set one itself during its
						// touchDown.
						if (focusedView == null) focus(child);
						return true;
					}
				}
			}
			return false;
		} else {
			point.x = x;
			point.y = y;
			actor.toLocalCoordinates(point);
			actor.touchDown(point.x, point.y, pointer);
			return true;
		}
	}

	protected void touchUp (float x, float y, int pointer) {
		if (!enabled) return;
		point.x = x;point.y = y;
		JView actor = focusedView;
		if (actor != null && actor != this) {
			actor.toLocalCoordinates(point);
			actor.touchUp(point.x, point.y, pointer);
		}
		// Focus is released through the focused view's parent after touchUp, unless the handler
		// has already moved it.
		if (focusedView == actor && actor != null) actor.parent.focus(null);
	}

	protected boolean touchMoved (float x, float y) {
		if (!enabled) return false;
		int len = children.size()-1;
		for (int i=len;i>=0;i--) { 
			final JView child = children.get(i);
			if(child.enabled) {
				toChildCoordinates(child, x, y, point);
				if (child.touchMoved(point.x, point.y)) return true;
			}
		}
		return false;
	}

	protected void touchDragged (float x, float y, int pointer) {
		JView actor = focusedView;
		if (actor != null && enabled) {
			point.x = x;
			point.y = y;
			actor.toLocalCoordinates(point);
			actor.touchDragged(point.x, point.y, pointer);
		}
	}

	/**
	 * Reports false even when the focused view receives the scroll.
	 */
	protected boolean scrolled (int amount) {
		if (enabled && focusedView != null) focusedView.scrolled(amount);
		return false;
	}	
	
	protected boolean keyDown (int keycode) {
		return enabled?focusedView!=null&&focusedView.keyDown(keycode):false;
	}
	
	protected boolean keyUp (int keycode) {
		return enabled?focusedView!=null&&focusedView.keyUp(keycode):false;
	}
	
	protected boolean keyTyped (char character) {
		return enabled?focusedView!=null&&focusedView.keyTyped(character):false;
	}	

	public JView isInside (float x, float y) {
		for(int i=children.size()-1;i>=0;i--) {
			final JView child = children.get(i);
			toChildCoordinates(child, x, y, point);
			JView hit = child.isInside(point.x, point.y);
			if (hit != null) return hit;
		}
		// Bounds are exclusive on every edge, so a point at x = 0 or x = width misses.
		return x > 0 && y > 0 && x < width && y < height ? this : null;
	}	

	/**
	 * Clears the old focus up its own parent chain, then sets newActor here and in every ancestor,
	 * so each level refers directly to the same leaf view.
	 */
	public void focus (JView newActor) {
		JView oldActor = focusedView;
		if (oldActor != null) {
			focusedView = null;
			if (oldActor.parent != this) oldActor.parent.focus(null);
		}
		focusedView = newActor;
		if (parent != null) parent.focus(newActor);
	}

	/**
	 * Children are dropped without dispose or unfocus, and their parent fields are not touched
	 * here.
	 */
	public void clear () { 
		children.clear();
		groups.clear();
	}

	public void sortChildren (Comparator<JView> comparator) {
		Collections.sort(children, comparator);
	}

	/**
	 * Clears focus in this group and all nested groups, but not in ancestors.
	 */
	public void unfocusAll() {
		focusedView = null;
		for(int i=0;i<groups.size();i++) {
			final JViewGroup group = groups.get(i);
			group.unfocusAll();
		}
	}

	/**
	 * The argument is ignored; focus(null) clears focus in this group and every ancestor.
	 */
	public void unfocusAll(JView actor) {	
		focus(null);
	}	

	/**
	 * Inverts the child's position, origin, rotation in degrees and scale. Example without
	 * rotation: pos (0, 0), origin (5, 5) and scale 2 map x = 15 to (15 - 5) / 2 + 5 = 10.
	 */
	public static void toChildCoordinates (JView child, float x, float y, Vector2 out) {
		if (child.rotation == 0) {
			if (child.scaleX == 1 && child.scaleY == 1) {
				out.x = x - child.posX;
				out.y = y - child.posY;
			} else {
				if (child.originX == 0 && child.originY == 0) {
					out.x = (x - child.posX) / child.scaleX;
					out.y = (y  - child.posY) / child.scaleY;
				} else {
					out.x = (x - child.posX - child.originX) / child.scaleX + child.originX;
					out.y = (y - child.posY - child.originY) / child.scaleY + child.originY;
				}
			}
		} else {
			// degrees to radians
			final float cos = (float)Math.cos(child.rotation * 0.017453292f);
			final float sin = (float)Math.sin(child.rotation * 0.017453292f);
			if (child.scaleX == 1 && child.scaleY == 1) {
				if (child.originX == 0 && child.originY == 0) {
					final float tox = x - child.posX;
					final float toy = y - child.posY;
					// Rotates by -rotation: at 90°, cos = 0 and sin = 1, so (1, 0) maps to (0,
					// -1).
					out.x = tox * cos + toy * sin;
					out.y = tox * -sin + toy * cos;
				} else {
					final float worldOriginX = child.posX + child.originX;
					final float worldOriginY = child.posY + child.originY;
					final float fx = -child.originX;
					final float fy = -child.originY;
					// Where the child's local (0, 0) lands after turning about its origin; it is
					// subtracted before unrotating.
					final float vx =  fx * cos - fy * sin;
					final float vy =  fx * sin + fy * cos;
					final float tox = x - (vx + worldOriginX);
					final float toy = y - (vy + worldOriginY);
					out.x = tox * cos + toy * sin;
					out.y = tox * -sin + toy * cos;
				}
			} else {
				if (child.originX == 0 && child.originY == 0) {
					final float tox = x - child.posX;
					final float toy = y - child.posY;
					out.x = tox * cos + toy * sin;
					out.y = tox * -sin + toy * cos;
					out.x /= child.scaleX;
					out.y /= child.scaleY;
				} else {
					final float srefX = child.originX*child.scaleX;
					final float srefY = child.originY*child.scaleY;
					final float worldOriginX = child.posX + child.originX;
					final float worldOriginY = child.posY + child.originY;
					// The origin offset is scaled before rotation, and the scale is divided out
					// after unrotating.
					final float fx = -srefX;
					final float fy = -srefY;
					final float vx = fx * cos - fy * sin;
					final float vy = fx * sin + fy * cos;
					final float tox = x - (vx + worldOriginX);
					final float toy = y - (vy + worldOriginY);
					out.x = tox * cos + toy * sin;
					out.y = tox * -sin + toy * cos;
					out.x /= child.scaleX;
					out.y /= child.scaleY;
				}
			}
		}
	}

	/**
	 * Gets the number of children contained in this container.
	 */
	public final int getNumChildren() {
		return children != null?children.size():0;
	}
	
	/**
	 * Gets the child hosted by this container at position <code>index</code>.
	 * @throws IndexOutOfBoundsException if this container hosts no children or
	 *         <code>index</code> is out of range.
	 */
	public final JView getChild(int index) {
		if (children == null) {
			throw new IndexOutOfBoundsException();
		}
		return children.get(index);
	}
	
	/**
	 * Adds a <code>child</code> to this container. Children containment follows
	 * a Last-In, First-Out model (LIFO). The <code>child</code> will be added
	 * to the top of this container.
	 * 
	 * @param child The widget to add as a child to this container.
	 * @throws IllegalArgumentException If you pass this container itself to
	 *         this method.
	 * @throws IllegalArgumentException if <code>child</code> is already added /
	 *         hosted in a tree.
	 */
	public void addChild(JView child) {
		insertChild(child, getNumChildren());
	}
	
	/**
	 * Inserts a <code>child</code> at position <code>index</code>.
	 * 
	 * @param child The widget to insert as a child to this container.
	 * @param index The position to insert <code>child</code> at.
	 * @throws IllegalArgumentException If you pass this container itself to
	 *         this method.
	 * @throws IllegalArgumentException if <code>child</code> is already added /
	 *         hosted in a tree.
	 * @throws IndexOutOfBoundsException if <code>index</code> is not in the
	 *         range <code>[0, {@link #getNumChildren()}]</code>.
	 */
	public void insertChild(JView child, int index) {
		// The child must have no parent yet; the parent link is set only after both lists are
		// updated.
		if (child == null) {
			throw new IllegalArgumentException("child is null");
		} else if (child == this) {
			throw new IllegalArgumentException("can't add to self");
		} else if (child.parent != null) {
			throw new IllegalArgumentException("child widget already in tree");
		} else if (index < 0 || index > children.size()) {
			throw new IndexOutOfBoundsException();
		}
		children.add(index, child);
		if(child instanceof JViewGroup) {
			groups.add((JViewGroup)child);
		}
		child.parent = this;
	}
	
	/**
	 * Gets the index of a particular <code>child</code> in this container.
	 * 
	 * @param child The child widget to find.
	 * @return The index of <code>child</code>, or -1 if it is not found.
	 */
	public final int getChildIndex(JView child) {
		if (children != null) {
			for (int i = 0, n = children.size(); i < n; i++) {
				if (children.get(i) == child) {
					return i;
				}
			}
		}
		return -1;
	}
	
	/**
	 * Removes a <code>child</code> from this container.
	 * 
	 * @param child The child widget to remove.
	 */
	public void removeChild(JView child) {
		if (children.remove(child)) {
			if(child instanceof JViewGroup) {
				groups.remove((JViewGroup)child);
			}
			// Removing any child clears focus in this group and its ancestors, whether or not that
			// child held it.
			unfocusAll(child);
			child.dispose();
		}
	}

	/**
	 * Removes the child at position <code>index</code> from this container.
	 * 
	 * @param index The position of the child widget to remove.
	 */
	public void removeChild(int index) {
		final JView view;
		// ArrayList.remove throws IndexOutOfBoundsException for an index outside [0, size).
		if((view = children.remove(index)) != null) {
			if(view instanceof JViewGroup) {
				groups.remove(view);
			}
			unfocusAll(view);
			view.dispose();
		}
	}	
	
	/**
	 * Removes a <code>child</code> from this container or its children.
	 * 
	 * @param child The child widget to remove.
	 */
	public void removeChildRecursive(JView child) {
		if (children.remove(child)) {
			if(child instanceof JViewGroup) {
				groups.remove((JViewGroup)child);
			}
			unfocusAll(child);
			child.dispose();
		} else {
			// All groups are searched even after a match.
			int i = 0,len = groups.size();
			while(i<len) {
				groups.get(i).removeChildRecursive(child);
				i++;
			}
		}
	}	

	/**
	 * Finds a <code>child</code> in this container or its children.
	 * 
	 * @param child The child widget to find.
	 */
	public boolean findChild(JView child) {
		if (getChildIndex(child) == -1) {
			int i = 0,len = groups.size();
			while(i<len) {
				if(groups.get(i).findChild(child))
					return true;
				i++;
			}
			return false;
		}
		return true;
	}
	
	/**
	 * Swaps the positions of two children in this container.
	 * @param index1
	 * @param index2
	 */
	public boolean swapChild(int index1, int index2) {
		// Out-of-range indices return false instead of throwing.
		int maxIndex = children.size();
		boolean swapped = false;
		if ((index1 >= 0 && index1 < maxIndex) && (index2 >= 0 && index2 < maxIndex)) {
			Collections.swap(children, index1, index2);
			swapped = true;
		}
		return swapped;
	}
	
	/**
	 * Swaps the positions of two children in this container.
	 * @param child1
	 * @param child2
	 */
	public boolean swapChild(JView child1, JView child2) {
		// indexOf matches by equals, while getChildIndex compares references.
		int index1 = children.indexOf(child1), index2 = children.indexOf(child2);
		boolean swapped = false;
		if( index1 != -1 && index2 != -1) {
			Collections.swap(children, index1, index2);
			swapped = true;
		}
		return swapped;
	}	
	
	public List<JView> getJViews() {
		// Read-only view that reflects later changes to children.
		return immutableChildren;
	}
	
	public List<JViewGroup> getGroups() {
		return immutableGroups;
	}	
}
