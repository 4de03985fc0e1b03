/*
 * Paints the game's start menu onto a Graphics passed in by the caller. It draws a background
 * figure, a title in three colour layers, two menu entries and a small marker figure beside the
 * entry that the choice field selects. Most positions come from the panel's current width and
 * height, so the layout follows the panel size. As an ActionListener it only asks the panel to
 * repaint, so each event it receives leads to a fresh draw.
 */
package selsanix;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class StartMenue implements ActionListener{
    
    private MyPanel panel;              //Paneldeklaration
    /**
     * A value of 1 marks START and 2 marks HIGHSCORE. Any other value draws no marker.
     */
    public int choice;
    
    public StartMenue(MyPanel panel){
        this.panel=panel;
        // START is selected at first.
        this.choice=1;
        
    }     //Konstruktor
    
    /**
     * The background is drawn first so the text and marker end up on top of it. Rows use integer
     * division: with height 800, START's baseline is 50+800/4*2 = 450 and HIGHSCORE's is 650.
     */
    public void start(Graphics g){
    
        drawBackground(g);    
        
        //Title, drawn in three offset layers
        g.setColor(Color.BLUE);         
        // The same words are drawn blue, then green, then yellow, each 7 pixels lower, so every
        // later colour partly covers the one before.
        g.setFont(new Font(null, Font.BOLD, 70));
        g.drawString("SPACE", panel.getWidth()/2-120, panel.getHeight()/4-50);
        g.drawString("DEFENDER", panel.getWidth()/2-190, panel.getHeight()/4+50);
        
        g.setColor(Color.GREEN);         
        g.setFont(new Font(null, Font.BOLD, 70));
        g.drawString("SPACE", panel.getWidth()/2-120, panel.getHeight()/4-43);
        g.drawString("DEFENDER", panel.getWidth()/2-190, panel.getHeight()/4+57);
        
        g.setColor(Color.YELLOW);         
        g.setFont(new Font(null, Font.BOLD, 70));
        g.drawString("SPACE", panel.getWidth()/2-120, panel.getHeight()/4-36);
        g.drawString("DEFENDER", panel.getWidth()/2-190, panel.getHeight()/4+64);
        
        // No colour is set here, so the menu entries keep the yellow from the last title layer.
        g.setFont(new Font("Courier", Font.BOLD, 30));
        g.drawString("START", panel.getWidth()/2-44, 50+panel.getHeight()/4*2);             //draw Start
        g.drawString("HIGHSCORE", panel.getWidth()/2-80, 50+panel.getHeight()/4*3);         //draw Highscore
        
        g.setColor(Color.RED);
        g.setFont(new Font("Courier", Font.BOLD, 15));
        // These are fixed coordinates, so this line does not follow the panel size.
        g.drawString("Game Developer ALEX MUSTER", 300, 720);
        
        
        
        //choose Start
         
        if(this.choice==1){
        // The marker sits 30 pixels above the START baseline's row offset: with height 800 the
        // head spans y 420 to 458 beside the text at 450.
        g.setColor(Color.RED);              //draw Start marker Space man
        g.fillOval(101, 20+(panel.getHeight()/4*2), 38, 38);
        g.fillOval(100, 47+(panel.getHeight()/4*2), 13, 13);
        g.fillOval(127, 47+(panel.getHeight()/4*2), 13, 13);
        g.setColor(Color.GREEN);
        g.fillOval(104, 30+(panel.getHeight()/4*2), 32, 25);
        g.setColor(Color.RED);
        g.fillRect(104, 30+(panel.getHeight()/4*2), 32, 13);
        g.setColor(Color.white);
        g.setColor(Color.BLACK);
        g.fillOval(110, 30+(panel.getHeight()/4*2), 7, 7);
        g.fillOval(123, 30+(panel.getHeight()/4*2), 7, 7);
        }
        
        //choose HIGHSCORE
        
        if(this.choice==2){
        // This is the same figure moved to the HIGHSCORE row, so with height 800 its head starts
        // at y 620.
        g.setColor(Color.RED);              //draw HIgh Score Space man
        g.fillOval(101, 20+(panel.getHeight()/4*3), 38, 38);
        g.fillOval(100, 47+(panel.getHeight()/4*3), 13, 13);
        g.fillOval(127, 47+(panel.getHeight()/4*3), 13, 13);
        g.setColor(Color.GREEN);
        g.fillOval(104, 30+(panel.getHeight()/4*3), 32, 25);
        g.setColor(Color.RED);
        g.fillRect(104, 30+(panel.getHeight()/4*3), 32, 13);
        g.setColor(Color.white);
        g.setColor(Color.BLACK);
        g.fillOval(110, 30+(panel.getHeight()/4*3), 7, 7);
        g.fillOval(123, 30+(panel.getHeight()/4*3), 7, 7);
        }
    }     //draw Beginning Menue
    
    
    /**
     * All coordinates are fixed. The polygon's x starts at -20, so its left tip falls outside the
     * panel.
     */
    private void drawBackground(Graphics g){
        
        //-----------Draw Galaxy Star-------------//
        int [] figurX = {-20, 40, 100, 40};
        int [] figurY = {720, 600, 720, 681}; 
        g.setColor(Color.GREEN);                //set color Galaxie-Star
        g.drawPolygon(figurX, figurY, 4);       //draw Galaxie-Star
        
        //------------Draw Red Man----------------//
        g.setColor(Color.RED);              //draw Space man
        // This is the marker figure at exactly three times its size, for example 114 against 38
        // for the head and 21 against 7 for the eyes.
        g.fillOval(453, 3, 114, 114);
        g.fillOval(450, 81, 39, 39);
        g.fillOval(531, 81, 39, 39);
        g.setColor(Color.GREEN);
        g.fillOval(462, 30, 96, 75);
        g.setColor(Color.RED);
        g.fillRect(462, 30, 96, 39);
        g.setColor(Color.white);
        g.setColor(Color.BLACK);
        g.fillOval(480, 30, 21, 21);
        g.fillOval(519, 30, 21, 21);
        
    }
    
    @Override
    public void actionPerformed(ActionEvent e){
       
            
            panel.repaint();
        
        
    }
    
    
    
}
