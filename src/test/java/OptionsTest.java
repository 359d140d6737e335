/*
 * In options, FIRE on the sounds entry sets sounds_enable, starts the menu music and relabels the
 * entry. A second FIRE clears the player, and UP then FIRE returns to the menu.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class OptionsTest
{
	@Test
	public void soundsToggleStartsAndStopsTheMenuMusic() throws Exception
	{
		Game.toMenu(false);
		Game.action(Canvas.DOWN);
		Game.action(Canvas.FIRE);
		assertEquals(2, ehelper.status);
		assertEquals("sounds: off", emenus.omenu[0].text);
		Game.action(Canvas.FIRE);
		assertEquals(-1, ehelper.sounds_enable);
		Game.waitFor(() -> Music.player!=null && Music.player.getState()==Player.STARTED);
		Game.waitFor(() -> emenus.omenu[0].text.equals("sounds: on"));
		Game.action(Canvas.FIRE);
		assertEquals(0, ehelper.sounds_enable);
		// A null player is what Music.close or a failed open leaves behind.
		assertNull(Music.player);
		Game.action(Canvas.UP);
		Game.action(Canvas.FIRE);
		assertEquals(1, ehelper.status);
	}
}
