/*
 * Three DOWNs and two FIREs from the main menu open the controls pages. LEFT keeps page 0, seven
 * RIGHTs stop at page 5, then credits and back are checked.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HelpTest
{
	@Test
	public void pagesStopAtZeroAndMaxpage() throws Exception
	{
		Game.toMenu(false);
		for (int i=0; i<3; i++) Game.action(Canvas.DOWN);
		Game.action(Canvas.FIRE);
		Game.action(Canvas.FIRE);
		assertEquals(-1, eshelpmenu.controls);
		Game.action(Canvas.LEFT);
		assertEquals(0, eshelpmenu.page);
		// Seven steps exceed the five from page 0 to 5, so the last two presses test the upper
		// stop.
		for (int i=0; i<7; i++) Game.action(Canvas.RIGHT);
		assertEquals(eshelpmenu.maxpage, eshelpmenu.page);
		assertEquals(5, eshelpmenu.page);
		Game.action(Canvas.DOWN);
		Game.action(Canvas.FIRE);
		assertEquals(-1, eshelpmenu.credits);
		assertEquals(0, eshelpmenu.controls);
		Game.action(Canvas.DOWN);
		Game.action(Canvas.FIRE);
		assertEquals(1, ehelper.status);
	}
}
