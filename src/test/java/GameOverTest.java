/*
 * Places towers on two neighbouring cells and forces life to -1. It then checks for a lost game
 * over, after which the tower count falls to zero.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GameOverTest
{
	@Test
	public void lifeBelowZeroBlowsUpTheTowersOneByOne() throws Exception
	{
		Game.play();
		Game.build(0);
		Game.moveTo(1, 0);
		Game.build(0);
		assertEquals(2, wtower.towers_count);
		ehelper.life=-1;
		Game.waitFor(() -> ehelper.gameover==-1);
		assertEquals(0, ehelper.win);
		Game.waitFor(() -> wtower.towers_count==0);
	}
}
