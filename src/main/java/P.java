import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * One music player at a time. The calls answer -1 on success and 0 on failure.
 */
public class P
{
	public static Player p;

	public static int a(String resource, String type)
	{
		try
		{
			p=Manager.createPlayer(S.r(resource), type);
			p.realize();
			return -1;
		}
		catch (Exception e)
		{
			p=null;
			return 0;
		}
	}
	public static int a(int count)
	{
		try
		{
			p.setLoopCount(count);
			return -1;
		}
		catch (Exception e)
		{
			return 0;
		}
	}
	public static int a()
	{
		try
		{
			p.start();
			return -1;
		}
		catch (Exception e)
		{
			return 0;
		}
	}
	public static void b()
	{
		if (p!=null) p.close();
		p=null;
	}
}
