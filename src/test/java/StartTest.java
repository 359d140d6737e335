import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest
{
	@Test
	public void logoOnGrassThenOkOpensTheSoundPrompt() throws Exception
	{
		Game.start();
		assertEquals(0, ehelper.status);
		int[] px=new int[1];
		M.I.getRGB(px, 0, 1, 0, 0, 1, 1);
		assertEquals(0xff3c8c32, px[0]);
		assertEquals(124, egfx.gfxbtnnormal.getWidth());
		assertEquals(10, efonts.fontgetletterwidth());
		Game.action(Canvas.FIRE);
		assertEquals(8, ehelper.status);
	}
}
