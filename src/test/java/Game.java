import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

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
		// The system class loader makes the test read the same statics the game writes.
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
		// The prompt starts on No; UP moves to Yes.
		if (sounds) action(Canvas.UP);
		action(Canvas.FIRE);
		assertEquals(1, ehelper.status);
	}
	// a new game from the wave select's "beginning"
	public static void play() throws Exception
	{
		toMenu(false);
		newGame();
	}
	// from the main menu
	public static void newGame() throws Exception
	{
		// The first FIRE opens the wave select, the second takes its first entry.
		action(Canvas.FIRE);
		action(Canvas.FIRE);
		assertEquals(3, ehelper.status);
		// the first update has looked for a tower under the cursor
		waitFor(() -> wtower.towchoose==-1);
	}
	// the soft key leaves play for the menu, where the game stands still
	public static void pause() throws Exception
	{
		press(ehelper.ke_lskey);
		assertEquals(1, ehelper.status);
	}
	// "continue"
	public static void resume() throws Exception
	{
		action(Canvas.FIRE);
		assertEquals(3, ehelper.status);
	}
	/**
	 * Walks x first, then y, one held step at a time; a cell the cursor cannot reach fails in
	 * hold's wait.
	 */
	public static void moveTo(int x, int y) throws Exception
	{
		while (ehelper.choosex!=x) hold(ehelper.choosex<x?Canvas.RIGHT:Canvas.LEFT);
		while (ehelper.choosey!=y) hold(ehelper.choosey<y?Canvas.DOWN:Canvas.UP);
	}
	// one step of the cursor, whose keys are read while held
	private static void hold(int gameAction) throws Exception
	{
		// Both coordinates in one number, so a change in either is seen while choosey stays under
		// 100.
		int at=ehelper.choosex*100+ehelper.choosey;
		M.canvas.keyPressed(M.canvas.getKeyCode(gameAction));
		waitFor(() -> ehelper.choosex*100+ehelper.choosey!=at);
		// Released, then two frames, so the next step is not read as the same key still held.
		M.canvas.keyReleased(M.canvas.getKeyCode(gameAction));
		frames(2);
	}
	// buys a tower of the type on the tower screen and places it on the cursor's cell
	public static void build(int type) throws Exception
	{
		action(Canvas.FIRE);
		assertEquals(4, ehelper.status);
		for (int i=0; i<type; i++) action(Canvas.RIGHT);
		// Buys the type and returns to the map, then the next FIRE places it on the cursor's cell.
		action(Canvas.FIRE);
		action(Canvas.FIRE);
		// Placing mode stays on after a placement, so '*' ends it.
		press('*');
	}
	// a saved record, read with the store closed again as the game expects
	public static String record(String store, int id) throws Exception
	{
		javax.microedition.rms.RecordStore rs=Records.open(store);
		String s=Records.read(rs, id);
		Records.close(rs);
		return s;
	}
	// the check is asked once a pass, so a check that reads a frame still being drawn is not asked
	// again after it has held
	public static void waitFor(BooleanSupplier done) throws Exception
	{
		boolean held=done.getAsBoolean();
		// At most about ten seconds: 1000 waits of 10 ms.
		for (int i=0; i<1000 && !held; i++)
		{
			Thread.sleep(10);
			held=done.getAsBoolean();
		}
		assertTrue(held);
	}
	// a key as the host sends it; the loop takes it on its next frame and sets up a new screen
	public static void press(int key) throws Exception
	{
		key(key);
		frames(2);
	}
	public static void key(int key) throws Exception
	{
		M.canvas.keyPressed(key);
		// M.KC back to 0 means the loop has taken the key.
		waitFor(() -> M.KC==0);
		M.canvas.keyReleased(key);
	}
	// FIRE that opens the name form, where the loop draws no frames until Ok
	public static void nameForm() throws Exception
	{
		Form form=FW.form;
		Command ok=esungetmenu.cmdok;
		key(M.canvas.getKeyCode(Canvas.FIRE));
		// A new form holding one field and a new Ok command show the loop has built the name form.
		waitFor(() -> FW.form!=form && FW.current==FW.form && FW.form.size()==1 && esungetmenu.cmdok!=ok);
	}
	// the name typed, then Ok as the host sends it
	public static void enterName(String name) throws Exception
	{
		((TextField)FW.form.get(0)).setString(name);
		FW.fw.commandAction(esungetmenu.cmdok, FW.form);
		waitFor(() -> FW.current==M.canvas && ehelper.status!=6);
		frames(2);
	}
	// n more frames drawn: the frame that took a key has ended and the next has set up its screen
	public static void frames(int n) throws Exception
	{
		for (int i=0; i<n; i++)
		{
			// fps_cur changes once for each frame drawn.
			int f=ehelper.fps_cur;
			waitFor(() -> ehelper.fps_cur!=f);
		}
	}
	public static void action(int gameAction) throws Exception
	{
		press(M.canvas.getKeyCode(gameAction));
	}
}
