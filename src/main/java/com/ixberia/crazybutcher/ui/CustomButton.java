/*
 * Builds a scene2d button whose images and click action are both chosen by matching its name
 * against five Constants values. The constructor needs the AssetsLoader textures to be loaded
 * already. It fills a skin with them, applies the style and then attaches the listener. Every
 * button shares one static press counter. A release inside the bounds acts only when it is the
 * only outstanding press: it plays the shared sound, then switches screens through ScreenManager
 * or sets the game state.
 */
package com.ixberia.crazybutcher.ui;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.ixberia.crazybutcher.GameState;
import com.ixberia.crazybutcher.MyScreens;
import com.ixberia.crazybutcher.ScreenManager;
import com.ixberia.crazybutcher.helpers.AssetsLoader;
import com.ixberia.crazybutcher.screens.GameScreen;
import com.ixberia.crazybutcher.utils.Constants;

public class CustomButton extends Button {

	private String buttonUp, buttonOver, buttonName;
	private Skin skin;
	private ButtonStyle style;
	/**
	 * This counter is static, so it counts presses across every CustomButton and every pointer at
	 * once.
	 */
	public static int clickCounter;

	private static Sound meatSliceSound;

	public CustomButton(String buttonname) {
		buttonName = buttonname;
		buttonUp = buttonName + "ButtonUp";
		buttonOver = buttonName + "ButtonOver";

		initSkins();
		setButtonStyles();

		// All buttons share one Sound instance, loaded by the first button.
		if (meatSliceSound == null) {
			meatSliceSound = AssetsLoader.loadSound("sounds/meatslice.wav");
		}
		clickListener(buttonName);
	}

	/**
	 * A name that matches none of the five constants leaves the skin empty, so setButtonStyles has
	 * no drawable to look up.
	 */
	private void initSkins() {
		skin = new Skin();
		if (buttonName.equals(Constants.PLAYAGAIN)) {
			skin.add(buttonUp, AssetsLoader.playAgainBtn);
			skin.add(buttonOver, AssetsLoader.playAgainBtnClicked);
		}
		if (buttonName.equals(Constants.HOME)) {
			skin.add(buttonUp, AssetsLoader.homeBtn);
			skin.add(buttonOver, AssetsLoader.homeBtnClicked);
		}
		if (buttonName.equals(Constants.EASY)) {
			skin.add(buttonUp, AssetsLoader.easyBtn);
			skin.add(buttonOver, AssetsLoader.easyClickedBtn);
		}
		if (buttonName.equals(Constants.MEDIUM)) {
			skin.add(buttonUp, AssetsLoader.mediumBtn);
			skin.add(buttonOver, AssetsLoader.mediumClickedBtn);
		}
		if (buttonName.equals(Constants.HARD)) {
			skin.add(buttonUp, AssetsLoader.hardBtn);
			skin.add(buttonOver, AssetsLoader.hardClickedBtn);
		}

	}

	public void setButtonStyles() {
		style = new ButtonStyle();

		style.up = skin.getDrawable(buttonUp);
		style.over = skin.getDrawable(buttonOver);
		// Down reuses the over texture, so a pressed button looks the same as a hovered one.
		style.down = skin.getDrawable(buttonOver);

		this.setStyle(style);
	}

	private void clickListener(final String buttonName) {
		this.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				clickCounter++;
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The release counts only when it lands strictly inside the button's rectangle; a
				// release exactly on an edge does not act.
				if (event.getStageX() > getX()
						&& event.getStageX() < (getX() + getWidth())
						&& event.getStageY() < (getY() + getHeight())
						&& event.getStageY() > getY()) {
					// Example: press A makes the counter 1 and press B makes it 2. Releasing A
					// fails this test and drops the counter to 1, so releasing B then acts.
					if (clickCounter == 1) {
						meatSliceSound.play();
						buttonFunction();
						return;
					}
				}
				// A release that does not act takes back this press's count.
				clickCounter--;
			}

			private void buttonFunction() {
				if (buttonName.equals(Constants.PLAYAGAIN)) {
					playAgain();
				}
				if (buttonName.equals(Constants.HOME)) {
					goToMainMenu();
				}
				if (buttonName.equals(Constants.EASY)) {
					goToGameScreen(Constants.EASY);
				}
				if (buttonName.equals(Constants.MEDIUM)) {
					goToGameScreen(Constants.MEDIUM);
				}
				if (buttonName.equals(Constants.HARD)) {
					goToGameScreen(Constants.HARD);
				}
				// The counter goes back to zero after an action, so the next press starts again
				// from 1.
				clickCounter = 0;
			}
		});
	}

	/**
	 * The game screen is disposed before the main menu is shown.
	 */
	public void goToMainMenu() {
		ScreenManager.getInstance().dispose(MyScreens.GAME_SCREEN);
		ScreenManager.getInstance().show(MyScreens.MAIN_MENU_SCREEN);
	}

	/**
	 * The level string is passed to ScreenManager before GAME_SCREEN is shown, and the state is
	 * set to PLAYAGAIN last, after the switch.
	 */
	public void goToGameScreen(String gameLevel) {
		ScreenManager.getInstance().sendData(gameLevel);
		ScreenManager.getInstance().dispose(MyScreens.MAIN_MENU_SCREEN);
		ScreenManager.getInstance().show(MyScreens.GAME_SCREEN);
		playAgain();
	}

	/**
	 * This writes the static GameScreen.gameState field, so the change is seen wherever that field
	 * is read.
	 */
	public void playAgain() {
		GameScreen.gameState = GameState.PLAYAGAIN;
	}
}
