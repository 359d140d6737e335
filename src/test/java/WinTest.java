/*
 * '#' from wave 30 starts wave 31, whose first enemy has mode 4. Killing it must set both win and
 * gameover to -1.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class WinTest
{
	@Test
	public void clearingWave31Wins() throws Exception
	{
		Game.play();
		Game.pause();
		wenemy.waves_count=30;
		Game.resume();
		Game.press('#');
		assertEquals(31, wenemy.waves_count);
		assertEquals(4, wenemy.wave[0].mode);
		Game.pause();
		wenemy.wave[0].alive=0;
		Game.resume();
		Game.waitFor(() -> ehelper.win==-1);
		assertEquals(-1, ehelper.gameover);
	}
}
