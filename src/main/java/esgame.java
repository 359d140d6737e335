import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class esgame
{
	/**
	 * Key-repeat countdown for cursorupdate: a cursor move sets it to 60 and every call takes 12
	 * away, so a held key moves the cursor once every five calls. Releasing all keys sets it to 0,
	 * so the next press moves at once.
	 */
	public static int ctimer=0;
	/**
	 * After a loss, holds how many towers are still waiting to explode. update blows up
	 * towers[boomid-1] and counts this down to 0.
	 */
	public static int boomid=0;
	/**
	 * Flag in the 0 / ~0 style used throughout this class. init runs tower setup and starting
	 * money only while it is not ~0.
	 */
	public static int map_init=0;
	public static int nscrollx=0;
	/**
	 * Flips between 0 and ~0 on each tpupdate call, so particles shrink and move only on every
	 * second frame.
	 */
	public static int minus=0;
	public static int nscrolly=0;
	/**
	 * Time in milliseconds of the last tower explosion. Explosions after a loss are spaced more
	 * than 100 ms apart.
	 */
	public static int timeboom=0;
	public static int sellboom=0;
	/**
	 * Set by updatebuttons when fire is pressed on an empty cell. draw acts on it and then clears
	 * it.
	 */
	public static int to_tset=0;
	/**
	 * Like to_tset, but set when the cursor is on an existing tower. draw then switches to status
	 * 5 instead of 4.
	 */
	public static int to_tup=0;
static public void  cursorupdate() throws Exception { 	int pm=0;
	// M.KP holds the key being pressed, with 0 for none. Both the number key and its game action
	// are tested, so either the keypad or the direction keys move the cursor.
	int p=M.KP;
	if ( (p!=0)){
		pm=M.canvas.getGameAction(p);
	}
		if (
			 ( p==Canvas.KEY_NUM4 ) | ( pm==Canvas.LEFT ) 
		)		{
			if ( ( ctimer <= 0 ) ){
				if ( ( ehelper.choosex > 0 ) ){
					ehelper.choosex--;
					ctimer=60
;					ehelper.rad_add= Fixed.fromInt(0);
				}
			}
		}
		if (
			 ( p==Canvas.KEY_NUM6 ) | ( pm==Canvas.RIGHT ) 
		)		{
			if ( ( ctimer <= 0 ) ){
				// The grid has columns 0..7 and rows 0..9 of 32-pixel cells, so with these bounds
				// the cursor never leaves the map array.
				if ( ( ehelper.choosex < 7 ) ){
					ehelper.choosex++;
					ctimer=60
;					ehelper.rad_add= Fixed.fromInt(0);
				}
			}
		}
		if (
			 ( p==Canvas.KEY_NUM2 ) | ( pm==Canvas.UP ) 
		)		{
			if ( ( ctimer <= 0 ) ){
				if ( ( ehelper.choosey > 0 ) ){
					ehelper.choosey--;
					ctimer=60
;					ehelper.rad_add= Fixed.fromInt(0);
				}
			}
		}
		if (
			 ( p==Canvas.KEY_NUM8 ) | ( pm==Canvas.DOWN ) 
		)		{
			if ( ( ctimer <= 0 ) ){
				if ( ( ehelper.choosey < 9 ) ){
					ehelper.choosey++;
					ctimer=60
;					ehelper.rad_add= Fixed.fromInt(0);
				}
			}
		}
		// keep the cursor cell inside the visible area
		if ( ( ehelper.choosex*32 < ehelper.scrollx ) ){
			ehelper.scrollx-=32;
		}
		if ( ( ehelper.choosex*32+32 > ehelper.gwidth+ehelper.scrollx ) ){
			ehelper.scrollx+=32;
		}
		if ( ( ehelper.choosey*32 < ehelper.scrolly ) ){
			ehelper.scrolly-=32;
		}
		if ( ( ehelper.choosey*32+32 > ehelper.gheight+ehelper.scrolly ) ){
			ehelper.scrolly+=32;
		}
		// At the board edge a held key skips the move, so ctimer keeps dropping below zero. This
		// does no harm because the tests check <= 0.
		ctimer-=12;
		if ( ( p==0 ) ){
			ctimer=0;
		}
return ;
}

/**
 * Compares pixel coordinates, not cell indexes, against every tower. Returns -1 if any tower sits
 * at (xi, yi) and 0 otherwise, so callers write ~intowers(...)!=0 to mean the spot is free.
 */
static public  int  intowers(int xi,int yi) throws Exception { 	int p=0;
	p=0;
	for (int i=0; i<= wtower.towers_count-1; i++)
  { 	if (
			 ( wtower.towers[i].x==xi ) & ( wtower.towers[i].y==yi ) 
		)		{
			p=-1;
		}
	}
return p;
}

static public void  _addtower() throws Exception { 	int po=0;
	// A tower can go only on a map cell of 0 with no tower on it. po is -1 when the spot is free
	// and 0 when it is taken.
	if ( ( wmap.map[ehelper.choosex][ehelper.choosey]==0 ) ){
		po= ~intowers(ehelper.choosex*32,ehelper.choosey*32); ;
		if ( (po!=0)){
			// The new tower is appended at index towers_count after the count is raised. Its shot
			// timer starts from the current time.
			wtower.towers_count++;
			wtower.towers[wtower.towers_count-1].class_=estgame.nowtower;
			wtower.towers[wtower.towers_count-1].x=ehelper.choosex*32;
			wtower.towers[wtower.towers_count-1].y=ehelper.choosey*32;
			wtower.towers[wtower.towers_count-1].up=0;
			wtower.towers[wtower.towers_count-1].shottime=(int)System.currentTimeMillis();
			ehelper.money=ehelper.money-wtower.towinfo[estgame.nowtower].price;
      // Sets the range-circle scale back so the preview circle is rebuilt for the next placement.
      ehelper.rad_add= Fixed.fromInt(0, 0);
			// Leaves add-tower mode as soon as the remaining money cannot pay for another tower of
			// the same kind.
			if ( ( ehelper.money<wtower.towinfo[estgame.nowtower].price ) ){
				ehelper.addtower=0;
			}
		}
	}
return ;
}

static public void  init() throws Exception { 	wmap.init(0);
	// For ls values other than 4, 5 and 11, the wave countdown starts 30 seconds from now. The
	// main theme plays if any enemy's alive field is not ~0.
	if (
		 ( ehelper.ls!=4 ) & ( ehelper.ls!=5 ) & ( ehelper.ls!=11 ) 
	)	{
		ehelper.timer=(int)System.currentTimeMillis()+30000;
		int wl=0;
		for (int i= 0; i<= wenemy.enemies_count-1 ; i++)
   if ( ~wenemy.wave[i].alive!=0 ){
    wl++;
  }

		if ( ( wl>0 ) ){
			esnd.maintheme();
		}
	}
	// A new game resets money, lives, score, towers, bullets and enemies. Starting money is 30
	// plus getwavemoney for the current wave count.
	if (
		 ( ehelper.new_game != 0 )
	)	{
		ehelper.money=30+wenemy.getwavemoney(wenemy.waves_count);
		ehelper.new_game=0;
		ehelper.addtower=0;
		wtower.towers_count=0;
		wenemy.init();
		wenemy.enemies_count=0;
		ehelper.gameover=0;
		ehelper.life=20;
		ehelper.score=0;
		ehelper.win=0;
		wtower.bullets_count=0;
    esnd.gamelvlcomplite();
    esnd.lvlactive=0;
		ehelper.timer=(int)System.currentTimeMillis()+30000;
	}
	// Runs only the first time, while map_init is still 0. Setting it to ~0 stops tower setup from
	// running again on later init calls.
	if (
		 ~map_init!=0
	)	{
		wtower.init();
		ehelper.money=30+wenemy.getwavemoney(wenemy.waves_count);
		map_init= ~0; 
	}
return ;
}

/**
 * Drawing order sets the layering: map, enemies, map top layer, towers, enemy overlays, tower
 * overlays and then particles. Each later call paints over the earlier ones.
 */
static public void  draw() throws Exception { 	wmap.draw();
	wenemy.draw();
	wmap.drawontop();
	wtower.draw();
	wenemy.drawontop();
	wtower.drawontop();
	eparticles.particlesdraw();
	if (
		 ( ehelper.gameover!=0 )
	)	{
		// The result banner and its text are centred on the screen from fixed offsets and the
		// font's measured size.
		M.G.drawImage(egfx.gfxbtnrollover,(ehelper.gwidth-124)/2,(ehelper.gheight-22-2)/2,Graphics.TOP | Graphics.LEFT);
		if (
			 ( ehelper.win!=0 )
		)		{
			efonts.fontprint("Win",(ehelper.gwidth-efonts.fontgetstringwidth("Win"))/2,(ehelper.gheight-efonts.fontgetstringheight())/2);
		}else
		{
			efonts.fontprint("Game Over",(ehelper.gwidth-efonts.fontgetstringwidth("Game Over"))/2,(ehelper.gheight-efonts.fontgetstringheight())/2);
		}
	}else
	{
		if (
			 ( ehelper.addtower!=0 )
		)		{
			// The tower preview and range circle appear only where _addtower would accept a tower.
			// Elsewhere only the cursor is drawn, with a smaller offset of 32/5 = 6 pixels.
			if (
				 ( wmap.map[ehelper.choosex][ehelper.choosey]==0 ) & ( ~intowers(ehelper.choosex*32,ehelper.choosey*32)!=0 )
			)			{
				M.G.setColor(255,255,255);
				// rad_add is a fixed-point scale factor (Fixed). The range circle is drawn with the
				// tower radius times that factor, centred on the middle of the 32-pixel cell.
				// Resetting rad_add to 0 on a cursor move makes the circle start again from
				// nothing.
				M.G.drawArc( (ehelper.choosex*32-ehelper.scrollx-Fixed.toInt(Fixed.multiply(Fixed.fromInt(wtower.towinfo[estgame.nowtower].radius),ehelper.rad_add)) + 32/2) 
							,(ehelper.choosey*32-ehelper.scrolly-Fixed.toInt(Fixed.multiply(Fixed.fromInt(wtower.towinfo[estgame.nowtower].radius),ehelper.rad_add)) + 32/2) 
							,Fixed.toInt(Fixed.multiply(Fixed.fromInt(wtower.towinfo[estgame.nowtower].radius*2),ehelper.rad_add))
							,Fixed.toInt(Fixed.multiply(Fixed.fromInt(wtower.towinfo[estgame.nowtower].radius*2),ehelper.rad_add))
							,0 
							,360);
				M.G.drawImage(egfx.gfxtowers[estgame.nowtower],ehelper.choosex*32-ehelper.scrollx,ehelper.choosey*32-ehelper.scrolly,Graphics.TOP | Graphics.LEFT);
				M.G.drawImage(egfx.gfxcursor,ehelper.choosex*32-ehelper.scrollx + 32/2,ehelper.choosey*32 - ehelper.scrolly + 32/2,Graphics.TOP | Graphics.LEFT);
			}else
			{
				M.G.drawImage(egfx.gfxcursor,ehelper.choosex*32-ehelper.scrollx + 32/5,ehelper.choosey*32 - ehelper.scrolly + 32/5,Graphics.TOP | Graphics.LEFT);
			}
		}else
		{
			M.G.drawImage(egfx.gfxcursor,ehelper.choosex*32-ehelper.scrollx + 32/5,ehelper.choosey*32 - ehelper.scrolly + 32/5,Graphics.TOP | Graphics.LEFT);
		}
		// The status icons line up in a right-hand column as wide as the string "100" plus 16
		// pixels. amx and ax are the one-pixel shake offsets set in update.
		M.G.drawImage(egfx.gfxcoin,ehelper.gwidth-efonts.fontgetstringwidth("100") - 16 + ehelper.amx,2 + ehelper.amx,Graphics.TOP | Graphics.LEFT);
		M.G.drawImage(egfx.gfxhealth,ehelper.gwidth-efonts.fontgetstringwidth("100") - 16 + ehelper.ax,2 + 16 + ehelper.ax,Graphics.TOP | Graphics.LEFT);
		M.G.drawImage(egfx.gfxlevel,ehelper.gwidth-efonts.fontgetstringwidth("100") - 16, 2 + 16*2,Graphics.TOP | Graphics.LEFT);
		efonts.fontprint(""+ehelper.money,ehelper.gwidth-efonts.fontgetstringwidth(""+ehelper.money),4);
		efonts.fontprint(""+ehelper.life,ehelper.gwidth-efonts.fontgetstringwidth(""+ehelper.life),4 + 16);
		efonts.fontprint(""+wenemy.waves_count,ehelper.gwidth-efonts.fontgetstringwidth(""+wenemy.waves_count),4 + 16*2);
		M.G.drawImage(egfx.gfxtimer,4,2,Graphics.TOP | Graphics.LEFT);
		// time_to_start is in milliseconds, so this shows whole seconds. For example, 12999 shows
		// as 12.
		efonts.fontprint(""+ehelper.time_to_start/1000,4 + egfx.gfxtimer.getWidth(),4);
		if (
			 ( ehelper.addtower!=0 )
		)		{
			M.G.drawImage(egfx.gfxbtnsmallrollover,0,ehelper.gheight-egfx.gfxbtnsmallrollover.getHeight(),Graphics.TOP | Graphics.LEFT);
			efonts.fontprint("x",1 + (egfx.gfxbtnsmallrollover.getWidth()-efonts.fontgetstringwidth("x"))/2,ehelper.gheight-egfx.gfxbtnsmallrollover.getHeight() + (egfx.gfxbtnsmallrollover.getHeight()-efonts.fontgetstringheight())/2);
			M.G.drawImage(egfx.gfxbtnsmallrollover,ehelper.gwidth-egfx.gfxbtnsmallrollover.getWidth(),ehelper.gheight-egfx.gfxbtnsmallrollover.getHeight(),Graphics.TOP | Graphics.LEFT);
			efonts.fontprint("v",ehelper.gwidth-egfx.gfxbtnsmallrollover.getWidth() + (egfx.gfxbtnsmallrollover.getWidth()-efonts.fontgetstringwidth("v"))/2+1,ehelper.gheight-egfx.gfxbtnsmallrollover.getHeight() + (egfx.gfxbtnsmallrollover.getHeight()-efonts.fontgetstringheight())/2);
		}
	}
	// These requests are set in updatebuttons and handled only here after drawing, so
	// Lib_canvas.cut_image can grab the finished frame into gfxback before the status changes.
	if (
		 ( to_tset!=0 )
	)	{
		egfx.gfxback=Lib_canvas.cut_image(0,0,ehelper.gwidth,ehelper.gheight);
		to_tset=0;
		ehelper.status=4;
		estgame.r_x=ehelper.gwidth;
		ehelper.ltimer=(int)System.currentTimeMillis();
	}
	if (
		 ( to_tup!=0 )
	)	{
		egfx.gfxback=Lib_canvas.cut_image(0,0,ehelper.gwidth,ehelper.gheight);
		to_tup=0;
		ehelper.status=5;
		estgame.r_x=ehelper.gwidth;
		ehelper.ltimer=(int)System.currentTimeMillis();
	}
	// Unlike the tower screens, this switch does not capture the frame into gfxback.
	if (
		 ( ehelper.to_sgame!=0 )
	)	{
		ehelper.to_sgame=0;
		ehelper.status=11;
		ehelper.ltimer=(int)System.currentTimeMillis();
	}
return ;
}

/**
 * Picks the particle colour from the tower class 0..3. Any other class leaves r, g and b at 0.
 */
static public void  tpcreate(int x,int y,int sx,int sy,int tower) throws Exception { 	int r=0;
	int g=0;
	int b=0;
	if (
		 ( 0==tower )
	)	{
		r=128;
		g=255;
		b=255;
	}
	if (
		 ( 1==tower )
	)	{
		r=0;
		g=64;
		b=128;
	}
	if (
		 ( 2==tower )
	)	{
		r=221;
		g=0;
		b=111;
	}
	if (
		 ( 3==tower )
	)	{
		r=64;
		g=21;
		b=64;
	}
	eparticles.particlesadd(
		2,
		x,
		y,
		12,
		12,
		sx,
		sy,
		25
		,
		r,
		g,
		b);
return ;
}

static public void  tpupdate() throws Exception { 	// particles shrink and move on every other frame
	minus= ~minus; 
	// Particles whose life is used up are taken out through particlesreplace before the survivors
	// are moved.
	for (int i=0; i<= eparticles.p_count-1; i++)
  { 	if (
			 ( eparticles.aparticles[i].life<=0 )
		)		{
			eparticles.particlesreplace(i);
		}
	}
	for (int i=0; i<= eparticles.p_count-1; i++)
  { 	if (
			 ( minus!=0 )
		)		{
			eparticles.aparticles[i].w=eparticles.aparticles[i].w -1;
			eparticles.aparticles[i].h=eparticles.aparticles[i].h -1;
			eparticles.aparticles[i].x=eparticles.aparticles[i].x + eparticles.aparticles[i].sx;
			eparticles.aparticles[i].y=eparticles.aparticles[i].y + eparticles.aparticles[i].sy;
		}
	}
return ;
}

/**
 * Bursts four particles from (x, y), one toward each diagonal. Each speed part is 1..4 pixels
 * because of the mask and %4+1. The signs fix the quadrant: up-left, up-right, down-left and
 * down-right.
 */
static public void  killtowers(int x,int y,int tower) throws Exception { 	tpcreate(x,y, -((M.RNG.nextInt() & 0x7fffffff)%4+1), -((M.RNG.nextInt() & 0x7fffffff)%4+1),tower);
	tpcreate(x,y, (M.RNG.nextInt() & 0x7fffffff)%4+1, -((M.RNG.nextInt() & 0x7fffffff)%4+1),tower);
	tpcreate(x,y, -((M.RNG.nextInt() & 0x7fffffff)%4+1), (M.RNG.nextInt() & 0x7fffffff)%4+1,tower);
	tpcreate(x,y, (M.RNG.nextInt() & 0x7fffffff)%4+1, (M.RNG.nextInt() & 0x7fffffff)%4+1,tower);
return ;
}

static public void  update() throws Exception { 	
	// Runs only after a loss, since win must be 0. Each step explodes towers[boomid-1] and shrinks
	// towers_count with boomid, so the two counts stay equal and the last remaining tower goes
	// next.
	if (
		 ( ehelper.gameover!=0 ) & ( ~ehelper.win!=0 ) & ( (int)System.currentTimeMillis()-timeboom>100 ) & ( boomid>0 )
	)	{
		killtowers(wtower.towers[boomid-1].x+8,wtower.towers[boomid-1].y+8,wtower.towers[boomid-1].class_);
		boomid--;
		timeboom=(int)System.currentTimeMillis();
		wtower.towers_count--;
	}
	tpupdate();
	eparticles.particlesupdate();
	if (
		 ~ehelper.gameover!=0
	)	{
		// For 500 ms after ehelper.at, ax alternates between 1 and -1 on each call by toggling
		// addl, which makes the icon shake. After that ax rests at 0. amx does the same from amt.
		if (
			 ( (int)System.currentTimeMillis()-ehelper.at<500 )
		)		{
			if (
				 ( ehelper.addl!=0 )
			)			{
				ehelper.ax=1;
				ehelper.addl=0;
			}else
			{
				ehelper.ax= -1;
				ehelper.addl= -1;
			}
		}else
		{
			ehelper.ax=0;
		}
		if (
			 ( (int)System.currentTimeMillis()-ehelper.amt<500 )
		)		{
			if (
				 ( ehelper.addm!=0 )
			)			{
				ehelper.amx=1;
				ehelper.addm=0;
			}else
			{
				ehelper.amx= -1;
				ehelper.addm= -1;
			}
		}else
		{
			ehelper.amx=0;
		}
		if (
			 ( ehelper.addtower!=0 ) & ( wmap.map[ehelper.choosex][ehelper.choosey]==0 ) & ( ~intowers(ehelper.choosex*32,ehelper.choosey*32)!=0 )
		)		{
			ehelper.rad_add=Fixed.fromInt(1,0);
		}
		// The countdown runs only while wenemy.canenableenemies is set. Otherwise time_to_start
		// stays 0 and no wave starts from the timer.
		if (
			 ( wenemy.canenableenemies!=0 )
		)		{
			ehelper.time_to_start=ehelper.timer-(int)System.currentTimeMillis(); 
		}else
		{
			ehelper.time_to_start=0;
		}
		// The countdown has run out, so the next wave starts. The same sequence runs when #
		// calls the wave early, and both copies must stay in step: music, lastwave.cfg, best level
		// in nick.cfg, and clearing the bullets.
		if (
			 ( ehelper.time_to_start<0 )
		)		{
			
			wenemy.waves_count++;
			wenemy.wgo();
      if ( wenemy.wave[0].mode==4  ){
        esnd.gameboss();
      }else{
        esnd.maintheme();
      }
      esnd.lvlactive=0;
			// Each record file is rewritten from scratch by deleting it and then adding fresh
			// records. lastwave.cfg holds nowmode, and nick.cfg holds the name followed by the
			// best wave.
			Records.delete("lastwave.cfg");
			ehelper.rs=Records.open("lastwave.cfg");
			
			Records.add(ehelper.rs, ""+ehelper.nowmode);
			Records.close(ehelper.rs);
			if (
				 ( wenemy.waves_count>ehelper.levelcomplite )
			)			{
				ehelper.levelcomplite=wenemy.waves_count;
				Records.delete("nick.cfg");
				ehelper.rs=Records.open("nick.cfg");
				// An empty name is saved as "unknown". updatebuttons treats that name the same as
				// an empty one when asking for a name.
				if (
					 ( 0==ehelper.user_name.compareTo("") )
				)				{
					ehelper.user_name="unknown";
				}
				Records.add(ehelper.rs, ehelper.user_name);
				Records.add(ehelper.rs, ""+ehelper.levelcomplite);
				Records.close(ehelper.rs);
			}
			wtower.bullets_count=0;
		}
		wenemy.update();
	}
	wtower.update();
	if (
		 ~ehelper.gameover!=0
	)	{
		cursorupdate();
		wtower.towchoose= -1;
		// Screen offsets cancel out, so this matches cursor and tower pixel positions directly. If
		// more than one tower matches, the last one wins, and towchoose stays -1 when none does.
		for (int i=0; i<= wtower.towers_count-1; i++)
    { 	if (
				 ( ehelper.choosex*32-ehelper.scrollx==wtower.towers[i].x-ehelper.scrollx ) & ( ehelper.choosey*32-ehelper.scrolly==wtower.towers[i].y-ehelper.scrolly )
			)			{
				wtower.towchoose=i;
			}
		}
		// The player wins once wave 31 has started and wenemy.wave[0].alive is 0.
		if (
			 ( wenemy.waves_count==31 ) & ( wenemy.wave[0].alive==0 )
		)		{
			ehelper.win= ~0; 
			ehelper.gameover= ~0; 
      esnd.gamewin();
		}
		// Loss happens only when life drops below 0, so 0 lives still counts as playing. The first
		// tower explodes at once, and the rest follow through boomid in later update calls.
		if (
			 ( ehelper.life<0 )
		)		{
			esnd.gameloss();
			ehelper.gameover= ~0; 
			ehelper.win=0;
			if (
				 ( wtower.towers_count>0 )
			)			{
				killtowers(wtower.towers[wtower.towers_count-1].x+8,wtower.towers[wtower.towers_count-1].y+8,wtower.towers[wtower.towers_count-1].class_);
				timeboom=(int)System.currentTimeMillis();
				boomid=wtower.towers_count-1;
				wtower.towers_count--;
			}
		}
	}
return ;
}

/**
 * Writes the three-entry table as nine records in the order nick, level, score for each entry.
 */
static public void  savescorestofile() throws Exception { 	Records.delete("highscores.cfg");
	ehelper.rs=Records.open("highscores.cfg");
	for (int i=0; i<= 2 ; i++)
  { 	Records.add(ehelper.rs, ehelper.highscores[i].nick);
		Records.add(ehelper.rs, ""+ehelper.highscores[i].level);
		Records.add(ehelper.rs, ""+ehelper.highscores[i].score);
	}
	Records.close(ehelper.rs);
return ;
}

static public void  updatebuttons(int ke,int p) throws Exception { 	if (
		 ( ehelper.gameover!=0 )
	)	{
		if (
			 ( ke==Canvas.KEY_NUM5 ) | ( p==Canvas.FIRE ) 
		)		{
			ehelper.status=1;
			ehelper.continue_=0;
			// Inserts the score into the three-place table by shifting lower entries down. Ties do
			// not enter. For example, score 500 against 800, 400, 200 fails place 0, takes place
			// 1, and moves 400 to place 2. stat and save_scores record the place.
			if (
				 ( ehelper.highscores[0].score<ehelper.score )
			)			{
				ehelper.highscores[2].nick=ehelper.highscores[1].nick;
				ehelper.highscores[2].level=ehelper.highscores[1].level;
				ehelper.highscores[2].score=ehelper.highscores[1].score;
				ehelper.highscores[1].nick=ehelper.highscores[0].nick;
				ehelper.highscores[1].level=ehelper.highscores[0].level;
				ehelper.highscores[1].score=ehelper.highscores[0].score;
				ehelper.highscores[0].nick=ehelper.user_name;
				ehelper.highscores[0].level=wenemy.waves_count;
				ehelper.highscores[0].score=ehelper.score;
				ehelper.stat=0;
				// With no real name the game goes to status 6 to ask for one and saves later.
				// Otherwise the table is saved now and the game goes to status 10 with menu music.
				if (
					 ( ( 0==ehelper.user_name.compareTo("") ) | ( 0==ehelper.user_name.compareTo("unknown") ) )
				)				{
					ehelper.status=6;
					ehelper.from_game= -1;
					ehelper.save_scores=0;
				}else
				{
					savescorestofile();
					ehelper.status=10;
          esnd.menu();
				}
			}else
			{
				if (
					 ( ehelper.highscores[1].score<ehelper.score )
				)				{
					ehelper.highscores[2].nick=ehelper.highscores[1].nick;
					ehelper.highscores[2].level=ehelper.highscores[1].level;
					ehelper.highscores[2].score=ehelper.highscores[1].score;
					ehelper.highscores[1].nick=ehelper.user_name;
					ehelper.highscores[1].level=wenemy.waves_count;
					ehelper.highscores[1].score=ehelper.score;
					ehelper.stat=1;
					if (
						 ( ( 0==ehelper.user_name.compareTo("") ) | ( 0==ehelper.user_name.compareTo("unknown") ) )
					)					{
						ehelper.status=6;
						ehelper.save_scores=1;
						ehelper.from_game= -1;
					}else
					{
						savescorestofile();
						ehelper.status=10;
            esnd.menu();
					}
				}else
				{
					if (
						 ( ehelper.highscores[2].score<ehelper.score )
					)					{
						ehelper.highscores[2].nick=ehelper.user_name;
						ehelper.highscores[2].level=wenemy.waves_count;
						ehelper.highscores[2].score=ehelper.score;
						ehelper.stat=2;
						if (
							 ( ( 0==ehelper.user_name.compareTo("") ) | ( 0==ehelper.user_name.compareTo("unknown") ) )
						)						{
							ehelper.status=6;
							ehelper.save_scores=2;
							ehelper.from_game= -1;
						}else
						{
							savescorestofile();
							ehelper.status=10;
              esnd.menu();
						}
					}
				}
			}
		}
							}else
	{
		if (
			 ( ke==Canvas.KEY_NUM0 )
		)		{
			ehelper.show_rebullet = ~ehelper.show_rebullet; 
		}
		// A soft key outside add-tower mode leaves the game through status 1 with continue_ set,
		// so the game can be resumed.
		if (
			 ~ehelper.addtower!=0
		)		{
			if (
				 ( ke==ehelper.ke_rskey ) | ( ke==ehelper.ke_lskey ) 
			)			{
				ehelper.continue_= ~0; 
				ehelper.status=1;
			}
		}
		if (
			 ~ehelper.addtower!=0
		)		{
			// Outside add-tower mode, fire on an empty cell opens the upgrade screen through
			// to_tup if a tower is there, or the tower-choice screen through to_tset if not. draw
			// handles both after the frame is finished.
			if (
				 ( ( ke==Canvas.KEY_NUM5 ) | ( p==Canvas.FIRE ) ) & ( wmap.map[ehelper.choosex][ehelper.choosey]==0 )
			)			{
				if (
					 ( wtower.towchoose>-1 )
				)				{
					to_tup= ~0; 
				}else
				{
					to_tset= ~0; 
				}
			}
		}
		// Key 9 opens this screen only when the display is 240 pixels wide.
		if (
			 ( ehelper.gwidth==240 ) & ( ke==Canvas.KEY_NUM9 )
		)		{
			ehelper.to_sgame= ~0; 
		}
		// In add-tower mode, fire or the right soft key places a tower, and the left soft key or *
		// cancels. A fire press that switched the mode on in this same call is not affected,
		// because to_tset is acted on only in draw.
		if (
			 ( ehelper.addtower!=0 )
		)		{
			if (
				 ( ke==Canvas.KEY_NUM5 ) | ( p==Canvas.FIRE ) | ( ke==ehelper.ke_rskey ) 
			)			{
				_addtower();
			}
			if (
				 ( ke==ehelper.ke_lskey ) | ( ke==Canvas.KEY_STAR )
			)			{
				ehelper.addtower=0;
			}
		}
		// # calls the next wave early, but only before wave 31 and only while enemies can be
		// enabled.
		if (
			 ( ke==Canvas.KEY_POUND ) & ( wenemy.waves_count<31 ) &  ( wenemy.canenableenemies!=0 ) 
		)		{

			wenemy.waves_count++;
			wenemy.wgo();
      if ( wenemy.wave[0].mode==4  ){
        esnd.gameboss();
      }else{
        esnd.maintheme();
      }
      esnd.lvlactive=0;

			Records.delete("lastwave.cfg");
			ehelper.rs=Records.open("lastwave.cfg");
			
			Records.add(ehelper.rs, ""+ehelper.nowmode);
			Records.close(ehelper.rs);
			if (
				 ( wenemy.waves_count>ehelper.levelcomplite )
			)			{
				ehelper.levelcomplite=wenemy.waves_count;
				Records.delete("nick.cfg");
				ehelper.rs=Records.open("nick.cfg");
				if (
					 ( 0==ehelper.user_name.compareTo("") )
				)				{
					ehelper.user_name="unknown";
				}
				Records.add(ehelper.rs, ehelper.user_name);
				Records.add(ehelper.rs, ""+ehelper.levelcomplite);
				Records.close(ehelper.rs);
			}
			wtower.bullets_count=0;
		}
		if (
			 ( ke==Canvas.KEY_NUM7 )
		)		{
			// Toggles between 0 and ~0 on each press of 7.
			ehelper.showstatistics = ~ehelper.showstatistics; 
		}
	}
return ;
}

}
