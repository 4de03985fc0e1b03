/*
 * Plays the game end to end through MyPanel the way a user would. taste sends key presses and
 * releases to the panel, bilder paints frames into an offscreen image, and feld and setze read or
 * overwrite private fields of the panel and its GameState by reflection. Every test starts from an
 * empty high score list and a fresh panel, and several stop the GameState timer they started.
 */
package selsanix;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Spielt über MyPanel wie ein Spieler: Tasten auf das Panel, Bilder von GameState in ein Image
public class SpielTest {

	private MyPanel panel;
	private GameState spiel;
	/**
	 * Matches the size set on the panel in neuesSpiel.
	 */
	private BufferedImage bild = new BufferedImage(600, 740, BufferedImage.TYPE_INT_RGB);

	@BeforeEach
	public void neuesSpiel() throws Exception {
		// Without the file, load clears the singleton's list, so entries added by earlier tests do
		// not leak into this one.
		Files.deleteIfExists(Paths.get("highscore.txt"));
		HighScore.getInstance().load();
		panel = new MyPanel();
		panel.setSize(600, 740);
		// Taken from the panel rather than created, so key handling and painting act on the same
		// GameState.
		spiel = (GameState) feld(panel, "gameState");
	}

	private void taste(int code) {
		// Each press is followed by its release, so the panel sees a complete keystroke and no key
		// stays held.
		panel.keyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
		panel.keyReleased(new KeyEvent(panel, KeyEvent.KEY_RELEASED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
	}

	/**
	 * One paint call advances the game by one frame; levelSpielen sees time drop by exactly one
	 * per call.
	 */
	private void bilder(int anzahl) {
		for(int i = 0; i < anzahl; i++)
			panel.paint(bild.getGraphics());
	}

	private int zahl(String name) throws Exception {
		// The cast only works for fields holding an Integer.
		return (Integer) feld(spiel, name);
	}

	// schießt und zeichnet, bis ein Alien getroffen ist
	private void schiessenBisTreffer() throws Exception {
		// The cap of 600 keeps the loop finite if no shot ever lands; the caller's assertion then
		// fails instead.
		for(int i = 0; i < 600 && zahl("hitCounter") == 0; i++) {
			taste(KeyEvent.VK_SPACE);
			bilder(1);
		}
	}

	private void levelFertig() throws Exception {
		// Thirty hits end a level on the next frame, as levelGeschafftGibtBonusUndSchnellereAliens
		// confirms through level and win.
		setze(spiel, "hitCounter", 30);
		bilder(1);
	}

	private void bossLevel() throws Exception {
		taste(KeyEvent.VK_ENTER);
		// Jumps to level 5 and completes it, so the following Enter and Space start the boss
		// stage, which the boss tests recognise by time 10000.
		setze(spiel, "level", 5);
		levelFertig();
		taste(KeyEvent.VK_ENTER);
		taste(KeyEvent.VK_SPACE);
	}

	@Test
	public void startMenueWechseltMarkerUndOeffnetBildschirme() throws Exception {
		StartMenue menue = (StartMenue) feld(panel, "startMenue");
		taste(KeyEvent.VK_DOWN);
		assertEquals(2, menue.choice);
		taste(KeyEvent.VK_UP);
		assertEquals(1, menue.choice);
		taste(KeyEvent.VK_DOWN);
		taste(KeyEvent.VK_ENTER);
		assertEquals(2, panel.state);
		bilder(1);
		taste(KeyEvent.VK_ENTER);
		assertEquals(2, panel.state, "erst nach einer Sekunde zurück");
		// Enter on this screen is ignored during its first second; sleeping 1.3 s passes that
		// limit.
		Thread.sleep(1300);
		taste(KeyEvent.VK_ENTER);
		assertEquals(0, panel.state);
		taste(KeyEvent.VK_UP);
		taste(KeyEvent.VK_ENTER);
		assertEquals(1, panel.state);
	}

	@Test
	public void levelSpielen() throws Exception {
		taste(KeyEvent.VK_ENTER);
		bilder(1);
		assertFalse(spiel.run);
		taste(KeyEvent.VK_SPACE);
		assertTrue(spiel.run && spiel.timer.isRunning());
		int zeit = zahl("time");
		bilder(10);
		assertEquals(zeit - 10, zahl("time"));
		// In level 1 the aliens move one step right per frame; in level 2 it is two per frame.
		assertEquals(10, zahl("alienMoveX"));

		for(int i = 0; i < 7; i++)
			taste(KeyEvent.VK_SPACE);
		// Seven presses without painting in between leave only five bullets flying.
		int fliegend = 0;
		for(Bullet b : (Bullet[]) feld(spiel, "bullet"))
			if(b.isShoot())
				fliegend++;
		assertEquals(5, fliegend);

		Player player = (Player) feld(spiel, "player");
		panel.moveLeft = true;
		bilder(60);
		// Sixty frames to the left stop at x 15 and 100 frames to the right stop at x 560, so both
		// edges clamp the player.
		assertEquals(15, player.x);
		panel.moveLeft = false;
		panel.moveRight = true;
		bilder(100);
		assertEquals(560, player.x);
		panel.moveRight = false;
		spiel.timer.stop();
	}

	@Test
	public void getroffenesAlienVerschwindetUndZaehlt() throws Exception {
		taste(KeyEvent.VK_ENTER);
		schiessenBisTreffer();
		int treffer = zahl("hitCounter");
		assertTrue(treffer > 0);
		// Each hit scores 25 in level 1, and 50 in level 2.
		assertEquals(25 * treffer, zahl("score"));
		int weg = 0;
		for(Alien a : (Alien[]) feld(spiel, "alien"))
			if(!a.isViseble)
				weg++;
		assertEquals(treffer, weg);
		spiel.timer.stop();
	}

	@Test
	public void aliensWendenAmRandUndSinken() throws Exception {
		taste(KeyEvent.VK_ENTER);
		taste(KeyEvent.VK_SPACE);
		bilder(60);
		// After 60 frames the swarm has reached its right turning point and has dropped; ten more
		// frames bring alienMoveX from 60 back to 50.
		assertEquals(60, zahl("alienMoveX"));
		assertTrue(zahl("alienMoveY") > 0);
		bilder(10);
		assertEquals(50, zahl("alienMoveX"), "nach der Wende nach links");
		spiel.timer.stop();
	}

	@Test
	public void levelGeschafftGibtBonusUndSchnellereAliens() throws Exception {
		taste(KeyEvent.VK_ENTER);
		taste(KeyEvent.VK_SPACE);
		int zeit = zahl("time");
		levelFertig();
		// The score is still 0 here, so the whole score is the bonus: twice the remaining time.
		assertEquals(zeit * 2, zahl("score"));
		assertEquals(2, zahl("level"));
		assertTrue(spiel.win);
		assertFalse(spiel.run || spiel.timer.isRunning());

		taste(KeyEvent.VK_SPACE);
		// Space is ignored until Enter opens the next level, which resets the clock to 3500.
		assertFalse(spiel.run, "Space startet erst nach Enter");
		taste(KeyEvent.VK_ENTER);
		assertFalse(spiel.win);
		assertEquals(3500, zahl("time"));
		setze(spiel, "hitCounter", 0);
		int score = zahl("score");
		taste(KeyEvent.VK_SPACE);
		bilder(1);
		assertEquals(2, zahl("alienMoveX"));
		schiessenBisTreffer();
		assertEquals(score + 50 * zahl("hitCounter"), zahl("score"));
		spiel.timer.stop();
	}

	@Test
	public void bossTrefferUndSchuesse() throws Exception {
		bossLevel();
		assertEquals(10000, zahl("time"));
		int score = zahl("score");
		bossTreffer();
		// One boss hit lowers bossHP to 319 and adds 1000 points.
		assertEquals(319, zahl("bossHP"));
		assertEquals(score + 1000, zahl("score"));

		bossSchussAufSpieler();
		bilder(1);
		// A boss shot placed on the player costs one life within a frame.
		assertEquals(4, zahl("lives"));

		setze(spiel, "lives", 1);
		// With one life left, the next hit ends the game as a loss.
		bossSchussAufSpieler();
		bilder(2);
		assertTrue(spiel.gameOver);
		assertFalse(spiel.win || spiel.run);
	}

	private void bossSchussAufSpieler() throws Exception {
		Player player = (Player) feld(spiel, "player");
		// geschoss holds the boss's shots, separate from the player's bullet array.
		Bullet schuss = ((Bullet[]) feld(spiel, "geschoss"))[0];
		schuss.shoot = true;
		schuss.x = player.x + 5;
		schuss.y = 630;
	}

	// ein Geschoss mitten in den Boss, der sich im nächsten Bild höchstens 25 bewegt
	private void bossTreffer() throws Exception {
		Bullet kugel = ((Bullet[]) feld(spiel, "bullet"))[0];
		kugel.shoot = true;
		// Offsetting 285 by bossMove keeps the shot on the boss wherever it has moved, at height
		// 210.
		kugel.x = 285 + zahl("bossMove");
		kugel.y = 210;
		bilder(1);
	}

	@Test
	public void bossBesiegtGibtLebenAlsPunkteUndSieg() throws Exception {
		bossLevel();
		setze(spiel, "bossHP", 11);
		setze(spiel, "lives", 2);
		// bossHP 11 and hitCounter 29 leave the boss one hit from defeat.
		setze(spiel, "hitCounter", 29);
		int score = zahl("score");
		bossTreffer();
		bilder(4);		// das vierte Bild nach dem Sieg, wie beim Wiederherstellen des Fensters
		assertEquals(0, zahl("lives"));
		// Worked example: 1000 for the hit, 50000 for the win, and 14000 for each of the two
		// lives, which are turned into points and drop to 0.
		assertEquals(score + 1000 + 50000 + 2 * 14000, zahl("score"));
		assertTrue(spiel.win && spiel.gameOver);
		assertFalse(spiel.timer.isRunning());
	}

	private void aliensAmBoden() throws Exception {
		taste(KeyEvent.VK_ENTER);
		taste(KeyEvent.VK_SPACE);
		// alienMoveY 440 is deep enough that a single frame ends the game.
		setze(spiel, "alienMoveY", 440);
		bilder(1);
	}

	@Test
	public void aliensAmBodenBeendenSpiel() throws Exception {
		aliensAmBoden();
		assertTrue(spiel.gameOver);
		assertFalse(spiel.run || spiel.timer.isRunning());
		// After game over, neither movement nor Space restarts the level.
		taste(KeyEvent.VK_LEFT);
		taste(KeyEvent.VK_SPACE);
		assertFalse(spiel.run || spiel.timer.isRunning(), "Links oder Space nach Game Over");
	}

	@Test
	public void zwoelfEintraegeNehmenNiedrigerenScoreNichtAuf() throws Exception {
		HighScore highScore = HighScore.getInstance();
		for(int i = 1; i <= 12; i++)
			highScore.add(new Score("P" + i, 1000 * i));
		aliensAmBoden();
		// All twelve entries score above this game, so no name is asked for, Enter goes straight
		// to state 2, and the game is reset.
		taste(KeyEvent.VK_ENTER);		// ohne Dialog: headless gäbe er eine HeadlessException
		assertEquals(2, panel.state);
		assertEquals(12, highScore.size());
		assertEquals("P1:1000", highScore.get(0).toString());
		assertFalse(spiel.gameOver);
		assertEquals(0, spiel.getScore());
	}

	static Object feld(Object o, String name) throws Exception {
		// getDeclaredField looks only at the object's own class, so inherited fields are not found
		// this way.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static void setze(Object o, String name, Object wert) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		// Field.set unboxes an Integer argument for int fields.
		f.set(o, wert);
	}

}
