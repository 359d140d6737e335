/*
 * A lost game with score 100 asks for a name through the form, and the name goes into the score
 * table and both record stores. Changing the name later from options alters only nick.cfg.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class NameFormTest
{
	@Test
	public void theNameIsAskedAtGameOverAndChangedInOptions() throws Exception
	{
		Game.play();
		ehelper.score=100;
		ehelper.life=-1;
		Game.waitFor(() -> ehelper.gameover==-1);
		Game.nameForm();
		assertEquals("Enter your name", FW.form.get(0).getLabel());
		Game.enterName("Ann");
		assertEquals(10, ehelper.status);
		assertEquals("Ann", ehelper.highscores[0].nick);
		assertEquals("Ann", Game.record("highscores.cfg", 1));
		assertEquals("Ann", Game.record("nick.cfg", 1));

		// From the table FIRE goes to the menu, DOWN and FIRE open options, and DOWN reaches the
		// entry whose FIRE opens the form.
		Game.action(Canvas.FIRE);
		Game.action(Canvas.DOWN);
		Game.action(Canvas.FIRE);
		Game.action(Canvas.DOWN);
		Game.nameForm();
		assertEquals("Ann", ((TextField)FW.form.get(0)).getString());
		Game.enterName("Cy");
		assertEquals(2, ehelper.status);
		assertEquals("Cy", Game.record("nick.cfg", 1));
		assertEquals("Ann", ehelper.highscores[0].nick);
	}
}
