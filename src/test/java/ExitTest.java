/*
 * UP from the first selectable entry wraps to entry 5, and FIRE there must set gamequit, end the
 * MIDlet and stop the frames.
 */
import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ExitTest
{
	@Test
	public void exitEndsTheLoopAndTheMidlet() throws Exception
	{
		Game.toMenu(false);
		Game.action(Canvas.UP);
		// Pressed without waiting for frames, because Game.press would wait on frames that the
		// ended loop never draws.
		M.canvas.keyPressed(M.canvas.getKeyCode(Canvas.FIRE));
		Game.waitFor(() -> ehelper.gamequit==-1);
		Field destroyed=MIDlet.class.getDeclaredField("destroyed");
		destroyed.setAccessible(true);
		Game.waitFor(() -> {
			try
			{
				return destroyed.getBoolean(FW.fw);
			}
			catch (Exception e)
			{
				return false;
			}
		});
		int frames=ehelper.fps_cur;
		Thread.sleep(300);
		assertEquals(frames, ehelper.fps_cur);
	}
}
