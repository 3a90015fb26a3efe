/*
 * Lists the three states that GameScreen.gameState can be set to.
 */
package com.ixberia.crazybutcher;

public enum GameState {

	RUNNING, GAMEOVER, PLAYAGAIN
}
