/*
 * Loads the stored highscores, then opens a fixed 600 by 740 window holding a MyPanel; main just
 * builds the frame.
 */
package selsanix;

import java.awt.Dimension;

import javax.swing.JFrame;

public class MyFrame extends JFrame {

    public MyFrame(){

        HighScore highscore = HighScore.getInstance();
        highscore.load();

        this.setTitle("Space Defender");
        this.add(new MyPanel());
        this.setResizable(false);
        this.getContentPane().setPreferredSize(new Dimension(600, 740));
        this.pack();
        this.setLocationRelativeTo(null);
        this.setVisible(true);
        this.setDefaultCloseOperation(EXIT_ON_CLOSE);

    }

    public static void main(String[] args) {

        new MyFrame();

    }

}
