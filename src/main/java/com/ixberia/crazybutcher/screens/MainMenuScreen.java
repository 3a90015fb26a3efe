/*
 * Menu with the three level buttons stacked one per row in a full-screen table over the menu
 * background. While it shows, its stage takes all input, and the buttons decide what a press does.
 */
package com.ixberia.crazybutcher.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ixberia.crazybutcher.helpers.AssetsLoader;
import com.ixberia.crazybutcher.ui.CustomButton;
import com.ixberia.crazybutcher.utils.Constants;

public class MainMenuScreen extends ScreenAdapter {

	private Stage stage;

	public MainMenuScreen() {
		stage = new Stage();
		// The table fills the stage, so the buttons' parent sits at the stage's origin.
		Table table = new Table();
		table.setFillParent(true);
		table.setBackground(new TextureRegionDrawable(AssetsLoader.mainBg));
		// Added in the order easy, medium, hard, so they are the table's children 0, 1 and 2.
		table.add(new CustomButton(Constants.EASY)).pad(10).row();
		table.add(new CustomButton(Constants.MEDIUM)).pad(10).row();
		table.add(new CustomButton(Constants.HARD)).pad(10);
		stage.addActor(table);
	}

	@Override
	public void show() {
		// Set on each show, so coming back from a game takes input away from the game screen.
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
