// Stand-in for the physics world: stepping does nothing (the game has no bodies).
package com.badlogic.gdx.physics.box2d;

public class World {
	public void step(float timeStep, int velocityIterations, int positionIterations) {
	}
}
