/*
 * Declares one no-argument callback, showOrLoadInterstital, for implementers to supply.
 */
package com.ixberia.crazybutcher;

public interface ActionResolver {

	public void showOrLoadInterstital();
}
