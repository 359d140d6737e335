import javax.microedition.lcdui.Image;

public class Lib_canvas
{
	// a copy scaled to w x h, nearest pixel
	public static Image resize_image(Image img, int w, int h)
	{
		int sw=img.getWidth();
		int sh=img.getHeight();
		int[] src=new int[sw*sh];
		int[] dst=new int[w*h];
		img.getRGB(src, 0, sw, 0, 0, sw, sh);
		for (int y=0; y<h; y++)
		{
			for (int x=0; x<w; x++)
			{
				// Source row y*sh/h and column x*sw/w, rounded down: halving 4 px to 2 takes
				// columns 0 and 2.
				dst[y*w+x]=src[(y*sh/h)*sw+x*sw/w];
			}
		}
		return Image.createRGBImage(dst, w, h, true);
	}
	// the region with a Sprite transform
	public static Image rotate_image_from_image(Image img, int x, int y, int w, int h, int transform)
	{
		return Image.createImage(img, x, y, w, h, transform);
	}
	public static Image cut_image(Image img, int x, int y, int w, int h)
	{
		// Transform 0 copies the region unchanged.
		return Image.createImage(img, x, y, w, h, 0);
	}
	// a region of the screen buffer M.buffer
	public static Image cut_image(int x, int y, int w, int h)
	{
		// Returns an immutable snapshot, so later drawing on the buffer does not change it.
		return cut_image(M.buffer, x, y, w, h);
	}
}
