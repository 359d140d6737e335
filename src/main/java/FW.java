import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet and the program's start: the host calls startApp, which makes the canvas M.canvas
 * with its 240x320 buffer and runs M's loop on a thread of its own.
 */
public class FW
extends MIDlet
implements CommandListener
{
	public static FW fw;
	public static Form form;
	public static Displayable current;
	/**
	 * Set by the host's event thread, busy-read by the loop's thread in esungetmenu.
	 */
	public static volatile Command lastCommand;

	public void startApp()
	{
		// A resume after pauseApp keeps the running game.
		if (fw==this) return;
		fw=this;
		form=new Form("");
		form.setCommandListener(this);
		// The canvas, buffer and graphics are all set before the thread starts, so the loop's
		// first frame finds none of them null.
		M.canvas=new M();
		M.buffer=Image.createImage(240, 320);
		M.G=M.buffer.getGraphics();
		Display.getDisplay(this).setCurrent(current=M.canvas);
		new Thread(M.canvas).start();
	}
	public void pauseApp()
	{
	}
	public void destroyApp(boolean unconditional)
	{
		// Called whatever unconditional says, so a destroy request is never refused.
		notifyDestroyed();
	}
	public void commandAction(Command c, Displayable d)
	{
		// Only the latest command is kept; a second one before the loop reads this replaces the
		// first.
		lastCommand=c;
	}
}
