/*
 * Player ship whose four-point outline is stored relative to its position and shifted by the
 * current x and y on every draw.
 */
package selsanix;

import java.awt.Color;
import java.awt.Graphics;

public class Player extends Charakter {

    public boolean moveRight, moveLeft;
    public int[] playerX = {0,20,40,20};
    public int[] playerY = {40,0,40,27};

    public Player(int x, int y, int speed) {

        this.x = x;
        this.y = y;
        this.speed = speed;
    }

    public void draw(Graphics g) {
        int[] tempX = new int[4];
        int[] tempY = new int[4];

        for(int i=0;i<4;i++) {
            tempX[i] = playerX[i]+x;
            tempY[i] = playerY[i]+y;
        }
        g.setColor(Color.GREEN);
        g.drawPolygon(tempX, tempY, 4);


    }

}
