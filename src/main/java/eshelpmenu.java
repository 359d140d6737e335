/*
 * Shows the help screen: a three-entry menu (controls, credits, back) kept in emenus.hmenu, with
 * the selection index in emenus.hcheck. init fills the entries and resets the panel state.
 * updatebuttons moves the selection, pages through the control descriptions and runs the chosen
 * entry. draw paints the background, the active panel and then the buttons. The controls and
 * credits flags choose which panel draw shows, and page is bounded by maxpage. On 240-pixel-wide
 * screens a map with menu enemies is drawn behind the menu, which is why init calls wmap.init(1).
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class eshelpmenu 
{
	/**
	 * A nonzero value (set to -1) means the panel is shown; each proc sets one flag and clears the
	 * other, so at most one panel is visible.
	 */
	public static int controls = 0;
	public static int credits = 0;
	
	public static int _y = 0;
	public static int page = 0;
	/**
	 * Index of the last control page: 5 on 240-wide screens, 6 otherwise, so the page for key 9
	 * can only be reached on other widths.
	 */
	public static int maxpage = 0;
	
	public eshelpmenu()
	{
	
	}
	
	public static void proccontrols () throws Exception
	{
		// Resetting page here means reopening the controls panel always starts at the first page.
		controls = -1;
		credits = 0;
		
		page = 0;
		_y = 0;
	}	
	public static void proccredits () throws Exception
	{
		// page is left untouched here, so the controls panel later resumes at whatever page left
		// or right last chose.
		credits = -1;
		controls = 0;
		
		_y = 0;
	}	
	public static void procback () throws Exception
	{
		// Hands the screen back by setting ehelper.status to 1, the same value
		// eslevelmenu.procback uses.
		ehelper.status = 1;
	}
			
	public static void init() throws Exception
	{
		int i = 0;
		// All three entries start enabled (-1) and unchecked; hcheck is 0, but no button shows as
		// highlighted until updatebuttons first rebuilds the check flags.
		for( i=0; i<=2; i++ ) {
			emenus.hmenu[i-0].check = 0;
			emenus.hmenu[i-0].enable = -1;
		}
					
		emenus.hcheck = 0;
		emenus.hmenu[0-0].text = "controls";
		emenus.hmenu[1-0].text = "credits";
		emenus.hmenu[2-0].text = "back";
		
		controls = 0;
		credits = 0;
		page = 0;
		
		if( ehelper.gwidth == 240 )
			wmap.init( 1 );

		if( ehelper.gwidth == 240 )		maxpage=5;
		else							maxpage=6;
			
	}
			

	public static void drawoncenter(String text, int y) throws Exception
	{
		if(true)
		{
			// Centres horizontally: for example, a 40-pixel string on a 176-wide screen starts at
			// x = (176-40)/2 = 68.
			efonts.fontprint(text, (ehelper.gwidth-efonts.fontgetstringwidth(text))/2, y);				
		} 

	}

			
	public static void draw() throws Exception
	{

		int xOffset = 0;
		int yOffset = 0;
		int i  = 0;
		int j = 0;
		
		String s = new String();
		
		// Tiles 32-pixel grass; the loops run to gwidth/32 inclusive so the last partial column is
		// covered, e.g. 176/32 = 5 gives six columns spanning 192 pixels.
		if( ehelper.gwidth != 240 )
		for(i = 0; i <= (ehelper.gwidth/32); i++)
			for(j = 0; j <= (ehelper.gheight/32); j++)
				M.G.drawImage( egfx.gfxgrass, i*32+xOffset, j*32+yOffset, 0x14 );				
					
		//map		
		if( ehelper.gwidth == 240 )
		{
			// Scroll is zeroed so the map is drawn from its origin behind the menu.
			ehelper.scrollx = 0;
			ehelper.scrolly = 0;
			wmap.draw();
			wmenuenemy.draw();
			wmap.drawontop();
		}
				
		if( ehelper.gwidth == 176 )
		M.G.drawImage( egfx.gfxlogo, (ehelper.gwidth - egfx.gfxlogo.getWidth())/2, (ehelper.gheight - egfx.gfxlogo.getHeight())/2, 0x14);
	
		if (controls != 0)
		{
			// Text lines sit at y 32, 48 and 64; on 240-wide screens they are pushed down 115
			// pixels.
			int extraOffset = 0;
			if (ehelper.gwidth == 240)
				extraOffset = 115;
			
			if (page == 0)
			{
				efonts.fontprint(s + "2,4,6,8",				
								 (ehelper.gwidth-efonts.fontgetstringwidth(s + "2,4,6,8"))/2,
								32+extraOffset);
				efonts.fontprint(s + "move the cursor", 	
								 (ehelper.gwidth-efonts.fontgetstringwidth(s + "move the cursor"))/2,
								48+extraOffset);		
			}
			
			if (page == 1)
			{
				efonts.fontprint(s + '5', 					
								 (ehelper.gwidth - efonts.fontgetstringwidth(s + '5'))/2,
								32+extraOffset);
				efonts.fontprint(s + "action key",			
								 (ehelper.gwidth - efonts.fontgetstringwidth(s+"action key"))/2,
								48+extraOffset);		
			}
			
			if (page == 2)
			{
				efonts.fontprint(s + '*',					
								 (ehelper.gwidth - efonts.fontgetstringwidth(s + '*'))/2,
								32+extraOffset);
				efonts.fontprint(s + "cancel key",			
								 (ehelper.gwidth - efonts.fontgetstringwidth(s +"cancel key"))/2,
								48+extraOffset);		
			}
			
			if (page == 3)
			{
				efonts.fontprint(s + '#',					
								 (ehelper.gwidth - efonts.fontgetstringwidth(s + '#'))/2,
								32+extraOffset);
				efonts.fontprint(s + "next way",			
								 (ehelper.gwidth - efonts.fontgetstringwidth(s + "next way"))/2,
								48+extraOffset);		
			}
			
			if (page == 4)
			{
				efonts.fontprint(s + '7',					
								 (ehelper.gwidth - efonts.fontgetstringwidth(s + '7'))/2,
								32+extraOffset);
				efonts.fontprint(s + "display or hide",		
								 (ehelper.gwidth - efonts.fontgetstringwidth(s + "display or hide"))/2,
								48+extraOffset);
				efonts.fontprint(s + "towers upgrades",		
								 (ehelper.gwidth - efonts.fontgetstringwidth(s + "towers upgrades"))/2,
								64+extraOffset);		
			}
			
			if (page == 5)
			{
				efonts.fontprint(s + '0',					
								 (ehelper.gwidth - efonts.fontgetstringwidth(s + '0'))/2,
								32+extraOffset);
				efonts.fontprint(s + "show transfer",		
								 (ehelper.gwidth - efonts.fontgetstringwidth(s +"show transfer"))/2,
								48+extraOffset);
				efonts.fontprint(s + "of arms",				
								 (ehelper.gwidth - efonts.fontgetstringwidth(s + "of arms"))/2,
								64+extraOffset);		
			}

			if (page == 6)
			{
				efonts.fontprint(s + '9',					
								 (ehelper.gwidth - efonts.fontgetstringwidth(s + '9'))/2,
								32+extraOffset);
				efonts.fontprint(s + "pause and",			
								 (ehelper.gwidth - efonts.fontgetstringwidth(s +"pause and"))/2,
								48+extraOffset);
				efonts.fontprint(s + "show full map",		
								 (ehelper.gwidth - efonts.fontgetstringwidth(s + "show full map"))/2,
								64+extraOffset);		
			}
			// The arrow buttons appear only when paging that way is possible: the left one at x 0
			// when page > 0, the right one flush to the right edge when page < maxpage, each glyph
			// centred in the button plus one pixel.
			if (page != 0)
			{
				M.G.drawImage( egfx.gfxbtnsmallrollover, 0, 16+extraOffset, Graphics.TOP|Graphics.LEFT );
				efonts.fontprint("<", 1+(egfx.gfxbtnsmallrollover.getWidth() - efonts.fontgetstringwidth("<"))/2,
						 16+(egfx.gfxbtnsmallrollover.getHeight() - efonts.fontgetstringheight())/2+extraOffset);
			}

			if (page != maxpage)
			{
				M.G.drawImage( egfx.gfxbtnsmallrollover, ehelper.gwidth - egfx.gfxbtnsmallrollover.getWidth(),
						                                 16+extraOffset, Graphics.TOP|Graphics.LEFT );
				efonts.fontprint(">", 1+ehelper.gwidth-egfx.gfxbtnsmallrollover.getWidth()+(egfx.gfxbtnsmallrollover.getWidth() - efonts.fontgetstringwidth(">"))/2,
									  16+(egfx.gfxbtnsmallrollover.getHeight() - efonts.fontgetstringheight())/2+extraOffset);
			}
		}

		if (credits != 0)
		{
			// Credit lines are spaced by the font height, with an extra 8-pixel gap after the
			// first line and a 16-pixel gap before the last.
			int extraOffset = 16;
			if( ehelper.gwidth == 240 )
				extraOffset = 115;
			
			drawoncenter("Acme Studio", 0+extraOffset);
			drawoncenter("Developers", extraOffset+(efonts.fontgetstringheight()*1)+8);
			drawoncenter("John Doe", 8+(efonts.fontgetstringheight()*2)+extraOffset);
			drawoncenter("Jane Roe", 8+(efonts.fontgetstringheight()*3)+extraOffset);
			drawoncenter("2008", 16+(efonts.fontgetstringheight()*4)+extraOffset);
			
			
		}
				
		// Buttons stack upward from the bottom at y = gheight-(3-i)*32, so entry 0 is at
		// gheight-96 and entry 2 at gheight-32; the selected entry uses the rollover image, and
		// unselected ones are drawn only when enabled.
		for(i=0; i<=2; i++)
		{
			if( emenus.hmenu[i-0].check == 0 )
			{
				if( emenus.hmenu[i-0].enable != 0 )
				M.G.drawImage( egfx.gfxbtnnormal, (ehelper.gwidth-egfx.gfxbtnnormal.getWidth())/2, ehelper.gheight-(3-i)*32 , 0x14);
			}	
			else
				M.G.drawImage( egfx.gfxbtnrollover, (ehelper.gwidth-egfx.gfxbtnnormal.getWidth())/2, ehelper.gheight-(3-i)*32, 0x14);		
		}		
		
		M.G.setColor( 255, 255, 255 );																			

		for(i=0; i<=2; i++)
		{
			if( emenus.hmenu[i-0].enable != 0 )
			efonts.fontprint( emenus.hmenu[i-0].text, (ehelper.gwidth-efonts.fontgetstringwidth( emenus.hmenu[i-0].text ))/2, ehelper.gheight-(3-i)*32+(24-efonts.fontgetstringheight())/2);
		}
					
	}
			
	public static void update() throws Exception
	{
		// Only the menu enemies animate; both panels are static, so their branches do nothing.
		wmenuenemy.update();
		
		if( controls != 0 )
		{

		}
		if( credits != 0 )
		{

		}

	}
			
	public static void updatebuttons( int ch, int type ) throws Exception
	{	

		// Down adds 1 mod 3 and up adds 2 mod 3, which steps back one with wrap, e.g. 0 becomes 2.
		if( (ch == '8') | (type == Canvas.DOWN) )
			emenus.hcheck = ( emenus.hcheck +1 ) % 3 ;				//8
			
		if( (ch == '2') | (type == Canvas.UP) )
			emenus.hcheck = ( emenus.hcheck +2 ) % 3 ;				//2
		
		// Paging reacts whether or not the controls panel is open, and stops at 0 and maxpage.
		if( ((ch == '6') | (type == Canvas.RIGHT)) && (page < maxpage))
			page++;
			
		if( ((ch == '4') | (type == Canvas.LEFT)) && (page > 0))
			page--;
			

		// Fire runs the entry at hcheck: 0 controls, 1 credits, 2 back.
		if( (ch == '5') | (type == Canvas.FIRE) )					//5
		{
			if( emenus.hcheck == 0 )
				proccontrols();
			if( emenus.hcheck == 1 )
				proccredits();
			if( emenus.hcheck == 2 )
				procback();
		}	
				
		// Clears all flags and then marks only hcheck with -1, so exactly one button is
		// highlighted after each key.
		for(int i=0; i<=2; i++)
			emenus.hmenu[i-0].check = 0;
				
		emenus.hmenu[emenus.hcheck-0].check = -1;
			        
	}

}
