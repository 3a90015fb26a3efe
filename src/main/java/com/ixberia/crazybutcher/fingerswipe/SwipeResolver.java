/*
 * Declares one callback that receives both the current and previous point lists.
 */
package com.ixberia.crazybutcher.fingerswipe;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public interface SwipeResolver {

	void resolve(Array<Vector2> points, Array<Vector2> lastpoints);
}
