/*
 * Opens the game in an 800 by 480 pixel desktop window and gives it an AdServiceStandIn as the
 * ActionResolver that receives interstitial requests.
 */
package com.ixberia.crazybutcher.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.ixberia.crazybutcher.CrazyButcher;

public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Crazy Butcher");
		config.setWindowedMode(800, 480);
		new Lwjgl3Application(new CrazyButcher(new AdServiceStandIn()), config);
	}
}
