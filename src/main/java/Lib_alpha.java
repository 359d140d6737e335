import javax.microedition.lcdui.Image;

public class Lib_alpha
{
	public static int translatecolor(int a, int r, int g, int b)
	{
		// Each part must be 0 to 255; a larger value spills into the next byte.
		return (a<<24)|(r<<16)|(g<<8)|b;
	}
	// a copy with alpha in which the pixels equal to from become to
	public static Image replacecolor(Image img, int from, int to)
	{
		int w=img.getWidth();
		int h=img.getHeight();
		int[] rgb=new int[w*h];
		img.getRGB(rgb, 0, w, 0, 0, w, h);
		for (int i=0; i<rgb.length; i++)
		{
			// Compared on the full ARGB value, so alpha must match too.
			if (rgb[i]==from) rgb[i]=to;
		}
		return Image.createRGBImage(rgb, w, h, true);
	}
}
