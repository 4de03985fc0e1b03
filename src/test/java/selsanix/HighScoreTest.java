/*
 * Checks through the HighScore singleton that added scores stay sorted from lowest to highest, and
 * that load rereads only what store wrote.
 */
package selsanix;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

// highscore.txt liegt beim Test im Arbeitsverzeichnis target/ (pom.xml)
public class HighScoreTest {

	@Test
	public void ordnetNachScoreUndLiestGespeichertesWieder() throws Exception {
		Files.deleteIfExists(Paths.get("highscore.txt"));
		HighScore highScore = HighScore.getInstance();
		highScore.load();
		assertEquals(0, highScore.size(), "erster Start ohne Datei");

		highScore.add(new Score("Bea", 300));
		highScore.add(new Score("Alex", 50));
		// An empty name must survive the round trip through the file.
		highScore.add(new Score("", 125));
		highScore.store();
		// Added after store, so the following load, which clears the list first, must drop it.
		highScore.add(new Score("Nicht", 1));
		highScore.load();

		assertEquals(3, highScore.size());
		assertEquals("Alex:50", highScore.get(0).toString());
		assertEquals(":125", highScore.get(1).toString());
		assertEquals("Bea:300", highScore.get(2).toString());
		highScore.remove(0);
		// After the lowest entry is removed, the empty-named score is first.
		assertEquals("", highScore.get(0).getName());
	}

}
