/*
 * Holds all in-game state and advances it while drawing: each time the panel paints, start(g)
 * moves, hit-tests and draws everything for one frame, and the Swing timer only triggers repaints.
 * Player and boss bullets come from fixed pools that are reused: an idle bullet is parked at its
 * launcher, and a fired one moves until it leaves its range or hits. Levels 1 to 5 march a grid of
 * 30 aliens, and nextLevel switches to the boss once level reaches 6. levelUp, gameOver and win
 * clear run and stop the timer, and MyPanel's Enter key then calls nextLevel or reset.
 */
package selsanix;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.Timer;

public class GameState implements ActionListener {

    /**
     * The boss; its x follows the boss offset so parked boss bullets sit beneath it, and speed 25
     * is the pixels it moves per moving frame.
     */
    private Alien xydaxelon;
    
    /**
     * Upper bound of the per-frame random roll; the boss fires when the roll equals 10, so a 1 in
     * 170 chance per frame, later 1 in 30.
     */
    private int dice = 170;
    /**
     * Also the health bar width in pixels: 330 fills the 330-wide white bar, and each hit removes
     * 11, so 30 hits empty it.
     */
    private int bossHP;
    /**
     * Horizontal offset added to every boss drawing coordinate and to its hit box.
     */
    private int bossMove;
    private int shootRan;
    private int BOSSSHOOTS = 10;
    private Bullet[] geschoss = new Bullet[BOSSSHOOTS];
    /**
     * Direction code: 0 stays, 1 moves right, 2 moves left; moveDelay counts frames until it is
     * re-rolled.
     */
    private int move;
    private int moveDelay;

    private Player player = new Player(280,  640,  7);
    private int PLAYERSHOOTS = 5;
    private Bullet[] bullet = new Bullet[PLAYERSHOOTS];

    private int ALIENS = 30;
    private Alien[] alien = new Alien[ALIENS];

    /**
     * Shared offset of the whole alien grid; each alien's own x and y only give its grid slot.
     */
    private int alienMoveX, alienMoveY;
    private boolean alienRight, alienLeft;

    public boolean gameOver, win;
    private boolean boss;
    private int level, lives, score;
    private int time = 3500;
    /**
     * Counts aliens destroyed; reaching 30 clears the level.
     */
    private int hitCounter;
    private MyPanel panel;
    
    public boolean start = true;
    public Timer timer;
    /**
     * Integer division gives 16 ms, roughly 62 repaints per second.
     */
    private int delay = 1000 / 60;
    /**
     * True only while play is live; false before the first key and after a level ends.
     */
    public boolean run;
    public GameState(MyPanel panel){
        this.panel = panel;
        // Spielstart
        gameOver = false;
        win = false;
        boss = false;
        level = 1;
        lives = 5;
        score = 0;
        hitCounter = 0;
        bossHP = 330;
        move = 0;
        moveDelay = 0;
        bossMove = 0;
        alienRight = true;
        alienLeft = false;
        run=false;
        xydaxelon = new Alien(245, 170, 25);


        //erstellen alien array
        for(int i = 0;i<ALIENS;i++){
            alien[i] = new Alien(50,50,1);
        }

        // erstellen Player geschosse
        for(int i = 0; i< PLAYERSHOOTS; i++){
            bullet[i] = new Bullet(player.x-5, 630, 8);
        }
        // erstellen bossb geschosse
        for(int i = 0; i< BOSSSHOOTS; i++){
            geschoss[i] = new Bullet(xydaxelon.x+40, 175, 5);
        }

        // The first boss fight starts with one boss bullet already in flight.
        geschoss[1].shoot = true;
        timer = new Timer(delay, this);

    } // GameState()


    public void start(Graphics g){

        player.draw(g);

        // wenn eine Taste gedrückt wurde, erzeuge Kugeln
        drawBullets(g);


        g.setColor(Color.BLUE);
        if(!boss) {
            g.setFont(new Font("Courier", Font.BOLD, 25));
            g.drawString("Level " + level, 440, 30);
            createAliens(g);
        } else {
            g.setColor(Color.BLUE);
            g.setFont(new Font("Courier", Font.BOLD, 25));
            g.drawString("Level Boss", 440, 30);
            createBoss(g);
        }
        // Wenn alle Aliens zerstört wurden, gehe ein Level weiter
        if(hitCounter == ALIENS && !boss )
            levelUp(g);

        g.setColor(Color.BLUE);
        g.setFont(new Font("Courier", Font.BOLD,25));
        g.drawString("Score : "+score, 30,30);
        g.drawString("Time: "+time,250,30);
        // Decreases once per painted frame; what remains sets the levelUp bonus.
        time--;
        if(start) {
            g.setColor(Color.white);
            g.setFont(new Font("Courier", Font.BOLD, 25));
            g.drawString("Use Arrow Key to Move", 130, 350);
            g.drawString("Space or UP to shoot", 140, 380);
        }


        // The clamp applies on the following frame: at x 557 with speed 7 the ship moves to 564,
        // then the next frame sets it to 560.
        if(panel.moveRight) {
            if(player.x >= 560)
                player.x = 560;
            else
                moveRight();
        }

        if(panel.moveLeft) {
            if(player.x <= 15)
                player.x = 15;
            else
                moveLeft();
        }

        // Once the boss is dead, each frame turns one remaining life into 14000 points, so 3 lives
        // left give 42000 over three frames, then win runs.
        if(bossHP <= 0) {
            if(lives == 0)
                win(g);
            else {
                System.out.println(score);
                score += 14000;
                lives--;
            }
        }

    } // start()


    /**
     * Also sets gameOver, so MyPanel's Enter handler goes to highscore entry and reset instead of
     * nextLevel.
     */
    private void win(Graphics g) {
        g.setColor(Color.GREEN);
        g.setFont(new Font("serif", Font.BOLD, 40));
        g.drawString("You WON", 220, 350);
        g.drawString("Score : "+score,190,400);
        g.setFont(new Font("serif", Font.BOLD, 20));
        g.drawString("Press enter to reset",220,450);

        run= false;
        win = true;
        gameOver = true;
        boss = false;
        hitCounter = 0;
        timer.stop();

    } // win()

    // Punkte für Levelfortschritt
    private void levelUp(Graphics g) {
        // Bonus uses the remaining time, e.g. 3000 ticks left at level 2 add 3000*2*2 = 12000.
        score += time * level * 2 ;
        g.setColor(Color.GREEN);
        g.setFont(new Font("Courier", Font.BOLD,25));
        g.drawString("Level Cleared",190,350);
        g.drawString("Score : ",210,380);
        g.drawString(""+score,320, 380);
        g.drawString("Press enter for next level", 120,410);

        level++;
        hitCounter = 0;
        run = false;
        // Setting win makes MyPanel ignore game keys until Enter calls nextLevel.
        win = true;
        timer.stop();

    } // levelUp()


    private void gameOver(Graphics g){
        g.setColor(Color.RED);
        g.setFont(new Font("serif", Font.BOLD, 25));
        g.drawString("GAME OVER", 220, 350);
        g.drawString("Score : "+score,230,380);
        g.setFont(new Font("serif", Font.BOLD, 20));
        g.drawString("Press enter to reset",220,410);

        run=false;
        gameOver = true;
        timer.stop();

    } // gameOver()


    // Spieler-Geschosse
    private void drawBullets(Graphics g) {
        for(int i=0;i<PLAYERSHOOTS;i++){

            // A bullet that is not in flight rides with the ship, 15 px right of its x; a fired
            // one climbs until y drops to 50 or below, then returns to idle.
            if(!bullet[i].isShoot()){
                bullet[i].x = player.x+15;
                bullet[i].y = 630 ;
            }
            else if(bullet[i].y >50)
                bulletMoveUp(i);

            else
                bullet[i].shoot = false;

            g.drawOval(bullet[i].x, bullet[i].y, 10, 10);
        }

    } // drawBullets(g)

    // Aliens
    private void createAliens(Graphics g) {
        int row = 1;
        int collum = 1;


        if(alienRight && run) {
            // The grid moves by alien 1's speed, which nextLevel sets to the level number, so
            // level 3 moves 3 px per frame.
            alienMoveX+= alien[1].speed;
        }

        if(alienLeft && run) {
            alienMoveX -= alien[1].speed;
        }

        for(int i=0;i<ALIENS;i++){
            // Slots are multiples of 50: columns 1 to 10 give x 50 to 500, and rows 1 to 3 give y
            // 50, 100 and 150.
            int tempX = alien[i].x*collum;
            int tempY = alien[i].y*row;

            g.setColor(Color.RED);
            // Hit test runs even for hidden aliens; hitAlien itself skips those already destroyed.
            hitAlien(i, tempX+alienMoveX, tempY+alienMoveY);

            if(alien[i].isViseble) {

                g.setColor(Color.RED);
                g.fillOval(1+tempX+alienMoveX, tempY+alienMoveY, 38, 38);
                g.fillOval(tempX+alienMoveX, 27+tempY+alienMoveY, 13, 13);
                g.fillOval(27+tempX+alienMoveX, 27+tempY+alienMoveY, 13, 13);

                g.setColor(Color.GREEN);
                g.fillOval(4+tempX+alienMoveX, 10+tempY+alienMoveY, 32, 25);

                g.setColor(Color.RED);
                g.fillRect(4+tempX+alienMoveX, 10+tempY+alienMoveY, 32, 13);
                g.setColor(Color.white);


                g.setColor(Color.BLACK);
                g.fillOval(10+tempX+alienMoveX, 10+tempY+alienMoveY, 7,7);
                g.fillOval(23+tempX+alienMoveX, 10+tempY+alienMoveY, 7,7);
            }

            collum++;
            // Index 9 and index 19 end the first and second rows, so each row holds 10 aliens.
            if(i==ALIENS/3*2-1 || i == ALIENS/3 -1) {
                row++;
                collum=1;
            }

            // Edge checks ignore visibility, so destroyed aliens still turn the grid; the three
            // aliens in the outer column each add 5, dropping the grid 15 px at a turn.
            if(tempX+alienMoveX >=560){
                alienRight = false;
                alienLeft = true;
                alienMoveY+=5;
            }
            if(tempX+alienMoveX <= 0){
                alienRight = true;
                alienLeft = false;
                alienMoveY +=5;
            }

            //Wenn Alien Boden berürt-> GAME OVER
            if(tempY+alienMoveY >= 590 && alien[i].isViseble)
                gameOver(g);
        }

    } // createAliens(g)

    // Boss
    private void createBoss(Graphics g) {

        int[] x = {262, 320, 317, 312, 308, 304, 300, 296, 292, 288, 284, 280, 276, 272, 268, 262};
        int[] y = {216, 216, 224, 218, 224, 218, 224, 218, 224, 218, 224, 218, 224, 218, 224, 218};
        int[] eyeX = {290, 254, 328};
        int[] eyeY = {210, 170, 170};

        int[] tempX = new int[16];
        int[] tempEye = new int[3];

        // A new random roll is made every frame, for shooting and for the movement choice.
        Random zufall = new Random();
        shootRan = zufall.nextInt(dice);
        // The direction is re-rolled every 6 frames, and 0, 1 or 2 are equally likely.
        if(moveDelay == 6) {
            move = zufall.nextInt(3);
            moveDelay = 0;
        }

        if(move == 1) {
            // At the right limit the boss steps back once and reverses instead of leaving the 600
            // px field; the left branch mirrors this at 0.
            if(328+bossMove >= 600) {
                bossMove -= xydaxelon.speed;
                move = 2;
            } else
                bossMove+=xydaxelon.speed;
        }

        if(move == 2) {
            if(252+bossMove <= 0) {
                bossMove += xydaxelon.speed;
                move = 1;
            } else
                bossMove-=xydaxelon.speed;
        }
        moveDelay++;


        for(int i=0;i<16;i++) {

            tempX[i] = x[i]+bossMove;
        }

        for(int i=0;i<3;i++) {
            tempEye[i] = eyeX[i]+bossMove;
        }

        // Gives x = 242 + bossMove, so parked boss bullets spawn at 282 + bossMove.
        xydaxelon.x = tempX[1]-78;

        // Boss hit box starts at 250 + bossMove, is 80 px wide and spans y 170 to 250.
        hitBoss(250+bossMove);

        // Wenn Zufallszahl == 10 schiese Geschoss
        if(shootRan == 10) {

            // Fires the first idle boss bullet; setting i to the pool size ends the loop, and if
            // none is idle this roll is lost.
            for(int i = 0; i< BOSSSHOOTS; i++){
                if(!geschoss[i].shoot) {
                    geschoss[i].shoot = true;
                    i = BOSSSHOOTS;
                }
            }
        }

        if(lives == 0 && bossHP > 0)
            gameOver(g);

        g.drawString("Lives", 10, 720);
        g.setColor(Color.white);
        g.fillRect(250, 40, 330, 30);
        g.setColor(Color.RED);
        // One red circle per remaining life, 30 px apart.
        for(int i =0;i<lives;i++){
            g.fillOval(100+i*30, 700, 25,25);
        }
        g.fillRect(250,40,bossHP,30);

        g.setFont(new Font("Courier", Font.BOLD,30));
        g.drawString("XYDAXELON", 40, 65);

        g.fillOval(252+bossMove, 170, 76, 76);
        g.fillOval(250+bossMove, 224, 26, 26);
        g.fillOval(304+bossMove, 224, 26, 26);

        g.setColor(Color.BLACK);
        g.fillOval(258+bossMove, 190, 64, 50);
        g.setColor(Color.RED);
        g.fillRect(258+bossMove, 190, 64, 26);
        g.setColor(Color.white);

        g.fillPolygon(tempX, y, 16);

        g.setColor(Color.BLACK);
        g.fillOval(270+bossMove, 190, 14,14);
        g.fillOval(296+bossMove, 190, 14,14);

        // Eye colour marks the phase: gray above 220 HP, blue from 220 down to 110 with the faster
        // fire rate, orange at 110 or below with boss bullets falling at 10 px per frame.
        if(bossHP > 220)
            g.setColor(Color.GRAY);
        if(bossHP <= 220 && bossHP >= 110) {
            g.setColor(Color.BLUE);
            if(bossHP <= 220)
                dice = 30;
        }
        if(bossHP <= 110) {
            g.setColor(Color.ORANGE);
            for(int i =0; i< BOSSSHOOTS; i++){
                geschoss[i].speed = 10;
            }
        }
        g.fillPolygon(tempEye, eyeY, 3);

        drawGeschoss(g);

    } // createBoss(g)


    private void drawGeschoss(Graphics g) {

        for(int i = 0; i< BOSSSHOOTS; i++){

            // Tested before moving, so a hit uses last frame's position; parked bullets at y 175
            // never reach the player's band.
            hitPlayer(i, geschoss[i].x ,geschoss[i].y);

            if(geschoss[i].shoot) {
                if(geschoss[i].y < 700)
                    geschossMovedown(i);
                else
                    geschoss[i].shoot = false;
            } else {
                // An idle boss bullet is parked under the boss until it is fired.
                geschoss[i].x = xydaxelon.x+40;
                geschoss[i].y = 175;
            }

            g.setColor(Color.YELLOW);
            g.fillOval(geschoss[i].x, geschoss[i].y, 15,15);

        }

    } // drawGeschoss(g)



    private void hitAlien(int i, int x, int y) {
        for(int kugel = 0; kugel < PLAYERSHOOTS; kugel++) {
            // Box overlap of the 10 px bullet with the 40 px alien, counted only while the alien
            // is still visible.
            if(bullet[kugel].x+10 >= x && bullet[kugel].x <= x+40
                    && bullet[kugel].y+10 >= y && bullet[kugel].y <= y+40
                    && alien[i].isViseble) {
                alien[i].isViseble =false;
                bullet[kugel].shoot = false;
                hitCounter++;
                score +=25*level;
            }
        }

    } // hitAlien(i, x, y)



    private void hitBoss(int x) {
        for(int kugel = 0; kugel < PLAYERSHOOTS; kugel++) {
            // The bossHP check stops hits from counting once the boss is dead; the killing hit
            // adds 50000 on top of 1000.
            if (bossHP > 0 && bullet[kugel].x + 10 >= x && bullet[kugel].x <= x + 80
                    && bullet[kugel].y + 10 >= 170 && bullet[kugel].y <= 250) {
                bullet[kugel].shoot = false;
                bossHP -= 11;
                hitCounter++;
                score += 1000;
                if (bossHP <= 0)
                    score += 50000;
            }
        }

    } // hitBoss(x)


    private void hitPlayer(int i, int x, int y){
        // Player box spans 40 px from player.x and y 630 to 680; a hit costs one life.
        if(x+15 >=player.x && x <= player.x+40 && y+15 >= 630 && y<=680) {
            geschoss[i].shoot = false;
            lives--;
        }

    } // hitplayer(i, x, y)

    /**
     * bereitet das nächste Level vor
     */
    public void nextLevel() {
        if(!boss) {
            for (int i = 0; i < ALIENS; i++) {
                // New aliens take the level number as speed, which sets how fast the grid marches.
                alien[i] = new Alien(50, 50, level);
            }
        }

        for(int i = 0; i< PLAYERSHOOTS; i++){
            bullet[i] = new Bullet(player.x, 630, 8);
        }
        // After level 5 is cleared, level becomes 6 and the boss replaces the alien grid with a
        // longer timer.
        if(level ==6) {
            boss= true;
            time = 10000;
        }
        else
            time = 3500;

        panel.repaint();
        // The grid restarts at its base slots.
        alienMoveX = 0;
        alienMoveY = 0;

    } // nextLevel()


    /**
     * Restores the starting values for a new game, including the boss fire-rate bound.
     */
    public void reset() {
        for(int i = 0;i<ALIENS;i++){
            alien[i] = new Alien(50,50, 1);
        }

        for(int i = 0; i< PLAYERSHOOTS; i++){
            bullet[i] = new Bullet(player.x, 630, 8);
        }
        for(int i = 0; i< BOSSSHOOTS; i++){
            geschoss[i] = new Bullet(xydaxelon.x+40, 175, 5);
        }


        panel.repaint();


        // Spielwerte zurücksetzen
        time = 3500;
        score = 0;
        bossHP = 330;
        hitCounter = 0;
        alienMoveX = 0;
        alienMoveY = 0;
        level = 1;
        dice = 170;
        lives = 5;
        gameOver= false;
        win = false;
        boss = false;

    } // reset()

    public int getScore(){
        return score;
    }

    private void moveLeft(){
        player.x -= player.speed;

    } // moveLeft()


    private void moveRight(){
        player.x += player.speed;

    } // moveRight()


    public void bulletMoveUp(int i){
        bullet[i].y-= bullet[i].speed;

    } // bulletMoveUp(i)

    public void geschossMovedown(int i){
        geschoss[i].y+= geschoss[i].speed;

    } // geschossMoveDown(i)


    /**
     * Launches the first idle player bullet, so at most 5 are in flight and extra presses do
     * nothing.
     */
    public void shoot(){
        for(int i=0;i<PLAYERSHOOTS;i++){
            if(!bullet[i].shoot){
                bullet[i].shoot = true;
                i = PLAYERSHOOTS;
            }
        }

    } // shoot()


    /**
     * Timer tick only requests a repaint; all updates happen in start(g) during painting.
     */
    public void actionPerformed(ActionEvent arg0) {
        panel.repaint();

    } // actionPerfomed(e)

} // GameState
