/*
 * After the logo, the loaded images and font must have their expected sizes, and a finished frame
 * must show the grass colour at the corner. FIRE then opens the sound prompt at status 8.
 */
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
		assertEquals(180, egfx.gfxlogo.getWidth());
		// grass in the corner of a finished frame
		int[] px=new int[1];
		Game.waitFor(() -> {
			M.buffer.getRGB(px, 0, 1, 0, 0, 1, 1);
			return px[0]==0xff3c8c32;
		});
		assertEquals(124, egfx.gfxbtnnormal.getWidth());
		assertEquals(10, efonts.fontgetletterwidth());
		Game.action(Canvas.FIRE);
		assertEquals(8, ehelper.status);
	}
}
