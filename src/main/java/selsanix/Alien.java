/*
 * Character with a visibility flag that a player bullet hit clears.
 */
package selsanix;

public class Alien extends Charakter {

	public boolean isViseble = true;
	public boolean moveRight = false;
	public boolean moveLeft = false;
	
	public Alien(int x, int y, int speed) {

		this.x = x;
		this.y = y;
		this.speed = speed;
	}

}
