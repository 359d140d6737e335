/*
 * Shows a panel for choosing which of four towers to place and whether the player can afford it.
 * nowtower indexes both egfx.gfxtowers and wtower.towinfo. draw lays the panel out at horizontal
 * offset r_x, and update slides r_x left 16 pixels per call until the 160-pixel panel fits at the
 * right edge. updatebuttons keeps the cursor within 0 to 3 and sets ehelper.status to 3 in two
 * cases: to cancel, with addtower 0, or, when the price is within ehelper.money, to arm placement,
 * with addtower -1. Both exits add the milliseconds since ehelper.ltimer to ehelper.timer.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/*
 * selection of towers
 */

public class estgame {
	/**
	 * r_x is the panel's left edge; init resets only nowtower, so r_x keeps its last value between
	 * uses.
	 */
	public static int nowtower=0, r_x=0;
	public static void init() throws Exception
	{
		nowtower=0;
	}
	/**
	 * Returns -1 when cur equals a or b and 0 otherwise, matching the nonzero-means-true tests
	 * used by its caller.
	 */
	public static int checktwo(int a,int b, int cur) throws Exception
	{
		if ((cur==a) | (cur==b))
			return -1;
		return 0;			
	}
	public static void draw() throws Exception
	{
		// number of plus signs; shared by all stat rows
		int j,bord_y,level=0;
		M.G.drawImage(egfx.gfxback,0,0,Graphics.TOP|Graphics.LEFT);

		// Centres a five-tile-high block vertically, then lifts it one tile; a 208-pixel height
		// gives (208-160)/2-32 = -8.
		bord_y=(ehelper.gheight-5*32)/2-32;
		M.G.drawImage(egfx.gfxhint,r_x+2,32+bord_y,Graphics.TOP|Graphics.LEFT);

		M.G.drawImage(egfx.gfxtowers[0],r_x+8,32+8+bord_y,Graphics.TOP|Graphics.LEFT);
		M.G.drawImage(egfx.gfxtowers[1],r_x+8+32,32+8+bord_y,Graphics.TOP|Graphics.LEFT);
		M.G.drawImage(egfx.gfxtowers[2],r_x+8+32+32,32+8+bord_y,Graphics.TOP|Graphics.LEFT);
		M.G.drawImage(egfx.gfxtowers[3],r_x+8+32+32+32,32+8+bord_y,Graphics.TOP|Graphics.LEFT);

		// The cursor moves 32 pixels per tower, the same spacing as the four icons drawn above.
		M.G.drawImage(egfx.gfxcursor,r_x+16+6+nowtower*32,32+32+6-8+bord_y,Graphics.TOP|Graphics.LEFT);

		efonts.fontprint("price: " + wtower.towinfo[nowtower].price,r_x+12,32*3-8+bord_y);
		M.G.drawImage(egfx.gfxcoin,r_x+12+efonts.fontgetstringwidth("price: "+wtower.towinfo[nowtower].price)+3,32*3-8+bord_y,Graphics.TOP|Graphics.LEFT);

		// Each stat row turns specific raw values into a count of plus icons spaced 10 pixels
		// apart; radius 54 gives one and 64 gives two. A value that matches none of a row's cases
		// keeps the count from the row above, which starts at 0.
		if (wtower.towinfo[nowtower].radius==54)
			level=1;
		if (wtower.towinfo[nowtower].radius==64)
			level=2;
		efonts.fontprint("radius: ",r_x+12,32*3+16-8+bord_y);
		for(j=0;j<=level-1;j++)
		{
			M.G.drawImage(egfx.gfxplus,r_x+12+efonts.fontgetstringwidth("radius: ")+j*10,32*3+16-8+bord_y, Graphics.TOP|Graphics.LEFT);
		}

		if (wtower.towinfo[nowtower].damage==10)
			level=1;
		if (wtower.towinfo[nowtower].damage==20)
			level=2;
		if (wtower.towinfo[nowtower].damage==60)
			level=3;
		efonts.fontprint("damage: ",r_x+12,32*3+16*2-8+bord_y);
		for(j=0;j<=level-1;j++)
			M.G.drawImage(egfx.gfxplus,r_x+12+efonts.fontgetstringwidth("damage: ")+j*10,32*3+16*2-8+bord_y, Graphics.TOP|Graphics.LEFT);

		// Speed counts run the other way: 1215 or 1220 give one plus, 1180 gives two and 910 gives
		// three, so a smaller value earns more pluses.
		if (checktwo(1215,1220,wtower.towinfo[nowtower].speed)!=0)
			level=1;
		if (wtower.towinfo[nowtower].speed==1180)
			level=2;
		if (wtower.towinfo[nowtower].speed==910)
			level=3;
		efonts.fontprint("speed: ",r_x+12,32*3+16*3-8+bord_y);
		for(j=0;j<=level-1;j++)
			M.G.drawImage(egfx.gfxplus,r_x+12+efonts.fontgetstringwidth("speed:  ")+j*10,32*3+16*3-8+bord_y, Graphics.TOP|Graphics.LEFT);

		// Splash and slow rows are drawn only for towers where that stat is nonzero; otherwise
		// their 16-pixel slots stay empty.
		if (wtower.towinfo[nowtower].splash!=0)
		{
			if (wtower.towinfo[nowtower].splash==3)
				level=1;
			if (wtower.towinfo[nowtower].splash==7)
				level=2;
			if (wtower.towinfo[nowtower].splash==15)
				level=3;
			efonts.fontprint("splash: ",r_x+12,32*3+16*4-8+bord_y);
			for(j=0;j<=level-1;j++)
				M.G.drawImage(egfx.gfxplus,r_x+12+efonts.fontgetstringwidth("splash: ")+j*10,32*3+16*4-8+bord_y, Graphics.TOP|Graphics.LEFT);
		}
		if (wtower.towinfo[nowtower].slow!=0)
		{
			if (wtower.towinfo[nowtower].slow==1000)
				level=1;
			efonts.fontprint("slow: ",r_x+12,32*3+16*5-8+bord_y);
			for(j=0;j<=level-1;j++)
				M.G.drawImage(egfx.gfxplus,r_x+12+efonts.fontgetstringwidth("slow:   ")+j*10,32*3+16*5-8+bord_y, Graphics.TOP|Graphics.LEFT);
		}

		// Two small buttons fill the bottom-left and bottom-right corners, each with a
		// one-character label centred on it and shifted one pixel right.
		M.G.drawImage(egfx.gfxbtnsmallrollover,0,ehelper.gheight-egfx.gfxbtnsmallrollover.getHeight(),Graphics.TOP|Graphics.LEFT);
		efonts.fontprint(String.valueOf((char)120),((egfx.gfxbtnsmallrollover.getWidth()-efonts.fontgetstringwidth(String.valueOf((char)120)))/2)+1,ehelper.gheight-egfx.gfxbtnsmallrollover.getHeight()+(egfx.gfxbtnsmallrollover.getHeight()-efonts.fontgetstringheight())/2);
		M.G.drawImage(egfx.gfxbtnsmallrollover,ehelper.gwidth-egfx.gfxbtnsmallrollover.getWidth(),ehelper.gheight-egfx.gfxbtnsmallrollover.getHeight(),Graphics.TOP|Graphics.LEFT);
		efonts.fontprint(String.valueOf((char)118),ehelper.gwidth-egfx.gfxbtnsmallrollover.getWidth()+(egfx.gfxbtnsmallrollover.getWidth()-efonts.fontgetstringwidth(String.valueOf((char)118)))/2+1,ehelper.gheight-egfx.gfxbtnsmallrollover.getHeight()+(egfx.gfxbtnsmallrollover.getHeight()-efonts.fontgetstringheight())/2);
	}
	public static void update() throws Exception
	{
		// For a 176-pixel width, sliding stops once r_x is 16 or less.
		if(r_x>ehelper.gwidth-5*32)//not fully on screen yet
			r_x-=16;
	}
	public static void updatebuttons(int events, int type) throws Exception
	{
		// Left soft key or star sets ehelper.status to 3 with addtower cleared, so no tower is
		// armed.
		if(((events==ehelper.ke_lskey) | (events==Canvas.KEY_STAR)))
		{
			ehelper.status=3;
			ehelper.addtower=0;
			ehelper.timer+=((int)System.currentTimeMillis()-ehelper.ltimer);
		}
		// key '6' or game action RIGHT
		if(((events==Canvas.KEY_NUM6) | (type==Canvas.RIGHT)) && (nowtower<3))
			nowtower++;
		// key '4' or game action LEFT
		if(((events==Canvas.KEY_NUM4) | (type==Canvas.LEFT)) && (nowtower>0))
			nowtower--;
		// key '5', game action FIRE or right soft key
		if(((events==Canvas.KEY_NUM5) | (type==Canvas.FIRE) | (events==ehelper.ke_rskey)) && (wtower.towinfo[nowtower].price<=ehelper.money))
		{
			//allow tower to be added
			ehelper.addtower=-1;
			// Reached only when the tower that is selected after this call's LEFT/RIGHT handling
			// costs no more than ehelper.money; otherwise confirming does nothing.
			ehelper.rad_add=Fixed.fromInt(1,0);
			ehelper.status=3;
			ehelper.timer+=((int)System.currentTimeMillis()-ehelper.ltimer);
		}
	}
}
