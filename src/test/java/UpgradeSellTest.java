/*
 * Upgrades a type 0 tower twice, for 15 then 25, with the first try refused at 14 money. It then
 * sells the tower for half of the 10, 15 and 25 paid, which is 25.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UpgradeSellTest
{
	@Test
	public void upgradesTwiceWhenPaidAndSellsForHalfOfAllPaid() throws Exception
	{
		Game.play();
		Game.build(0);
		assertEquals(20, ehelper.money);
		ehelper.money=14;
		Game.action(Canvas.FIRE);
		assertEquals(5, ehelper.status);
		Game.action(Canvas.FIRE);
		assertEquals(0, wtower.towers[0].up);
		assertEquals(5, ehelper.status);
		ehelper.money=100;
		Game.action(Canvas.FIRE);
		assertEquals(1, wtower.towers[0].up);
		assertEquals(3, ehelper.status);
		Game.action(Canvas.FIRE);
		Game.action(Canvas.FIRE);
		assertEquals(2, wtower.towers[0].up);
		assertEquals(100-15-25, ehelper.money);
		// After two upgrades, FIRE FIRE leaves the screen at status 5, and '*' closes it.
		Game.action(Canvas.FIRE);
		Game.action(Canvas.FIRE);
		assertEquals(5, ehelper.status);
		Game.press('*');
		assertEquals(3, ehelper.status);
		Game.action(Canvas.FIRE);
		// On the tower's screen, RIGHT then FIRE sells the tower.
		Game.action(Canvas.RIGHT);
		Game.action(Canvas.FIRE);
		assertEquals(0, wtower.towers_count);
		assertEquals(60+(10+15+25)/2, ehelper.money);
	}
}
