/*
 * Holds game values with GameState's starting numbers; nothing reads them here.
 */
package selsanix;

public class Spiel {

    private boolean gameOver, win, boss;
    private int level, lives, score;
    private int time = 3500;
    private int hitCounter;

    public Spiel() {
        // Spielstart
        gameOver = false;
        win = false;
        boss = false;
        level = 1;
        lives = 5;
        score = 0;
        hitCounter = 0;
    }

}
