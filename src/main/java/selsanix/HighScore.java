package selsanix;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class HighScore {

	private static HighScore instance = new HighScore();
	private Path datei = Paths.get("highscore.txt");		// im Arbeitsverzeichnis, eine Zeile "name:score" je Eintrag
	private List<Score> scores = new ArrayList<Score>();

	private HighScore() {
	}

	public static HighScore getInstance() {
		return instance;
	}

	// aufsteigend nach Score: get(0) ist der niedrigste, der letzte der höchste
	public void add(Score score) {
		scores.add(score);
		// Sorting after every add keeps index 0 the lowest score, so remove(0) drops the lowest.
		scores.sort(Comparator.comparingInt(Score::getScore));
	}

	public Score get(int i) {
		return scores.get(i);
	}

	public void remove(int i) {
		scores.remove(i);
	}

	public int size() {
		return scores.size();
	}

	// liest die gespeicherten Scores; beim ersten Start gibt es noch keine Datei
	public void load() {
		// Clearing first makes load replace the list, so entries added but not stored are lost.
		scores.clear();
		if(!Files.exists(datei))
			return;
		try {
			for(String zeile : Files.readAllLines(datei))
				add(new Score(zeile));
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

	public void store() {
		List<String> zeilen = new ArrayList<String>();
		for(Score score : scores)
			zeilen.add(score.toString());
		try {
			// Overwrites the whole file, lowest score first.
			Files.write(datei, zeilen);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

}
