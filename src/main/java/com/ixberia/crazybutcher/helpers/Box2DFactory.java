/*
 * Both public methods ignore the camera and pass to createBody, differing only in body type:
 * dynamic bodies move under gravity and velocity, static ones stay put. Each body has one circle
 * fixture of density 1, so a body of radius 0.8 weighs about 2.0.
 */
package com.ixberia.crazybutcher.helpers;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Builds round bodies whose radius is the given size, in world units.
 */
public class Box2DFactory {

	public static Body createObjects(World world, OrthographicCamera camera, Vector2 position, float size) {
		return createBody(world, BodyType.DynamicBody, position, size);
	}

	public static Body createObjectsStaticBody(World world, OrthographicCamera camera, Vector2 position,
			float size) {
		return createBody(world, BodyType.StaticBody, position, size);
	}

	private static Body createBody(World world, BodyType type, Vector2 position, float size) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = type;
		bodyDef.position.set(position);
		Body body = world.createBody(bodyDef);
		CircleShape shape = new CircleShape();
		shape.setRadius(size);
		body.createFixture(shape, 1f);
		// The fixture keeps its own copy of the shape, so the native shape can be freed here.
		shape.dispose();
		return body;
	}
}
