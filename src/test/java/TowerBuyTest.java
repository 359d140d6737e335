/*
 * Buys a tower with the 30 money at hand and places it. Placement fails on cell (0,2) and succeeds
 * on (0,1) for 10. A second FIRE adds nothing, and '*' leaves placing mode without charging.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TowerBuyTest
{
	@Test
	public void buysWhatMoneyAllowsAndPlacesOnFreeGrassOnly() throws Exception
	{
		Game.play();
		Game.action(Canvas.FIRE);
		assertEquals(4, ehelper.status);
		assertEquals(10, wtower.towinfo[0].price);
		for (int i=0; i<5; i++) Game.action(Canvas.RIGHT);
		assertEquals(3, estgame.nowtower);
		// Type 3 is not bought with 30 money, and the tower screen stays open.
		Game.action(Canvas.FIRE);
		assertEquals(4, ehelper.status);
		for (int i=0; i<3; i++) Game.action(Canvas.LEFT);
		Game.action(Canvas.FIRE);
		assertEquals(3, ehelper.status);
		assertEquals(-1, ehelper.addtower);

		Game.moveTo(0, 2);
		Game.action(Canvas.FIRE);
		assertEquals(0, wtower.towers_count);
		Game.moveTo(0, 1);
		Game.action(Canvas.FIRE);
		assertEquals(1, wtower.towers_count);
		// Row 1 of 32-pixel cells puts the tower at y 32.
		assertEquals(32, wtower.towers[0].y);
		assertEquals(20, ehelper.money);
		Game.action(Canvas.FIRE);
		assertEquals(1, wtower.towers_count);
		Game.press('*');
		assertEquals(0, ehelper.addtower);
		assertEquals(20, ehelper.money);
	}
}
