/*
 * A bitmap font: the 227-slot glyph table starts as 1x1 placeholders, and fontinit cuts a
 * 16-column by 14-row sheet into gsx by gsy glyphs stored in slots 0 to 223. fontprint maps each
 * character code to a slot by subtracting 32 and draws glyphs at fixed-width steps. All width and
 * height queries use the glyph in slot 0, so they are right only after fontinit has run.
 */
import javax.microedition.lcdui.Image;

public class efonts
{
	// Fonts Code
	public static Image font[]=new Image[127+100];

	static
	{
		// The class can load only after M.IC has been allocated, since this loop counts with
		// IC[0].
		for (M.IC[0]=0; 126+100>=M.IC[0]; M.IC[0]++)
		{
			font[M.IC[0]]=Image.createImage(1,1);
		}
	}
	public static void fontinit(String filename, int gsx, int gsy)
	throws Exception
	{
		int fontline=0;
		int fontcolumn=0;
		Image image=Image.createImage(1,1);
		image=Image.createImage("/"+filename);
		for (fontline=0; 13>=fontline; fontline++)
		{
			for (fontcolumn=0; 15>=fontcolumn; fontcolumn++)
			{
				Image img=Lib_canvas.cut_image(image, fontcolumn*gsx, fontline*gsy, gsx, gsy);
				img=Lib_alpha.replacecolor(img, Lib_alpha.translatecolor(255,0,0,0), 0);
				// The slot is fontline*16+fontcolumn, e.g. row 2 column 1 gives 33, which
				// fontprint uses for code 65.
				font[fontline*16+fontcolumn+32-32]=img;
			}
		}
	}
	public static void fontprint(String text, int x, int y)
	throws Exception
	{
		int i=0;
		for (i=0; text.length()-1>=i; i++)
		{
			int charcode=TextIO.charAt(text, i);
			if ((charcode>255?0-1:0)!=0)
			{
				// Codes above 255 move down by 848, e.g. 1040 becomes 192 and is drawn from slot
				// 160.
				charcode=charcode-848;
			}
			// Character i is drawn at x plus i times the slot 0 width, e.g. with 10 px glyphs the
			// third character starts at x+20.
			M.G.drawImage(font[charcode-32], x+i*font[32-32].getWidth(), y, 20);
		}
	}
	public static void fontprintlong(String text, int x, int y, int width, int len)
	throws Exception
	{
	}
	public static int fontgetletterwidth()
	throws Exception
	{
		return font[32-32].getWidth();
	}
	public static int fontgetletterheight()
	throws Exception
	{
		return font[32-32].getHeight();
	}
	public static int fontgetstringwidth(String s)
	throws Exception
	{
		// Width is length times the fixed glyph width, e.g. "FPS: 20" is 7 characters, so 70 px
		// with 10 px glyphs.
		return s.length()*fontgetletterwidth();
	}
	public static int fontgetstringheight()
	throws Exception
	{
		return fontgetletterheight();
	}
}
