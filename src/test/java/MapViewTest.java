import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MapViewTest
{
	@Test
	public void wholeMapHoldsTheWaveTimerAndSevenAndZeroToggleTheViews() throws Exception
	{
		Game.play();
		Game.moveTo(2, 3);
		Game.build(0);
		Game.press('9');
		assertEquals(11, ehelper.status);
		// the range circle of the tower under the cursor (radius 54) is centred on its 22 px cell
		Game.waitFor(() -> Math.abs(circleMiddle(3*22+11)-(2*22+11))<=1);
		int timer=ehelper.timer;
		Thread.sleep(500);
		Game.press('1');
		assertEquals(3, ehelper.status);
		// The wave timer has gone on by at least the 500 slept while the map was shown.
		assertTrue(ehelper.timer-timer>=500);
		Game.press('7');
		assertEquals(-1, ehelper.showstatistics);
		Game.press('0');
		assertEquals(-1, ehelper.show_rebullet);

		// a tower bought and not yet placed: its range is previewed on the free cell
		Game.moveTo(4, 5);
		// Opens the tower screen and buys the first type, leaving it unplaced.
		Game.action(Canvas.FIRE);
		Game.action(Canvas.FIRE);
		assertEquals(-1, ehelper.addtower);
		Game.press('9');
		Game.waitFor(() -> Math.abs(circleMiddle(5*22+11)-(4*22+11))<=1);
	}
	// the middle of the white pixels on row y of the screen buffer, -1 when there are none
	private static int circleMiddle(int y)
	{
		int[] row=new int[ehelper.gwidth];
		M.buffer.getRGB(row, 0, row.length, 0, y, row.length, 1);
		int first=-1, last=-1;
		for (int x=0; x<row.length; x++)
		{
			// Alpha is ignored; only pure white counts.
			if ((row[x]&0xffffff)!=0xffffff) continue;
			if (first<0) first=x;
			last=x;
		}
		// Halfway between the first and last white pixel, rounded down.
		return first<0?-1:(first+last)/2;
	}
}
