/*
 * With sounds declined no player exists. Setting status 8 reopens the sound prompt, and Yes there
 * must start the menu music.
 */
import javax.microedition.media.Player;

import org.junit.Test;

import static org.junit.Assert.assertNull;

public class MusicTest
{
	@Test
	public void menuMusicPlaysOnlyWithSoundsOn() throws Exception
	{
		Game.toMenu(false);
		assertNull(Music.player);
		ehelper.status=8;
		Game.waitFor(() -> escenes.laststatus==8);
		Game.answer(true);
		Game.waitFor(() -> Music.player!=null && Music.player.getState()==Player.STARTED && esnd.bool==-1);
	}
}
