/*
 * The disabled continue entry is skipped by both UP and DOWN, and the menu's enemies move. One,
 * two, then three DOWNs each open a screen whose status is checked before the test returns to the
 * menu.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class MainMenuTest
{
	@Test
	public void upAndDownSkipContinueAndEachEntryOpensItsScreen() throws Exception
	{
		Game.toMenu(false);
		assertEquals("continue", emenus.mmenu[0].text);
		assertEquals(0, emenus.mmenu[0].enable);
		assertEquals(1, emenus.mcheck);
		Game.action(Canvas.UP);
		assertEquals(5, emenus.mcheck);
		Game.action(Canvas.DOWN);
		assertEquals(1, emenus.mcheck);
		// The first menu enemy's x must change, showing that the loop updates the menu's enemies
		// between frames.
		int x=wmenuenemy.mwave[0].x;
		Game.waitFor(() -> wmenuenemy.mwave[0].x!=x);

		Game.action(Canvas.FIRE);
		assertEquals(7, ehelper.status);
		Game.action(Canvas.UP);
		Game.action(Canvas.FIRE);
		assertEquals(1, ehelper.status);
		int[] screens={2, 10, 9};
		for (int i=0; i<3; i++)
		{
			for (int j=0; j<=i; j++) Game.action(Canvas.DOWN);
			Game.action(Canvas.FIRE);
			assertEquals(screens[i], ehelper.status);
			// Screen 10 goes back on FIRE at once; screens 2 and 9 need UP before FIRE.
			if (i!=1) Game.action(Canvas.UP);
			Game.action(Canvas.FIRE);
			assertEquals(1, ehelper.status);
		}
		assertNotEquals(0, wmap.map[1][1]);
	}
}
