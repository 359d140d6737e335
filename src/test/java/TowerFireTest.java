/*
 * Builds a type 1 tower at cell (2,3) and moves the second enemy of wave 1 right behind the first.
 * It checks that the bullet's speed is a unit vector, that the hit splashes onto the neighbour and
 * slows both enemies, and that each kill pays.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TowerFireTest
{
	@Test
	public void aHitSplashesAndSlowsTheNextEnemyAndAKillPays() throws Exception
	{
		Game.play();
		ehelper.money=1000;
		Game.moveTo(2, 3);
		Game.build(1);
		assertEquals(1, wtower.towers_count);
		Game.press('#');
		assertEquals(1, wenemy.waves_count);
		Game.pause();
		// the second enemy right behind the first
		wenemy.wave[1].x=wenemy.wave[0].x-8;
		int money=ehelper.money;
		int score=ehelper.score;
		Game.resume();
		// the bullet's speed is a unit vector, at whatever angle the enemy stands
		Game.waitFor(() -> wtower.bullets_count>0);
		int sx=wtower.bullets[0].speedx, sy=wtower.bullets[0].speedy;
		assertEquals(Fixed.fromInt(1), Fixed.multiply(sx, sx)+Fixed.multiply(sy, sy), Fixed.fromInt(0, 1000));
		Game.waitFor(() -> wenemy.wave[0].life<20);
		assertEquals(10, wenemy.wave[0].life);
		// The neighbour loses 10 - 10/3 = 7 in integer division, which leaves 13 of its 20.
		assertEquals(20-(10-10/3), wenemy.wave[1].life);
		assertTrue(wenemy.wave[1].slow>0);
		assertTrue(wenemy.wave[0].slow>0);
		Game.waitFor(() -> wenemy.wave[0].alive==0);
		Game.waitFor(() -> eparticles.p_count>0);
		Game.pause();
		int dead=0;
		for (int i=0; i<wenemy.enemies_count; i++) if (wenemy.wave[i].alive==0) dead++;
		// Each dead enemy pays 2 money and 20/12 score, which is 1 in integer division.
		assertEquals(money+2*dead, ehelper.money);
		assertEquals(score+dead*(20/12), ehelper.score);
	}
}
