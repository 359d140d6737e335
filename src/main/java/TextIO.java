import java.io.InputStream;

/**
 * Text and resources.
 */
public class TextIO
{
	public static int parseInt(String s)
	{
		return Integer.parseInt(s);
	}
	public static int charAt(String s, int i)
	{
		return s.charAt(i);
	}
	// null when the resource is missing
	public static InputStream openResource(String name)
	{
		return TextIO.class.getResourceAsStream(name);
	}
	public static void closeResource(InputStream is) throws Exception
	{
		if (is!=null) is.close();
	}
	// the next line without its end, \n or \r\n
	public static String readLine(InputStream is) throws Exception
	{
		StringBuffer sb=new StringBuffer();
		int c=is.read();
		// At end of stream the result is an empty string, the same as for an empty line.
		while (c!=-1 && c!='\n')
		{
			// Each byte becomes one char, so only single-byte text reads back as written.
			if (c!='\r') sb.append((char)c);
			c=is.read();
		}
		return sb.toString();
	}
}
