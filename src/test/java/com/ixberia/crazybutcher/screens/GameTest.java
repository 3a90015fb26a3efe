/*
 * Drives the real game from a headless application, with mocked GL, graphics and input, by calling
 * render and feeding touch events to the processor the shown screen last set. start rebuilds the
 * game before each test; button, press and play find buttons through that processor and click
 * them, and gameOver plays at hard until the hearts run out. GameScreen fields are read directly,
 * since the test shares its package.
 */
package com.ixberia.crazybutcher.screens;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.nio.IntBuffer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.ixberia.crazybutcher.CrazyButcher;
import com.ixberia.crazybutcher.GameState;
import com.ixberia.crazybutcher.desktop.AdServiceStandIn;
import com.ixberia.crazybutcher.helpers.AssetsLoader;
import com.ixberia.crazybutcher.ui.CustomButton;

/** Plays the game windowless: GL is mocked, the window is 800 x 480, so one world unit is 40 pixels. */
public class GameTest {

	/**
	 * Child indices of the buttons in each screen's table; the game-over table holds its image
	 * first, so its buttons are 1 and 2.
	 */
	private static final int EASY = 0, MEDIUM = 1, HARD = 2, PLAYAGAIN = 1, HOME = 2;

	private AdServiceStandIn ads;
	private CrazyButcher game;

	@BeforeClass
	public static void application() {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative rate keeps the headless loop from rendering, so only the test's own render
		// calls advance the game.
		config.updatesPerSecond = -1;
		new HeadlessApplication(new ApplicationAdapter() {}, config);
	}

	@Before
	public void start() {
		// Every GL object is made, and every status read through an IntBuffer is 1 (compiled, linked).
		GL20 gl = mock(GL20.class, i -> {
			for (Object arg : i.getArguments()) {
				if (arg instanceof IntBuffer) ((IntBuffer) arg).put(0, 1);
			}
			// glGen and glCreate calls return the handle 1; other calls get Mockito's default or
			// mock answer.
			return i.getMethod().getName().matches("glGen.*|glCreate.*") ? 1 : RETURNS_MOCKS.answer(i);
		});
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(800);
		when(Gdx.graphics.getHeight()).thenReturn(480);
		when(Gdx.graphics.getDensity()).thenReturn(1f);
		// Each render then advances the game by 0.05 s, so 20 frames make a second.
		when(Gdx.graphics.getDeltaTime()).thenReturn(0.05f);
		Gdx.input = mock(Input.class);
		CustomButton.clickCounter = 0;
		ads = new AdServiceStandIn();
		game = new CrazyButcher(ads);
		game.create();
		// One render lays out the menu table so its buttons have positions before button reads
		// them.
		game.render();
	}

	private InputProcessor input() {
		ArgumentCaptor<InputProcessor> processor = ArgumentCaptor.forClass(InputProcessor.class);
		verify(Gdx.input, atLeastOnce()).setInputProcessor(processor.capture());
		return processor.getValue();
	}

	/** The middle of the index-th button of the current screen's stage, in screen pixels. */
	private Vector2 button(int index) {
		InputProcessor input = input();
		Stage stage = (Stage) (input instanceof InputMultiplexer ? ((InputMultiplexer) input).getProcessors().first() : input);
		Actor button = ((Group) stage.getRoot().getChild(0)).getChild(index);
		Vector2 at = button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2));
		// Stage y grows upward and touch y downward, so y is flipped against the 480 pixel height.
		return at.set(at.x, 479 - at.y);
	}

	private void press(int index) {
		Vector2 at = button(index);
		input().touchDown((int) at.x, (int) at.y, 0, 0);
		input().touchUp((int) at.x, (int) at.y, 0, 0);
	}

	private GameScreen play(int level) {
		press(level);
		game.render();
		return (GameScreen) game.getScreen();
	}

	private GameScreen gameOver() {
		GameScreen screen = play(HARD);
		// At hard a throw comes every 0.6 s; 5000 frames of 0.05 s allow 250 s for the hearts to
		// run out.
		for (int i = 0; i < 5000 && GameScreen.gameState == GameState.RUNNING; i++) {
			game.render();
		}
		assertEquals(GameState.GAMEOVER, GameScreen.gameState);
		// One more render lays out the now visible game-over table before its buttons are pressed.
		game.render();
		return screen;
	}

	@Test
	public void startLoadsTheAssetsAndShowsTheMainMenu() {
		assertNotNull(AssetsLoader.hardClickedBtn);
		assertNotNull(AssetsLoader.scoreText);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}

	@Test
	public void eachLevelButtonStartsAGameAtThatLevel() {
		float[] interval = new float[3];
		for (int level = EASY; level <= HARD; level++) {
			// A fresh game for each level; the expected order is 1.5 > 1 > 0.6 s.
			start();
			press(level);
			assertEquals(GameState.PLAYAGAIN, GameScreen.gameState);
			interval[level] = ((GameScreen) game.getScreen()).throwInterval;
		}
		assertTrue(interval[EASY] > interval[MEDIUM] && interval[MEDIUM] > interval[HARD]);
	}

	@Test
	public void onlyALonePressReleasedInsideActs() {
		Vector2 at = button(MEDIUM);
		input().touchDown((int) at.x, (int) at.y, 0, 0);
		// Released at the top edge, outside the button, so nothing happens.
		input().touchUp((int) at.x, 0, 0, 0);
		input().touchDown((int) at.x, (int) at.y, 0, 0);
		// A second pointer presses too, so releasing the first inside does not act either.
		input().touchDown((int) at.x, (int) at.y, 1, 0);
		input().touchUp((int) at.x, (int) at.y, 0, 0);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
		// The press still held is now alone, so its release inside acts.
		input().touchUp((int) at.x, (int) at.y, 1, 0);
		assertTrue(game.getScreen() instanceof GameScreen);
	}

	@Test
	public void aSwipeAcrossThrownMeatSlicesIt() {
		GameScreen screen = play(EASY);
		// At easy the first throw comes after 1.5 s, about 30 frames.
		while (screen.meats.size == 0) {
			game.render();
		}
		Vector2 meat = screen.meats.first().getPosition();
		// World units become pixels at 40 per unit with y flipped; the swipe runs one unit either
		// side of the centre, and no render runs between the touches, so the meat stays put.
		int x = (int) (meat.x * 40), y = 479 - (int) (meat.y * 40);
		input().touchDown(x - 40, y, 0, 0);
		input().touchDragged(x + 40, y, 0);
		input().touchUp(x + 40, y, 0, 0);
		assertEquals(1, screen.score);
		assertEquals(0, screen.meats.size);
		assertEquals(1, screen.bloods.size);
	}

	@Test
	public void missedMeatTakesHeartsUntilTheGameIsOverWithOneInterstitial() {
		GameScreen screen = gameOver();
		assertEquals(0, screen.hearts);
		assertEquals(1, ads.interstitialRequests);
	}

	@Test
	public void playAgainStartsAFreshGameWithTheSameButcher() {
		GameScreen screen = gameOver();
		press(PLAYAGAIN);
		game.render();
		assertEquals(GameState.RUNNING, GameScreen.gameState);
		assertEquals(10, screen.hearts);
		assertEquals(0, screen.meats.size);
		assertEquals(1, screen.world.getBodyCount());
	}

	@Test
	public void homeShowsTheMainMenuAgain() {
		gameOver();
		press(HOME);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
		// Render once so the menu is laid out before its button is found.
		game.render();
		assertTrue(play(MEDIUM) instanceof GameScreen);
	}
}
