/*
 * Holds a projectile's position and speed; shoot starts false.
 */
package selsanix;

public class Bullet extends Charakter {

	public boolean shoot = false;

	public Bullet(int x, int y, int speed) {

		this.x = x;
		this.y = y;
		this.speed = speed;
	}

	public boolean isShoot() {
		return shoot;
	}

}
