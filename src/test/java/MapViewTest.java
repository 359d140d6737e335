import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MapViewTest
{
	@Test
	public void wholeMapHoldsTheWaveTimerAndSevenAndZeroToggleTheViews() throws Exception
	{
		Game.play();
		Game.press('9');
		assertEquals(11, ehelper.status);
		int timer=ehelper.timer;
		Thread.sleep(500);
		Game.press('1');
		assertEquals(3, ehelper.status);
		assertTrue(ehelper.timer-timer>=500);
		Game.press('7');
		assertEquals(-1, ehelper.showstatistics);
		Game.press('0');
		assertEquals(-1, ehelper.show_rebullet);
	}
}
