/*
 * With levelcomplite 0, DOWN on the wave select jumps to entry 5. With 10, two DOWNs reach entry
 * 2, and starting from there gives wave 9 with its money.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LevelMenuTest
{
	@Test
	public void lockedWavesAreSkippedUntilLevelcompliteReachesThem() throws Exception
	{
		Game.toMenu(false);
		Game.action(Canvas.FIRE);
		assertEquals(7, ehelper.status);
		assertEquals(0, emenus.lmenu[1].enable);
		Game.action(Canvas.DOWN);
		assertEquals(5, emenus.lcheck);
		// FIRE on entry 5 goes back to the main menu.
		Game.action(Canvas.FIRE);
		assertEquals(1, ehelper.status);

		// Raised directly, so the entries up to this wave open without playing them.
		ehelper.levelcomplite=10;
		Game.action(Canvas.FIRE);
		Game.action(Canvas.DOWN);
		Game.action(Canvas.DOWN);
		assertEquals(2, emenus.lcheck);
		Game.action(Canvas.DOWN);
		assertEquals(5, emenus.lcheck);
		Game.action(Canvas.UP);
		Game.action(Canvas.FIRE);
		assertEquals(3, ehelper.status);
		assertEquals(9, wenemy.waves_count);
		// 30 and the bounty of each of the nine waves before: enemies times cost
		assertEquals(30+12*2+10*3+12*3+3*10+18*3+10*5+1*40+10*5+11*5, ehelper.money);
		assertEquals(20, ehelper.life);
	}
}
