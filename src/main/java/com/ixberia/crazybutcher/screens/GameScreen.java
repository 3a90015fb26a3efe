/*
 * Plays one round of meat slicing. The constructor reads the level string sent through
 * ScreenManager to set the throw interval, builds a 20 by 12 unit Box2D world, and routes input to
 * the stage first and then to a SwipeHandler that calls back resolve. Each render restarts the
 * round when the static gameState is PLAYAGAIN, throws meat and steps physics while RUNNING, then
 * draws. Meat falling out of view costs a heart; a swipe segment through a meat removes it, leaves
 * blood and scores.
 */
package com.ixberia.crazybutcher.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.ixberia.crazybutcher.ActionResolver;
import com.ixberia.crazybutcher.GameState;
import com.ixberia.crazybutcher.ScreenManager;
import com.ixberia.crazybutcher.fingerswipe.SwipeHandler;
import com.ixberia.crazybutcher.fingerswipe.SwipeResolver;
import com.ixberia.crazybutcher.gameobjects.GameObjects;
import com.ixberia.crazybutcher.helpers.AssetsLoader;
import com.ixberia.crazybutcher.ui.CustomButton;
import com.ixberia.crazybutcher.utils.Constants;

public class GameScreen extends ScreenAdapter implements SwipeResolver {

	/**
	 * Static, so it is shared by every instance and outlives screen changes; render acts only on
	 * RUNNING and PLAYAGAIN.
	 */
	public static GameState gameState;

	private static final float WORLD_WIDTH = 20f, WORLD_HEIGHT = 12f, MEAT_SIZE = 0.8f, BUTCHER_SIZE = 1.5f;

	private int maxHearts;
	/**
	 * hearts is refilled from maxHearts by newGame; the round ends when it reaches 0.
	 */
	int hearts, score;
	/**
	 * Seconds between two throws; the harder the level, the shorter.
	 */
	float throwInterval;
	private float throwTimer;
	private ActionResolver actionResolver;
	World world;
	private OrthographicCamera camera;
	private GameObjects gameObjects;
	private SpriteBatch batch;
	private Matrix4 screenMatrix = new Matrix4();
	private Stage stage;
	private Table gameOverTable;
	private InputMultiplexer input;
	private Body butcher;
	Array<Body> meats = new Array<Body>();
	Array<Vector2> bloods = new Array<Vector2>();
	private Vector2 chopper, throwPosition = new Vector2();
	private Sound sliceSound;
	/**
	 * Read when the screen is built, so AssetsLoader must have loaded these textures first.
	 */
	private Texture[] meatTextures = { AssetsLoader.meat, AssetsLoader.meat1, AssetsLoader.meat2, AssetsLoader.meat3,
			AssetsLoader.meat4, AssetsLoader.meat5, AssetsLoader.meat6 };

	public GameScreen(int hearts, ActionResolver actionResolver) {
		maxHearts = hearts;
		this.actionResolver = actionResolver;
		String level = ScreenManager.getInstance().getData();
		// "hard" gives 0.6 s, "medium" 1 s, and any other value, including null, 1.5 s.
		throwInterval = Constants.HARD.equals(level) ? 0.6f : Constants.MEDIUM.equals(level) ? 1f : 1.5f;

		world = new World(new Vector2(0, -10f), true);
		camera = new OrthographicCamera();
		camera.setToOrtho(false, WORLD_WIDTH, WORLD_HEIGHT);
		gameObjects = new GameObjects(world, camera);
		batch = new SpriteBatch();
		sliceSound = AssetsLoader.loadSound("sounds/meatslice.wav");

		stage = new Stage();
		gameOverTable = new Table();
		gameOverTable.setFillParent(true);
		gameOverTable.add(new Image(AssetsLoader.gameOver)).colspan(2).row();
		gameOverTable.add(new CustomButton(Constants.PLAYAGAIN)).pad(10);
		gameOverTable.add(new CustomButton(Constants.HOME)).pad(10);
		gameOverTable.setVisible(false);
		stage.addActor(gameOverTable);
		// The stage sees each event first, so game-over buttons take their touches; the swipe
		// handler gets only what the stage leaves unhandled.
		input = new InputMultiplexer(stage, new SwipeHandler(camera, this));
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(input);
	}

	@Override
	public void render(float delta) {
		if (gameState == GameState.PLAYAGAIN) {
			newGame();
		}
		if (gameState == GameState.RUNNING) {
			update(delta);
		}
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(AssetsLoader.background, 0, 0, WORLD_WIDTH, WORLD_HEIGHT);
		draw(AssetsLoader.manImage, butcher);
		for (Body body : meats) {
			draw((Texture) body.getUserData(), body);
		}
		for (Vector2 blood : bloods) {
			batch.draw(AssetsLoader.blood, blood.x - MEAT_SIZE, blood.y - MEAT_SIZE, 2 * MEAT_SIZE, 2 * MEAT_SIZE);
		}
		if (chopper != null) {
			batch.draw(AssetsLoader.chopper, chopper.x - 0.5f, chopper.y - 0.5f, 1f, 1f);
		}
		batch.end();

		int width = Gdx.graphics.getWidth(), height = Gdx.graphics.getHeight();
		batch.setProjectionMatrix(screenMatrix.setToOrtho2D(0, 0, width, height));
		batch.begin();
		for (int i = 0; i < hearts; i++) {
			batch.draw(AssetsLoader.healtBar, 10 + i * 36, height - 42);
		}
		AssetsLoader.scoreText.draw(batch, String.valueOf(score), width - 150, height - 10);
		batch.end();

		stage.act(delta);
		stage.draw();
	}

	private void draw(Texture texture, Body body) {
		// The first fixture's circle radius sizes the sprite, so a body is drawn as a 2r square
		// centred on it; the butcher at 1.5 is 3 units wide.
		float radius = body.getFixtureList().first().getShape().getRadius();
		batch.draw(texture, body.getPosition().x - radius, body.getPosition().y - radius, 2 * radius, 2 * radius);
	}

	private void newGame() {
		for (Body body : meats) {
			gameObjects.destroyObject(body);
		}
		meats.clear();
		bloods.clear();
		score = 0;
		hearts = maxHearts;
		throwTimer = 0;
		// If no body comes back, the butcher of the earlier round is kept; the run count is raised
		// only after this request.
		Body body = gameObjects.generateObjectStaticBody(throwPosition.set(2f, 3f), BUTCHER_SIZE);
		if (body != null) {
			butcher = body;
		}
		gameObjects.setRunCount(gameObjects.getRunCount() + 1);
		gameOverTable.setVisible(false);
		gameState = GameState.RUNNING;
	}

	private void update(float delta) {
		throwTimer += delta;
		if (throwTimer >= throwInterval) {
			throwTimer = 0;
			throwMeat();
		}
		world.step(delta, 6, 2);
		for (int i = meats.size - 1; i >= 0; i--) {
			if (meats.get(i).getPosition().y < -2f) {
				gameObjects.destroyObject(meats.removeIndex(i));
				// The test on exactly 0 ends the round and asks for one interstitial even if more
				// meat drops in the same frame, which takes hearts below 0 and simply draws no
				// hearts.
				if (--hearts == 0) {
					gameState = GameState.GAMEOVER;
					gameOverTable.setVisible(true);
					actionResolver.showOrLoadInterstital();
				}
			}
		}
	}

	private void throwMeat() {
		Body body;
		if (MathUtils.randomBoolean()) {
			// From below the bottom edge, upwards.
			body = gameObjects.generateObject(MathUtils.random(-17f, -5f), MEAT_SIZE);
			// Under gravity 10, an upward speed of 11 to 14 rises about 121/20 = 6.05 to 196/20 =
			// 9.8 units before falling.
			body.setLinearVelocity(MathUtils.random(-2f, 2f), MathUtils.random(11f, 14f));
		} else {
			// From past the right edge, leftwards.
			body = gameObjects.generateObject(throwPosition.set(1f, MathUtils.random(5f, 10f)), MEAT_SIZE);
			body.setLinearVelocity(MathUtils.random(-9f, -6f), MathUtils.random(2f, 6f));
		}
		// MathUtils.random(int) includes its bound, so indices 0 to 6 all occur; render reads the
		// texture back from the user data.
		body.setUserData(meatTextures[MathUtils.random(meatTextures.length - 1)]);
		meats.add(body);
	}

	@Override
	public void resolve(Array<Vector2> points, Array<Vector2> lastpoints) {
		// Set before the state check, so the blade follows the finger in any state and vanishes
		// once touch up empties the points.
		chopper = points.size > 0 ? points.peek() : null;
		// A slice also needs the previous point, so a press alone cuts nothing.
		if (gameState != GameState.RUNNING || chopper == null || lastpoints.size == 0) {
			return;
		}
		for (int i = meats.size - 1; i >= 0; i--) {
			Body body = meats.get(i);
			float radius = body.getFixtureList().first().getShape().getRadius();
			// The meat is cut when its centre lies within its radius of the newest segment; a
			// swipe from (x-1, y) to (x+1, y) over a centre at (x, y) gives distance 0, which is
			// under 0.8.
			if (Intersector.distanceSegmentPoint(lastpoints.peek(), chopper, body.getPosition()) < radius) {
				bloods.add(new Vector2(body.getPosition()));
				gameObjects.destroyObject(meats.removeIndex(i));
				score++;
				sliceSound.play();
			}
		}
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void dispose() {
		world.dispose();
		batch.dispose();
		stage.dispose();
		sliceSound.dispose();
	}
}
