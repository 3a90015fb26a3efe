/*
 * String keys shared by buttons and screens; the level keys also select GameScreen's throw
 * interval.
 */
package com.ixberia.crazybutcher.utils;

public class Constants {

	public static final String PLAYAGAIN = "playAgain";
	public static final String HOME = "home";
	public static final String EASY = "easy";
	public static final String MEDIUM = "medium";
	public static final String HARD = "hard";
}
