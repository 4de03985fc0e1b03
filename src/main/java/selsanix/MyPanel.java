/*
 * Switches between start menu, game and highscore screens: paint draws the screen selected by
 * state, and keyPressed moves between them and feeds input into GameState.
 */
package selsanix;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class MyPanel extends JPanel implements KeyListener, ActionListener {

    public boolean moveRight, moveLeft;

    /**
     * 0 is the start menu, 1 the game and 2 the highscore screen.
     */
    public int state=0;
    private StartMenue startMenue;
    private GameState gameState;
    private HighscoreState highscoreState;

    private HighScore highScore = HighScore.getInstance();

    public MyPanel(){

        startMenue = new StartMenue(this);
        gameState = new GameState(this);
        highscoreState = new HighscoreState(this);
        addKeyListener(this);
        // Focus is needed for this panel to get key events.
        setFocusable(true);
        setFocusTraversalKeysEnabled(false);

    }


    public void paint(Graphics g){
        super.paint(g);
        setBackground(Color.BLACK);
        if(state==0)
            startMenue.start(g);

        if(state ==1)
            gameState.start(g);

        if(state ==2){
            highscoreState.start(g);
            highscoreState.timer.start();
        }


    }


    public void actionPerformed(ActionEvent arg0) {
        repaint();

    }


    public void keyPressed(KeyEvent e) {

        // Spiel
        if(state==1 && !gameState.win) {

            if(e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_SPACE) {
                // While paused, the first Up or Space starts play instead of shooting.
                if(gameState.run) {
                    gameState.shoot();
                } else if(!gameState.gameOver) {
                    gameState.timer.start();
                    gameState.start =false;
                    gameState.run = true;
                }
            }
            if(e.getKeyCode() == KeyEvent.VK_RIGHT) {

                // Arrow keys also start play, but only if the timer isn't already running and the
                // game isn't over.
                if(!gameState.run && !gameState.timer.isRunning() && !gameState.gameOver) {
                    gameState.timer.start();
                    gameState.start =false;
                    gameState.run = true;
                }

                moveRight = true;
            }
            if(e.getKeyCode() == KeyEvent.VK_LEFT) {

                if(!gameState.run && !gameState.timer.isRunning() && !gameState.gameOver) {
                    gameState.timer.start();
                    gameState.start =false;
                    gameState.run = true;
                }

                moveLeft = true;
            }
        }

        // Reset oder nächstes Level
        if(e.getKeyCode() == KeyEvent.VK_ENTER && !gameState.run) {

            if(gameState.gameOver) {
                // The list keeps at most 12 entries; once it is full, a score must beat entry 0,
                // which is removed before the new one is added.
                if(highScore.size() >=12) {
                    if(gameState.getScore() > highScore.get(0).getScore()) {
                        highScore.remove(0);
                        String spieler = JOptionPane.showInputDialog(null, "New Highscore");
                        highScore.add(new Score(spieler, gameState.getScore()));
                        highScore.store();
                    }
                } else {
                    String spieler = JOptionPane.showInputDialog(null, "New Highscore");
                    highScore.add(new Score(spieler, gameState.getScore()));
                    highScore.store();
                }
                gameState.reset();
                // After the reset the highscore screen is shown.
                state = 2;
            } else {
                gameState.nextLevel();
                gameState.win = false;
            }

        }
        if(state==0){
            if(e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN ){	// when Key Down or Key up is pressed
                if(startMenue.choice ==1){
                    startMenue.choice =2;
                }else{
                    startMenue.choice =1;
                }
            }

            if(e.getKeyCode()== KeyEvent.VK_ENTER){
                // Menu choice 1 or 2 maps straight onto state game or highscore.
                state = startMenue.choice;
            }
            repaint();
        }

        if(state==2 && e.getKeyCode()== KeyEvent.VK_ENTER && highscoreState.getDelay() ==1){
            state=0;
            // Clearing delay makes sure the same Enter, or an early one on a later visit, can't
            // leave the screen before the timer ticks again.
            highscoreState.setDelay(0);
        }

    }


    /**
     * Releasing an arrow clears the flag GameState reads each frame, so movement lasts only while
     * the key is held.
     */
    public void keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_RIGHT)
            moveRight = false;
        if(e.getKeyCode() == KeyEvent.VK_LEFT)
            moveLeft = false;
    }


    public void keyTyped(KeyEvent arg0) {

    }

}
