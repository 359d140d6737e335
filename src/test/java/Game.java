import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;

import org.microemu.app.Headless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Starts the MIDlet FW as the host does and presses keys as a player does.
 */
public class Game
{
	// logo shown and the graphics loaded
	public static void start() throws Exception
	{
		Headless.main(new String[] {"--usesystemclassloader", "FW"});
		waitFor(() -> eslogo.complite==-1);
	}
	// through the sound prompt to the main menu
	public static void toMenu(boolean sounds) throws Exception
	{
		start();
		action(Canvas.FIRE);
		answer(sounds);
	}
	// Yes or No at the sound prompt
	public static void answer(boolean sounds) throws Exception
	{
		if (sounds) action(Canvas.UP);
		action(Canvas.FIRE);
		assertEquals(1, ehelper.status);
	}
	public static void waitFor(BooleanSupplier done) throws Exception
	{
		for (int i=0; i<1000 && !done.getAsBoolean(); i++) Thread.sleep(10);
		assertTrue(done.getAsBoolean());
	}
	// a key as the host sends it; the loop takes it on its next frame and sets up a new screen
	public static void press(int key) throws Exception
	{
		M.T.keyPressed(key);
		waitFor(() -> M.KC==0);
		M.T.keyReleased(key);
		frames(2);
	}
	// n more frames drawn: the frame that took a key has ended and the next has set up its screen
	public static void frames(int n) throws Exception
	{
		for (int i=0; i<n; i++)
		{
			int f=ehelper.fps_cur;
			waitFor(() -> ehelper.fps_cur!=f);
		}
	}
	public static void action(int gameAction) throws Exception
	{
		press(M.T.getKeyCode(gameAction));
	}
}
