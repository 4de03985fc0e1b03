package selsanix;

public class Score {
	private String spieler;
	private int score;

	public Score(String spieler, int score){
		this.spieler = spieler == null ? "" : spieler;	// Abbrechen im Namensdialog gibt null
		this.score = score;
	}
	
	// erwartet das Format "name:score"
	public Score(String text) {
		// The lookahead splits only at the last colon: "a:b:120" gives name "a:b" and score 120.
		String[] parts = text.split(":(?=[^:]*$)");	// am letzten ":", der Name darf ":" enthalten
		spieler = parts[0];
		try{
			// A non-numeric score leaves score at 0.
			score = Integer.parseInt(parts[1]);
		}catch(NumberFormatException e){
			
		}
	}
	
	public String toString(){
		return spieler+":"+score;
	}
	public String getName(){
		return spieler;
	}
	public int getScore(){
		return score;
	}
}
