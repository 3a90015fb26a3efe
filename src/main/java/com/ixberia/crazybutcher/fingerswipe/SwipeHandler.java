/*
 * Each touch down or drag unprojects the screen point through the camera, copies the older points
 * into lastpoints, appends the new point and passes both arrays to the resolver. Touch up empties
 * both and calls the resolver once more. The pointer argument is ignored, so all fingers add to
 * one path.
 */
package com.ixberia.crazybutcher.fingerswipe;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

/**
 * Collects the points of a swipe in world units and hands them to its SwipeResolver.
 */
public class SwipeHandler extends InputAdapter {

	private OrthographicCamera camera;
	private SwipeResolver resolver;
	private Array<Vector2> points = new Array<Vector2>();
	private Array<Vector2> lastpoints = new Array<Vector2>();

	public SwipeHandler(OrthographicCamera camera, SwipeResolver resolver) {
		this.camera = camera;
		this.resolver = resolver;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// A press is the first point, so the resolver sees one point and an empty lastpoints.
		return touchDragged(screenX, screenY, pointer);
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		Vector3 point = camera.unproject(new Vector3(screenX, screenY, 0));
		lastpoints.clear();
		lastpoints.addAll(points);
		points.add(new Vector2(point.x, point.y));
		resolver.resolve(points, lastpoints);
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		points.clear();
		lastpoints.clear();
		resolver.resolve(points, lastpoints);
		return true;
	}
}
