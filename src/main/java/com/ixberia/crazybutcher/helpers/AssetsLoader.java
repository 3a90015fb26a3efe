package com.ixberia.crazybutcher.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;

/**
 * This class is responsible for loading required Texture/Image assets and
 * release the memories.
 * 
 * Calling load function to load a new texture.
 * 
 * Don't call dispose after any load in the method, just dispose in the end of
 * all the textures after all loading process completed
 * 
 */

public class AssetsLoader {
	
	/**
	 * Shared static handles, usable only after loadTexturesOnCreate has run and until dispose.
	 */
	public static Texture background, chopper, meat, meat1, meat2, meat3,
			meat4, meat5, meat6, mainBg, playAgainBtn, playAgainBtnClicked,
			gameOver, healtBar, manImage, blood, homeBtn, homeBtnClicked, easyBtn, easyClickedBtn, mediumBtn, mediumClickedBtn, hardBtn, hardClickedBtn;

	public static BitmapFont scoreText;

	private static FreeTypeFontGenerator generator;

	private static FreeTypeFontParameter parameter;

	/**
	 * Holds just the most recent sound; each loadSound call replaces the reference.
	 */
	private static Sound sound;

	/**
	 * Each call creates a new texture, even for a file already loaded.
	 */
	public static Texture loadTexture(String file) {
		return new Texture(Gdx.files.internal(file));
	}

	public static Sound loadSound(String file) {
		sound = Gdx.audio.newSound(Gdx.files.internal(file));
		return sound;
	}

	/**
	 * Texture creation needs the GL context, so call this on the render thread before any screen
	 * draws. The font is generated last.
	 */
	public static void loadTexturesOnCreate() {

		background = loadTexture("background.png");

		chopper = loadTexture("meatImages/chopper.png");
		meat = loadTexture("meatImages/meat.png");
		meat1 = loadTexture("meatImages/meat1.png");
		meat2 = loadTexture("meatImages/meat2.png");
		meat3 = loadTexture("meatImages/meat3.png");
		meat4 = loadTexture("meatImages/meat4.png");
		meat5 = loadTexture("meatImages/meat5.png");
		meat6 = loadTexture("meatImages/meat6.png");

		mainBg = loadTexture("mainBackground.png");
		manImage = loadTexture("manimage.png");

		gameOver = loadTexture("gameover.png");
		healtBar = loadTexture("heart.png");
		blood = loadTexture("blood.png");
		
		playAgainBtn = loadTexture("buttons/playagain.png");
		playAgainBtnClicked = loadTexture("buttons/playagainclicked.png");

		homeBtn = loadTexture("buttons/home.png");
		homeBtnClicked = loadTexture("buttons/homeclicked.png");
		
		easyBtn = loadTexture("mainmenubuttons/easyButton.png");
		easyClickedBtn = loadTexture("mainmenubuttons/easyButtonActive.png");
		
		mediumBtn = loadTexture("mainmenubuttons/mediumButton.png");
		mediumClickedBtn = loadTexture("mainmenubuttons/mediumButtonActive.png");

		hardBtn = loadTexture("mainmenubuttons/hardButton.png");
		hardClickedBtn = loadTexture("mainmenubuttons/hardButtonActive.png");
		
		generateFont();
	}

	/**
	 * Replaces scoreText with a new font sized for the current screen density.
	 */
	public static void generateFont() {
		// Creates Free Type Font Generator. Requires .ttf file
		// as argument.
		generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/text.ttf"));

		// Creates a new font parameter and sets specified size.
		parameter = new FreeTypeFontParameter();
		// Size scales with density, e.g. density 2.0 gives 50 * 2 = 100 pixels.
		parameter.size = (int) (50 * Gdx.graphics.getDensity());
		scoreText = generator.generateFont(parameter);

		// Disposes the generator; the generated font stays usable
		generator.dispose();
	}

	/**
	 * Call once, after every screen is finished with these textures; a disposed texture must not
	 * be drawn again without reloading it.
	 */
	public static void dispose() {
		// Frees memory from textures

		chopper.dispose();
		meat.dispose();
		meat1.dispose();
		meat2.dispose();
		meat3.dispose();
		meat4.dispose();
		meat5.dispose();
		meat6.dispose();
		
		playAgainBtn.dispose();
		playAgainBtnClicked.dispose();

		homeBtn.dispose();
		homeBtnClicked.dispose();

		background.dispose();
		healtBar.dispose();
		gameOver.dispose();

		mainBg.dispose();
		manImage.dispose();
		blood.dispose();

		easyBtn.dispose();
		easyClickedBtn.dispose();
		mediumBtn.dispose();
		mediumClickedBtn.dispose();
		hardBtn.dispose();
		hardClickedBtn.dispose();

		scoreText.dispose();
	}

}
