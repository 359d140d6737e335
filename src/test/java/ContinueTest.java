/*
 * Builds a tower, starts a wave with '#', and leaves play by the soft key. It then checks that
 * continue is enabled and brings back the same game.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ContinueTest
{
	@Test
	public void softKeyToTheMenuThenContinueReturnsToTheSameGame() throws Exception
	{
		Game.play();
		Game.build(0);
		Game.press('#');
		Game.pause();
		assertEquals(-1, emenus.mmenu[0].enable);
		assertEquals(0, emenus.mcheck);
		Game.resume();
		assertEquals(1, wtower.towers_count);
		assertEquals(1, wenemy.waves_count);
		// 30 at the start less the 10 that the first tower cost.
		assertEquals(20, ehelper.money);
		Game.action(Canvas.FIRE);
		assertEquals(5, ehelper.status);
	}
}
