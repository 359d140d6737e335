/*
 * Yes is listed first but the cursor starts on entry 1, so FIRE at once turns sounds off. When
 * status 8 reopens the prompt, DOWN wraps to entry 0 and FIRE turns sounds on.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SoundPromptTest
{
	@Test
	public void noTurnsSoundsOffAndYesOn() throws Exception
	{
		Game.start();
		Game.action(Canvas.FIRE);
		assertEquals("Yes", emenus.sndmenu[0].text);
		assertEquals(1, emenus.sndcheck);
		Game.action(Canvas.FIRE);
		assertEquals(0, ehelper.sounds_enable);
		assertEquals(1, ehelper.status);
		ehelper.status=8;
		Game.waitFor(() -> escenes.laststatus==8);
		Game.action(Canvas.DOWN);
		assertEquals(0, emenus.sndcheck);
		Game.action(Canvas.FIRE);
		assertEquals(-1, ehelper.sounds_enable);
		assertEquals(1, ehelper.status);
	}
}
