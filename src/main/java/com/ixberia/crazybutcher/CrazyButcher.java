/*
 * Game root that loads the shared textures on create, hands itself to the ScreenManager singleton
 * and opens the main menu; on dispose the Game cleanup runs before the textures are freed.
 */
package com.ixberia.crazybutcher;

import com.badlogic.gdx.Game;
import com.ixberia.crazybutcher.helpers.AssetsLoader;

public class CrazyButcher extends Game {

	public static ActionResolver actionResolver;

	public CrazyButcher(ActionResolver actionResolver) {
		CrazyButcher.actionResolver = actionResolver;
	}

	@Override
	public void create() {
		AssetsLoader.loadTexturesOnCreate();
		ScreenManager.getInstance().initialize(this);
		ScreenManager.getInstance().show(MyScreens.MAIN_MENU_SCREEN);
	}

	@Override
	public void dispose() {
		super.dispose();
		AssetsLoader.dispose();
	}
}
