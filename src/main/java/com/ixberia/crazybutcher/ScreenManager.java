/*
 * Lazily created singleton that changes screens on the Game passed to initialize. show builds a
 * new screen through the enum entry on every call, and the string stored by sendData is read back
 * by whoever builds the next screen.
 */
package com.ixberia.crazybutcher;

import java.util.EnumMap;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

/**
 * Keeps the screen it last showed for each MyScreens entry, and the level sent to the game screen.
 */
public class ScreenManager {

	private static ScreenManager instance;

	private Game game;
	private EnumMap<MyScreens, Screen> screens = new EnumMap<MyScreens, Screen>(MyScreens.class);
	private String data;

	public static ScreenManager getInstance() {
		if (instance == null) {
			instance = new ScreenManager();
		}
		return instance;
	}

	public void initialize(Game game) {
		this.game = game;
	}

	/**
	 * Needs initialize first, since game is null until then.
	 */
	public void show(MyScreens screen) {
		Screen newScreen = screen.getScreenInstance();
		screens.put(screen, newScreen);
		game.setScreen(newScreen);
	}

	public void dispose(MyScreens screen) {
		Screen oldScreen = screens.remove(screen);
		if (oldScreen != null) {
			oldScreen.dispose();
		}
	}

	public void sendData(String data) {
		this.data = data;
	}

	public String getData() {
		return data;
	}
}
