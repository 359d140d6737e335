/*
 * Shows the splash screen: init loads the grass tile and a logo for the screen width, and sets
 * first to -1. Loading of the remaining graphics waits until a key press clears first. The next
 * update then calls egfx.loadgfx and sets complite. Once complite is set, draw shows "Press OK"
 * and a fire press sets ehelper.status to 8.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public class eslogo 
{
	public static int complite = 0;
	public static int first = 0;

	public eslogo()
	{
		
	}
			
	public static void init() throws Exception
	{
		int xOffset = 0;
		int yOffset = 0;
		
		
		complite = 0;
		first = -1;
				
		// Only widths 176 and 240 load a logo here; draw likewise shows a logo only for those two
		// widths.
		egfx.gfxgrass = Image.createImage( "/grass.png" );

		if( ehelper.gwidth == 176 )
			egfx.gfxlogo = Image.createImage( "/logo.png" );
		
		if( ehelper.gwidth == 240 )
			egfx.gfxlogo = Image.createImage( "/logo240.png" );

	}
			
	public static void draw() throws Exception
	{
		int xOffset = 0;
		int yOffset = 0;
		
		for(int i = 0; i <= (ehelper.gwidth/32); i++)
			for(int j = 0; j <= (ehelper.gheight/32); j++)
				M.G.drawImage( egfx.gfxgrass, i*32+xOffset, j*32+yOffset, 0x14 );
		
		if( ehelper.gwidth == 176 )
			M.G.drawImage( egfx.gfxlogo, (ehelper.gwidth - egfx.gfxlogo.getWidth())/2, (ehelper.gheight - egfx.gfxlogo.getHeight())/2, 0x14);
	
		if( ehelper.gwidth == 240 )
			M.G.drawImage( egfx.gfxlogo, (ehelper.gwidth - egfx.gfxlogo.getWidth())/2, (ehelper.gheight - egfx.gfxlogo.getHeight())/2, 0x14);
		
		if (complite != 0)
		{
			M.G.setColor(255, 0, 0);
			efonts.fontprint("Press OK", (ehelper.gwidth-efonts.fontgetstringwidth("Press OK"))/2, ehelper.gheight-efonts.fontgetstringheight());
		}
	}
			
	public static void update() throws Exception
	{
		// Both conditions must hold, so loading happens once: only after a key press has set first
		// to 0, and never again after complite becomes -1.
		if ((complite != -1) && (first != -1))
		{
			egfx.loadgfx();		
			complite = -1;		
		}
	}
			
			
	public static void updatebuttons( int ch, int type ) throws Exception
	{
		// Any key press clears first, which lets the next update start loading.
		if (first != 0)		first = 0;
		if (complite != 0)
		{
			if( (ch == '5') | (type == Canvas.FIRE) )													//5
				ehelper.status = 8;
		
		}
	}
}
