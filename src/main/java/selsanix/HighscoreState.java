/*
 * Draws the highscore screen from the last list entry down to the first, numbered and spaced 50 px
 * apart. A one-second timer sets delay to 1, which MyPanel requires before Enter leaves this
 * screen.
 */
package selsanix;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class HighscoreState implements ActionListener {

	private MyPanel panel;
	/**
	 * Started by MyPanel on each highscore paint; the first tick sets delay and stops it.
	 */
	public Timer timer = new Timer(1000,this);
	private int delay=0;
	private HighScore highScore = HighScore.getInstance();


	public HighscoreState(MyPanel panel){
		this.panel = panel;
	}

	public void start(Graphics g){
		g.setFont(new Font(null, Font.BOLD,80));
		g.setColor(Color.BLUE);
		g.drawString("Highscore", 93,90);
		g.setFont(new Font(null, Font.BOLD,80));
		g.setColor(Color.orange);
		g.drawLine(panel.getWidth()/2, 120, panel.getWidth()/2, panel.getHeight());
		// Redrawn orange, offset 7 px right and 3 px down, over the blue copy.
		g.drawString("Highscore", 100,93);

		int counter =1;
		g.setFont(new Font(null, Font.BOLD,40));

		for(int i = highScore.size()-1;i>=0;i--){
			g.setColor(Color.ORANGE);
			g.drawString(counter+".",30,50*counter+100);
			g.drawString(highScore.get(i).getName(),90,50*counter+100);
			g.drawString(highScore.get(i).getScore()+"", 340,50*counter+100);
			counter++;
		}
	}//start()

	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public void actionPerformed(ActionEvent arg0) {
		delay = 1;
		timer.stop();

	}

}
