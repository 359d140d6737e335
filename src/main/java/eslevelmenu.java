/*
 * Shows the wave selection menu: six entries in emenus.lmenu, with the selection index in
 * emenus.lcheck. Entries 1 to 4 unlock once ehelper.levelcomplite reaches 5, 10, 15 and 20.
 * Choosing a wave sets ehelper.status to 3, clears the cursor and scroll, and sets
 * wenemy.waves_count to the wave number minus one (0, 4, 9, 14, 19). Back sets status 1. The
 * layout matches the help menu, except that locked entries get the disabled button image and the
 * selection skips them.
 */
import javax.microedition.lcdui.Canvas;

public class eslevelmenu 
{
	public eslevelmenu(){}
	
	public static void nullscrolling () throws Exception
	{
		// Puts the cursor and scroll at the origin and sets new_game to -1 before play starts.
		ehelper.choosex = 0;
		ehelper.choosey = 0;
		ehelper.scrollx = 0;
		ehelper.scrolly = 0;
		ehelper.new_game = -1;
	}	
	
	public static void procbeginning () throws Exception
	{
		ehelper.status = 3;
		nullscrolling();
		wenemy.waves_count = 0;
	}
	public static void proc5th () throws Exception
	{
		ehelper.status = 3;
		nullscrolling();
		wenemy.waves_count = 4;
	}	
	public static void proc10th () throws Exception
	{
		ehelper.status = 3;
		nullscrolling();
		wenemy.waves_count = 9;
	}	
	public static void proc15th () throws Exception
	{
		ehelper.status = 3;
		nullscrolling();
		wenemy.waves_count = 14;
	}
	public static void proc20th () throws Exception
	{
		ehelper.status = 3;
		nullscrolling();
		wenemy.waves_count = 19;
	}
	public static void procback () throws Exception
	{
		ehelper.status = 1;
	}
			
	public static void init() throws Exception
	{
		int i = 0;
		for( i=0; i<=5; i++ ) {
			emenus.lmenu[i-0].check = 0;
			emenus.lmenu[i-0].enable = 0;
		}

		// Entries 0 and 5 are always enabled, which guarantees the skip loops in updatebuttons
		// find an entry and stop.
		emenus.lmenu[0-0].enable = -1;
		emenus.lmenu[5-0].enable = -1;		
		// For example, levelcomplite 12 unlocks the 5th and 10th wave entries and leaves the 15th
		// and 20th locked.
		if( ehelper.levelcomplite >= 5 )  emenus.lmenu[1-0].enable = -1;
		if( ehelper.levelcomplite >= 10 ) emenus.lmenu[2-0].enable = -1;
		if( ehelper.levelcomplite >= 15 ) emenus.lmenu[3-0].enable = -1;
		if( ehelper.levelcomplite >= 20 ) emenus.lmenu[4-0].enable = -1;		
					
		emenus.lcheck = 0;
		emenus.lmenu[0-0].text = "beginning";
		emenus.lmenu[1-0].text = "5th wave";
		emenus.lmenu[2-0].text = "10th wave";
		emenus.lmenu[3-0].text = "15th wave";
		emenus.lmenu[4-0].text = "20th wave";
		emenus.lmenu[5-0].text = "back";
		
		if( ehelper.gwidth == 240 )
			wmap.init( 1 );
	}
			
	public static void draw() throws Exception
	{
		int xOffset = 0;
		int yOffset = 0;
		int i  = 0;
		int j = 0;
		
		if( ehelper.gwidth != 240 )
		for(i = 0; i <= (ehelper.gwidth/32); i++)
			for(j = 0; j <= (ehelper.gheight/32); j++)
				M.G.drawImage( egfx.gfxgrass, i*32+xOffset, j*32+yOffset, 0x14 );				
					
		//map		
		if( ehelper.gwidth == 240 )
		{
			ehelper.scrollx = 0;
			ehelper.scrolly = 0;
			wmap.draw();
			wmenuenemy.draw();
			wmap.drawontop();
		}
				
		if( ehelper.gwidth == 176 )
		M.G.drawImage( egfx.gfxlogo, (ehelper.gwidth - egfx.gfxlogo.getWidth())/2, (ehelper.gheight - egfx.gfxlogo.getHeight())/2, 0x14);
					
		// Rows run from gheight-192 for entry 0 to gheight-32 for back; an unselected locked entry
		// uses the disabled image.
		for(i=0; i<=5; i++)
		{
			if( emenus.lmenu[i-0].check == 0 )
			{
				if( emenus.lmenu[i-0].enable != 0 )
				M.G.drawImage( egfx.gfxbtnnormal, (ehelper.gwidth-egfx.gfxbtnnormal.getWidth())/2, ehelper.gheight-(6-i)*32 , 0x14);			
				else
				M.G.drawImage( egfx.gfxbtndisable, (ehelper.gwidth-egfx.gfxbtnnormal.getWidth())/2, ehelper.gheight-(6-i)*32 , 0x14);			
			}	
			else
				M.G.drawImage( egfx.gfxbtnrollover, (ehelper.gwidth-egfx.gfxbtnnormal.getWidth())/2, ehelper.gheight-(6-i)*32, 0x14);		
		}		
		
		M.G.setColor( 255, 255, 255 );																			

		// Labels are printed for every entry, locked ones included, over whichever button image
		// was drawn.
		for(i=0; i<=5; i++)
			efonts.fontprint( emenus.lmenu[i-0].text, (ehelper.gwidth-efonts.fontgetstringwidth( emenus.lmenu[i-0].text ))/2, ehelper.gheight-(6-i)*32+(24-efonts.fontgetstringheight())/2);
					
	}
			
	public static void update() throws Exception
	{
		wmenuenemy.update();
	}
			
	public static void updatebuttons( int ch, int type ) throws Exception
	{			
		// the selection skips locked entries
		if( (ch == '8') | (type == Canvas.DOWN) )
		{
			// Steps down and keeps stepping past locked entries; for example, with levelcomplite 7
			// and lcheck 1, entries 2 to 4 are skipped and lcheck lands on 5.
			emenus.lcheck = ( emenus.lcheck +1 ) % 6 ;				//8
			while( emenus.lmenu[emenus.lcheck-0].enable != -1 )
				emenus.lcheck = ( emenus.lcheck +1 ) % 6 ;
		}	
		
		if( (ch == '2') | (type == Canvas.UP) )										
		{
			// Adding 5 mod 6 steps back one with wrap, e.g. 0 becomes 5.
			emenus.lcheck = ( emenus.lcheck +5 ) % 6 ;				//2
			while( emenus.lmenu[emenus.lcheck-0].enable != -1 )
				emenus.lcheck = ( emenus.lcheck +5 ) % 6 ;
		}
		
		// The selection can only rest on enabled entries, so fire always starts an unlocked wave
		// or goes back.
		if( (ch == '5') | (type == Canvas.FIRE) )					//5
		{
			if( emenus.lcheck == 0 )				procbeginning();
			if( emenus.lcheck == 1 )				proc5th();
			if( emenus.lcheck == 2 )				proc10th();
			if( emenus.lcheck == 3 )				proc15th();			
			if( emenus.lcheck == 4 )				proc20th();
			if( emenus.lcheck == 5 )				procback();
		}	
				
		// Rebuilds the flags so only the entry at lcheck is marked -1 and drawn with the rollover
		// image.
		for(int i=0; i<=5; i++)
			emenus.lmenu[i-0].check = 0;
				
		emenus.lmenu[emenus.lcheck-0].check = -1;
			        
	}
}
