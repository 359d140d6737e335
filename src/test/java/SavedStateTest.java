/*
 * Plays to wave 6, loses with score 70 as Ann, then quits. The statics are reset to their
 * fresh-process values and the emulator starts the MIDlet again. The restart must read back the
 * name, best wave, mode and table entry, and open the wave-select entry 1 only.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;

import static org.junit.Assert.assertEquals;

public class SavedStateTest
{
	@Test
	public void aNewStartReadsBackTheTableTheNameTheBestWaveAndTheLastEnemy() throws Exception
	{
		Game.play();
		assertEquals("unknown", ehelper.highscores[0].nick);
		assertEquals(0, ehelper.highscores[2].score);
		assertEquals(0, ehelper.levelcomplite);
		Game.pause();
		// Set while paused, so '#' moves on to wave 6, which is the value levelcomplite then
		// takes.
		wenemy.waves_count=5;
		Game.resume();
		Game.press('#');
		assertEquals(6, ehelper.levelcomplite);
		ehelper.score=70;
		ehelper.life=-1;
		Game.waitFor(() -> ehelper.gameover==-1);
		Game.nameForm();
		Game.enterName("Ann");
		Game.action(Canvas.FIRE);
		Game.action(Canvas.UP);
		// Game.key rather than action, since quitting stops the frames that action waits for.
		Game.key(M.canvas.getKeyCode(Canvas.FIRE));
		Game.waitFor(() -> ehelper.gamequit==-1);

		// the statics as a new process has them, then the host starts the MIDlet again
		Thread.sleep(300);
		// Reset here, so the checks below pass only if startup reads these values back from
		// storage.
		ehelper.levelcomplite=0;
		ehelper.nowmode=0;
		ehelper.user_name="";
		eslogo.complite=0;
		((Common)MIDletBridge.getMicroEmulator()).initMIDlet(true);
		Game.waitFor(() -> eslogo.complite==-1);
		assertEquals("Ann", ehelper.user_name);
		assertEquals(6, ehelper.levelcomplite);
		assertEquals(1, ehelper.nowmode);
		assertEquals(1, wmenuenemy.mwave[0].mode);
		assertEquals("Ann", ehelper.highscores[0].nick);
		assertEquals(6, ehelper.highscores[0].level);
		assertEquals(70, ehelper.highscores[0].score);
		Game.action(Canvas.FIRE);
		Game.answer(false);
		Game.action(Canvas.FIRE);
		assertEquals(-1, emenus.lmenu[1].enable);
		assertEquals(0, emenus.lmenu[2].enable);
	}
}
