/*
 * Maps each of the two screen constants to its own factory method, and every call to
 * getScreenInstance builds a new Screen object rather than returning a cached one.
 */
package com.ixberia.crazybutcher;

import com.badlogic.gdx.Screen;
import com.ixberia.crazybutcher.screens.GameScreen;
import com.ixberia.crazybutcher.screens.MainMenuScreen;

public enum MyScreens {

	MAIN_MENU_SCREEN {
		@Override
		public Screen getScreenInstance() {
			return new MainMenuScreen();
		}
	},
	GAME_SCREEN {
		@Override
		public Screen getScreenInstance() {
			return new GameScreen(10, CrazyButcher.actionResolver);
		}
	};

	public abstract Screen getScreenInstance();
}
