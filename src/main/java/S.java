import java.io.InputStream;

import javax.microedition.lcdui.Image;

/**
 * Text, resources and images.
 */
public class S
{
	public static int parseInt(String s)
	{
		return Integer.parseInt(s);
	}
	public static int gc(String s, int i)
	{
		return s.charAt(i);
	}
	// null when the resource is missing
	public static InputStream r(String name)
	{
		return S.class.getResourceAsStream(name);
	}
	public static void r(InputStream is) throws Exception
	{
		if (is!=null) is.close();
	}
	// the next line without its end, \n or \r\n
	public static String nl(InputStream is) throws Exception
	{
		StringBuffer sb=new StringBuffer();
		int c=is.read();
		while (c!=-1 && c!='\n')
		{
			if (c!='\r') sb.append((char)c);
			c=is.read();
		}
		return sb.toString();
	}
	public static Image ii(Image img, int x, int y, int w, int h)
	{
		return Image.createImage(img, x, y, w, h, 0);
	}
	// a region of the screen buffer M.I
	public static Image ii(int x, int y, int w, int h)
	{
		return ii(M.I, x, y, w, h);
	}
}
