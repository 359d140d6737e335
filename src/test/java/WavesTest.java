import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WavesTest
{
	@Test
	public void countdownStartsAWaveThatWalksLeaksAndCompletes() throws Exception
	{
		Game.play();
		assertEquals(30, ehelper.money);
		assertEquals(1, wmap.map[3][4]);
		Game.waitFor(() -> ehelper.time_to_start>25000);
		// The timer field is an int, so the millisecond clock is cast down before adding 300.
		ehelper.timer=(int)System.currentTimeMillis()+300;
		Game.waitFor(() -> wenemy.waves_count==1);
		assertEquals(12, wenemy.enemies_count);
		Game.waitFor(() -> wenemy.wave[0].check==0);
		Game.waitFor(() -> wenemy.wave[0].y>2*32);

		// the first enemy a step before the last checkpoint, off the right edge
		Game.pause();
		wenemy.wave[0].check=7;
		wenemy.wave[0].x=8*32-18;
		wenemy.wave[0].y=32;
		int score=ehelper.score;
		Game.resume();
		Game.waitFor(() -> ehelper.life<20);
		// A leak costs one life and two money.
		assertEquals(19, ehelper.life);
		assertEquals(28, ehelper.money);
		// 40/12 is integer division, so the score drops by exactly 3.
		assertEquals(score-40/12, ehelper.score);
		assertEquals(-1, wenemy.wave[0].check);
		assertEquals(-1, wenemy.wave[0].alive);

		// a boss that finishes costs five
		Game.pause();
		// Every other enemy is zeroed, so the drop to 14 comes from the boss alone.
		for (int i=0; i<wenemy.enemies_count; i++) wenemy.wave[i].alive=i==0?-1:0;
		wenemy.wave[0].mode=4;
		wenemy.wave[0].check=7;
		wenemy.wave[0].x=8*32-18;
		wenemy.wave[0].y=32;
		Game.resume();
		Game.waitFor(() -> ehelper.life<19);
		assertEquals(14, ehelper.life);

		// a cleared wave completes the level and the countdown runs again
		Game.pause();
		wenemy.wave[0].alive=0;
		Game.resume();
		Game.waitFor(() -> esnd.lvlactive==-1);
		Game.waitFor(() -> ehelper.time_to_start>25000);
		assertTrue(wenemy.canenableenemies!=0);
	}
}
