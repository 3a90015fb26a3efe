/*
 * Creates and removes Box2D bodies in one world, placing new bodies relative to the camera
 * viewport through Box2DFactory. Every placement reuses a single Vector2, so each call overwrites
 * the position left by the last one.
 */
package com.ixberia.crazybutcher.gameobjects;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.ixberia.crazybutcher.helpers.Box2DFactory;

public class GameObjects {

	private World world;
	private OrthographicCamera camera;
	private Vector2 position;
	private int runCount = 0;

	public GameObjects(World world, OrthographicCamera camera) {
		this.world = world;
		this.camera = camera;
		position = new Vector2();
	}

	public Body generateObject(final float positionX, final float size) {
		// Offsets from the viewport's right edge: with a width of 20 and positionX 3, x is 23.
		position.x = camera.viewportWidth + positionX;
		// This always evaluates to -1, whatever the viewport height.
		position.y = camera.viewportHeight - camera.viewportHeight - 1f;
		return Box2DFactory.createObjects(world, camera, position, size);
	}

	public Body generateObject(final Vector2 pos, final float size) {
		position.x = camera.viewportWidth + pos.x;
		position.y = pos.y;
		return Box2DFactory.createObjects(world, camera, position, size);
	}

	public Body generateObjectStaticBody(final Vector2 pos, final float size) {
		Body body = null;
		// A body is built only while runCount is zero; otherwise the method returns null.
		if(runCount == 0){
			position.x = pos.x;
			position.y = pos.y;
			body = Box2DFactory.createObjectsStaticBody(world, camera, position, size);
		}
		return body;
	}

	public boolean destroyObject(Body body) {
		if (body != null) {
			world.destroyBody(body);
			return true;
		}
		return false;
	}

	public int getRunCount() {
		return runCount;
	}

	public void setRunCount(int runCount) {
		this.runCount = runCount;
	}

}
