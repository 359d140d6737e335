/*
 * Fills the three places with 300, 200 and 100, then loses games with set scores. Each score above
 * the lowest place goes in at its rank and pushes the places below it down by one. A score under
 * all three leaves the table unchanged.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ScoreTableTest
{
	private static void lose(int score) throws Exception
	{
		Game.newGame();
		ehelper.score=score;
		ehelper.life=-1;
		Game.waitFor(() -> ehelper.gameover==-1);
		// FIRE after game over leads to the table screen, or to the main menu when the score
		// misses the table.
		Game.action(Canvas.FIRE);
	}
	private static void assertPlace(int place, String nick, int score)
	{
		assertEquals(nick, ehelper.highscores[place].nick);
		assertEquals(score, ehelper.highscores[place].score);
	}

	@Test
	public void scoresGoInAtTheirPlaceAndShiftTheLowerOnesDown() throws Exception
	{
		Game.toMenu(false);
		ehelper.user_name="Bob";
		for (int i=0; i<3; i++) ehelper.highscores[i].score=300-100*i;
		lose(250);
		assertEquals(10, ehelper.status);
		assertPlace(0, "unknown", 300);
		assertPlace(1, "Bob", 250);
		assertPlace(2, "unknown", 200);
		Game.action(Canvas.FIRE);
		assertEquals(1, ehelper.status);
		lose(400);
		assertPlace(0, "Bob", 400);
		assertPlace(1, "unknown", 300);
		assertPlace(2, "Bob", 250);
		Game.action(Canvas.FIRE);
		lose(260);
		assertPlace(2, "Bob", 260);
		Game.action(Canvas.FIRE);
		lose(100);
		assertEquals(1, ehelper.status);
		assertPlace(2, "Bob", 260);
		// Record 9 of the store holds 260, the third place's score after the last change.
		assertEquals("260", Game.record("highscores.cfg", 9));
	}
}
