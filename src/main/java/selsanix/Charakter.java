/*
 * Base class giving Alien and Player a position and speed.
 */
package selsanix;

public class Charakter {

    public int x,y, speed;
}
