/*
 * Keeps one media Player in a static field, with calls that swallow exceptions and answer -1 or 0
 * instead. open must succeed before setLoopCount or start, and either of those answers 0 while
 * player is null.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * One music player at a time. The calls answer -1 on success and 0 on failure.
 */
public class Music
{
	public static Player player;

	public static int open(String resource, String type)
	{
		try
		{
			player=Manager.createPlayer(TextIO.openResource(resource), type);
			player.realize();
			return -1;
		}
		catch (Exception e)
		{
			player=null;
			return 0;
		}
	}
	public static int setLoopCount(int count)
	{
		try
		{
			player.setLoopCount(count);
			return -1;
		}
		catch (Exception e)
		{
			return 0;
		}
	}
	public static int start()
	{
		try
		{
			player.start();
			return -1;
		}
		catch (Exception e)
		{
			return 0;
		}
	}
	public static void close()
	{
		if (player!=null) player.close();
		// Cleared even when no player was open, so a later start without a new open answers 0.
		player=null;
	}
}
