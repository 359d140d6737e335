/*
 * Manages towers, their stats and the bullets they fire against the enemies in wenemy.wave. init
 * fills towinfo from the /towers.txt resource, one TowerInfo per tower class, each holding base,
 * first-upgrade and second-upgrade values. Each update call ages debris particles and, unless the
 * game is over, lets towers fire and moves the bullets. Bullets then apply hit and splash damage,
 * paying money and score for kills. draw paints tower images and the selected tower's range
 * circle, and drawontop paints bullets, upgrade markers and reload arcs over them. All state is
 * static and preallocated, with towers_count and bullets_count marking how many leading slots are
 * live.
 */
import java.io.InputStream;

public class wtower
{
	/**
	 * Fixed pool of 100 slots filled in the static block; only indices below towers_count are
	 * treated as placed towers.
	 */
	public static Tower[] towers = new Tower[100];
	public static int towers_count;

	/**
	 * One entry per tower class 0..3, indexed by Tower.class_; the plain, 1 and 2 suffixed fields
	 * are picked by Tower.up being 0, 1 or 2.
	 */
	public static TowerInfo[] towinfo;

	/**
	 * Scratch buffer for the seven lines of one tower block read by init; overwritten for every
	 * block.
	 */
	public static InitLine[] inilines;

	/**
	 * Pool of 1001 reusable bullets; live bullets occupy indices 0..bullets_count-1 and are
	 * removed by copying the last live one over them.
	 */
	public static Bullet[] bullets;
	public static int bullets_count;

	public static int towchoose;

	/**
	 * Maps the listed radius values to 0..9 by checking each in turn; for example 25 gives 6, and
	 * any value not listed falls through to 0, the same result as 12.
	 */
	public static int radiustoindex( int radius ) throws Exception
	{
		int index = 0;
		index = (radius==12?0:index);
		index = (radius==17?1:index);
		index = (radius==20?2:index);
		index = (radius==22?3:index);
		index = (radius==23?4:index);
		index = (radius==24?5:index);
		index = (radius==25?6:index);
		index = (radius==30?7:index);
		index = (radius==32?8:index);
		index = (radius==35?9:index);
		return index;
	}
	/**
	 * Parses one line in one of two forms: "[name=N]" sets param and val1 only, while "name=a,b;c"
	 * sets all three, so "radius=60,70;80" yields val1=60, val2=70, val3=80. A line that lacks the
	 * expected separators makes substring throw.
	 */
	public static InitLine translateline(InputStream stream) throws Exception
	{
		InitLine liner = new InitLine();
		String locstr = TextIO.readLine(stream);
		// The first character alone chooses the form.
		if( TextIO.charAt(locstr, 0 )=='[' )
		{
			liner.param =  locstr.substring( 1, locstr.indexOf('=') );
			liner.val1 = TextIO.parseInt(locstr.substring( locstr.indexOf('=')+1, locstr.indexOf(']') ));
		}
		else
		{
			liner.param =  locstr.substring( 0, locstr.indexOf('=') );
			liner.val1 = TextIO.parseInt(locstr.substring( locstr.indexOf('=')+1, locstr.indexOf(',') ));
			liner.val2 = TextIO.parseInt(locstr.substring( locstr.indexOf(',')+1, locstr.indexOf(';') ));
			liner.val3 = TextIO.parseInt(locstr.substring( locstr.indexOf(';')+1, locstr.length() ));
		}
		return liner;
	}


	public static void init() throws Exception
	{
		InputStream stream;
		stream = TextIO.openResource("/towers.txt");
		if (stream != null)
		{
			// Reads exactly four blocks of seven lines, one block per tower class.
			for (int i=0; 3>=i; i++)
			{
				for (int q1=0; 6>=q1; q1++)
				{
					inilines[q1-(0)] = translateline( stream);
				}
				// The class index read from the file, not the loop counter, picks the towinfo
				// slot, so blocks may appear in any order but must name 0..3.
				towinfo[inilines[0-(0)].val1-(0)].price = inilines[1-(0)].val1;
				towinfo[inilines[0-(0)].val1-(0)].price1 = inilines[1-(0)].val2;
				towinfo[inilines[0-(0)].val1-(0)].price2 = inilines[1-(0)].val3;
				towinfo[inilines[0-(0)].val1-(0)].radius = inilines[2-(0)].val1;
				towinfo[inilines[0-(0)].val1-(0)].radius1 = inilines[2-(0)].val2;
				towinfo[inilines[0-(0)].val1-(0)].radius2 = inilines[2-(0)].val3;
				towinfo[inilines[0-(0)].val1-(0)].damage = inilines[3-(0)].val1;
				towinfo[inilines[0-(0)].val1-(0)].damage1 = inilines[3-(0)].val2;
				towinfo[inilines[0-(0)].val1-(0)].damage2 = inilines[3-(0)].val3;
				towinfo[inilines[0-(0)].val1-(0)].speed = inilines[4-(0)].val1;
				towinfo[inilines[0-(0)].val1-(0)].speed1 = inilines[4-(0)].val2;
				towinfo[inilines[0-(0)].val1-(0)].speed2 = inilines[4-(0)].val3;
				towinfo[inilines[0-(0)].val1-(0)].splash = inilines[5-(0)].val1;
				towinfo[inilines[0-(0)].val1-(0)].splash1 = inilines[5-(0)].val2;
				towinfo[inilines[0-(0)].val1-(0)].splash2 = inilines[5-(0)].val3;
				towinfo[inilines[0-(0)].val1-(0)].slow = inilines[6-(0)].val1;
				towinfo[inilines[0-(0)].val1-(0)].slow1 = inilines[6-(0)].val2;
				towinfo[inilines[0-(0)].val1-(0)].slow2 = inilines[6-(0)].val3;
			}
		}
		TextIO.closeResource(stream);
	}
	public static void draw() throws Exception
	{
		int ladd=0;
		int sx=0, sy=0;
		int rect=0;
		// towers_count-1>=i is the same as i<towers_count; this style of bound is used for every
		// loop in the class.
		for (int i=0; towers_count-1>=i; i++)
		{
			if (ehelper.visible(towers[i-(0)].x, towers[i-(0)].y, 32,32)!=0 )
			{
				M.G.drawImage(egfx.gfxtowers[towers[i-(0)].class_-(0)], towers[i-(0)].x-ehelper.scrollx, towers[i-(0)].y-ehelper.scrolly, M.G.TOP | M.G.LEFT);
				// Subtracting scroll on both sides cancels out, so this tests whether the tower
				// sits exactly on the chosen grid cell, e.g. choosex 3 matches a tower at x 96.
				if ((((ehelper.choosex*32-ehelper.scrollx == towers[i-(0)].x-ehelper.scrollx)?-1:0
				)&((ehelper.choosey*32-ehelper.scrolly == towers[i-(0)].y-ehelper.scrolly)?-1:0))!=0 && ehelper.visible(towers[i-(0)].x, towers[i-(0)].y, 32,32)!=0 )
				{
					if(((towers[i-(0)].up==0)?-1:0)!=0)
						ladd = towinfo[towers[i-(0)].class_-(0)].radius;
					if(((towers[i-(0)].up==1)?-1:0)!=0)
						ladd = towinfo[towers[i-(0)].class_-(0)].radius1;
					if(((towers[i-(0)].up==2)?-1:0)!=0)
						ladd = towinfo[towers[i-(0)].class_-(0)].radius2;
					M.G.setColor(255,255,255);
					// The circle is centred on the tower's middle (x+16) and its radius is scaled
					// by rad_add, which update raises step by step up to Fixed 1. With ladd 60 and
					// rad_add at Fixed 1, sx is x-scrollx-60+16 and rect is 120.
					sx = towers[i-(0)].x - ehelper.scrollx - Fixed.toInt(Fixed.multiply(Fixed.fromInt(ladd) , ehelper.rad_add)) + 32/2;
					sy = towers[i-(0)].y - ehelper.scrolly - Fixed.toInt(Fixed.multiply(Fixed.fromInt(ladd), ehelper.rad_add)) + 32/2;
					rect = Fixed.toInt(Fixed.multiply(Fixed.fromInt(ladd*2) , ehelper.rad_add));
					M.G.drawArc( sx, sy,rect, rect, 0, 360);
				}
			}
		}
	}
	public static void drawontop() throws Exception
	{
		int rect=0;
		int ladd=0;
		for (int i=0; bullets_count-1>=i; i++)
		{
			// Bullets whose target has died are skipped here; _updatebullet removes them on its
			// next call.
			if( wenemy.wave[bullets[i-(0)].enemy-(0)].alive!=0 )
			{
				// kind doubles as the bullet's diameter in pixels and as its colour key; the
				// values 8, 10, 6 and 16 match the types assigned per tower class in _firetower.
				if( ehelper.visible(bullets[i-(0)].x,bullets[i-(0)].y, bullets[i-(0)].kind,bullets[i-(0)].kind)!=0 )
				{
					if(((bullets[i-(0)].kind==8)?-1:0)!=0)
						M.G.setColor(255,255,255);
					if(((bullets[i-(0)].kind==10)?-1:0)!=0)
						M.G.setColor(80,80,200);
					if(((bullets[i-(0)].kind==6)?-1:0)!=0)
						M.G.setColor(200,80,200);
					if(((bullets[i-(0)].kind==16)?-1:0)!=0)
						M.G.setColor(50,50,50);
					M.G.fillArc( bullets[i-(0)].x-ehelper.scrollx, bullets[i-(0)].y-ehelper.scrolly, bullets[i-(0)].kind, bullets[i-(0)].kind, 0, 360);
				}
			}
		}
		for (int i=0; towers_count-1>=i; i++)
		{
			// Upgrade markers are drawn for the selected tower always and for every other visible
			// tower only when showstatistics is set: one icon for up 0, two for up 1, three for up
			// 2.
			if( ehelper.visible(towers[i-(0)].x,towers[i-(0)].y,32,32)!=0
			)
			{
				if( (((ehelper.choosex*32-ehelper.scrollx == towers[i-(0)].x-ehelper.scrollx)?-1:0)&((ehelper.choosey*32-ehelper.scrolly == towers[i-(0)].y-ehelper.scrolly)?-1:0))!=0
				)
				{
					M.G.setColor(255,255,255);
					if(((towers[i-(0)].up==0)?-1:0)!=0)
						M.G.drawImage(egfx.gfxminiup, towers[i-(0)].x-ehelper.scrollx+10, towers[i-(0)].y-ehelper.scrolly+24, M.G.TOP | M.G.LEFT);
					if(((towers[i-(0)].up==1)?-1:0)!=0)
					{
						M.G.drawImage(egfx.gfxminiup, towers[i-(0)].x-ehelper.scrollx+4, towers[i-(0)].y-ehelper.scrolly+24, M.G.TOP | M.G.LEFT);
						M.G.drawImage(egfx.gfxminiup, towers[i-(0)].x-ehelper.scrollx+16, towers[i-(0)].y-ehelper.scrolly+24, M.G.TOP | M.G.LEFT);
					}
					if(((towers[i-(0)].up==2)?-1:0)!=0)
					{
						M.G.drawImage(egfx.gfxminiup, towers[i-(0)].x-ehelper.scrollx-2, towers[i-(0)].y-ehelper.scrolly+24, M.G.TOP | M.G.LEFT);
						M.G.drawImage(egfx.gfxminiup, towers[i-(0)].x-ehelper.scrollx+10, towers[i-(0)].y-ehelper.scrolly+24, M.G.TOP | M.G.LEFT);
						M.G.drawImage(egfx.gfxminiup, towers[i-(0)].x-ehelper.scrollx+22, towers[i-(0)].y-ehelper.scrolly+24, M.G.TOP | M.G.LEFT);
					}
				}
				else
				{
					if( ehelper.showstatistics!=0 )
					{
						M.G.setColor(255,255,255);
						if(((towers[i-(0)].up==0)?-1:0)!=0)
							M.G.drawImage(egfx.gfxminiup, towers[i-(0)].x-ehelper.scrollx+10, towers[i-(0)].y-ehelper.scrolly+24, M.G.TOP | M.G.LEFT);
						if(((towers[i-(0)].up==1)?-1:0)!=0)
						{
							M.G.drawImage(egfx.gfxminiup, towers[i-(0)].x-ehelper.scrollx+4, towers[i-(0)].y-ehelper.scrolly+24, M.G.TOP | M.G.LEFT);
							M.G.drawImage(egfx.gfxminiup, towers[i-(0)].x-ehelper.scrollx+16, towers[i-(0)].y-ehelper.scrolly+24, M.G.TOP | M.G.LEFT);
						}
						if(((towers[i-(0)].up==2)?-1:0)!=0)
						{
							M.G.drawImage(egfx.gfxminiup, towers[i-(0)].x-ehelper.scrollx-2, towers[i-(0)].y-ehelper.scrolly+24, M.G.TOP | M.G.LEFT);
							M.G.drawImage(egfx.gfxminiup, towers[i-(0)].x-ehelper.scrollx+10, towers[i-(0)].y-ehelper.scrolly+24, M.G.TOP | M.G.LEFT);
							M.G.drawImage(egfx.gfxminiup, towers[i-(0)].x-ehelper.scrollx+22, towers[i-(0)].y-ehelper.scrolly+24, M.G.TOP | M.G.LEFT);
						}
					}
				}
			}
		}

		// Reload arcs are drawn around the 32x32 tower cell, in three rings offset by one pixel
		// each.
		rect=32;
		if( ehelper.show_rebullet!=0 )
		{
			for (int i=0; towers_count-1>=i; i++)
			{

				if(((towers[i-(0)].up==0)?-1:0)!=0)
					ladd = towinfo[towers[i-(0)].class_-(0)].speed;
				if(((towers[i-(0)].up==1)?-1:0)!=0)
					ladd = towinfo[towers[i-(0)].class_-(0)].speed1;
				if(((towers[i-(0)].up==2)?-1:0)!=0)
					ladd = towinfo[towers[i-(0)].class_-(0)].speed2;
				// t is elapsed time since the last shot scaled to 370 per reload period: with
				// speed 1000 and 500 ms elapsed, t is 185. At 370 or more it is set to 0, and a
				// zero t draws nothing.
				towers[i-(0)].t = ((int)System.currentTimeMillis()-towers[i-(0)].shottime)*370/ladd;
				if( towers[i-(0)].t>=370 )
					towers[i-(0)].t = 0;
				if( towers[i-(0)].t!=0 )
				{
					M.G.setColor(176, 122, 84);
					M.G.drawArc( towers[i-(0)].x-ehelper.scrollx, towers[i-(0)].y-ehelper.scrolly, rect, rect, 0, towers[i-(0)].t);
					M.G.setColor(255,255,255);
					M.G.drawArc( towers[i-(0)].x-ehelper.scrollx-1, towers[i-(0)].y-ehelper.scrolly-1, rect+2, rect+2, 0, towers[i-(0)].t);
					M.G.setColor(176, 122, 84);
					M.G.drawArc( towers[i-(0)].x-ehelper.scrollx-2, towers[i-(0)].y-ehelper.scrolly-2, rect+4, rect+4, 0, towers[i-(0)].t);
				}
			}
		}
	}
	/**
	 * For each tower, copies the stats for its upgrade level into the shared ti, then, once more
	 * than ti.speed milliseconds have passed since its last shot, scans living enemies. The first
	 * enemy whose centre lies inside the square of side 2*radius around the tower's centre gets a
	 * new bullet.
	 */
	public static void _firetower() throws Exception
	{
		int type=0;
		TowerInfo ti = new TowerInfo();
		for (int i=0; towers_count-1>=i; i++)
		{
			if(((towers[i-(0)].up==0)?-1:0)!=0)
			{
				ti.radius = towinfo[towers[i-(0)].class_-(0)].radius;
				ti.speed = towinfo[towers[i-(0)].class_-(0)].speed;
				ti.damage = towinfo[towers[i-(0)].class_-(0)].damage;
				ti.splash = towinfo[towers[i-(0)].class_-(0)].splash;
				ti.slow = towinfo[towers[i-(0)].class_-(0)].slow;
			}
			else if(((towers[i-(0)].up==1)?-1:0)!=0)
			{
				ti.radius = towinfo[towers[i-(0)].class_-(0)].radius1;
				ti.speed = towinfo[towers[i-(0)].class_-(0)].speed1;
				ti.damage = towinfo[towers[i-(0)].class_-(0)].damage1;
				ti.splash = towinfo[towers[i-(0)].class_-(0)].splash1;
				ti.slow = towinfo[towers[i-(0)].class_-(0)].slow1;
			}
			else if(((towers[i-(0)].up==2)?-1:0)!=0)
			{
				ti.radius = towinfo[towers[i-(0)].class_-(0)].radius2;
				ti.speed = towinfo[towers[i-(0)].class_-(0)].speed2;
				ti.damage = towinfo[towers[i-(0)].class_-(0)].damage2;
				ti.splash = towinfo[towers[i-(0)].class_-(0)].splash2;
				ti.slow = towinfo[towers[i-(0)].class_-(0)].slow2;
			}
			if((((int)System.currentTimeMillis()-towers[i-(0)].shottime > ti.speed)?-1:0)!=0)
			{
				for (int b1=0; wenemy.enemies_count-1>=b1; b1++)
				{
					if( wenemy.wave[b1-(0)].alive!=0 )
					{
						if( ehelper.pointinrect(wenemy.wave[b1-(0)].x+32/2,wenemy.wave[b1-(0)].y+32/2, towers[i-(0)].x-ti.radius+32/2, towers[i-(0)].y-ti.radius+32/2, ti.radius*2, ti.radius*2)!=0
						)
						{
							// The cooldown is checked again inside the enemy loop because shottime
							// is reset on firing, so each tower fires at most one bullet per call.
							if((((int)System.currentTimeMillis()-towers[i-(0)].shottime > ti.speed)?-1:0)!=0)
							{
								towers[i-(0)].shottime= (int)System.currentTimeMillis();
								// The slot at the new count is reused as is, and every field the
								// bullet needs is overwritten below.
								bullets_count++;
								bullets[bullets_count-1-(0)].x = towers[i-(0)].x+32/2;
								bullets[bullets_count-1-(0)].y = towers[i-(0)].y+32/2;
								bullets[bullets_count-1-(0)].enemy = b1;
								bullets[bullets_count-1-(0)].damage = ti.damage;
								// Splash is stored in pixels: a file value of 2 becomes a 32-pixel
								// square centred on the impact point.
								bullets[bullets_count-1-(0)].splash = ti.splash*(32/2);
								bullets[bullets_count-1-(0)].slow = ti.slow;
								// Bullet kind follows tower class: 0 gives 8, 1 gives 10, 2 gives
								// 6, 3 gives 16.
								if(((towers[i-(0)].class_==0)?-1:0)!=0)
									type = 8;
								if(((towers[i-(0)].class_==1)?-1:0)!=0)
									type = 10;
								if(((towers[i-(0)].class_==2)?-1:0)!=0)
									type = 6;
								if(((towers[i-(0)].class_==3)?-1:0)!=0)
									type = 16;
								bullets[bullets_count-1-(0)].kind = type;
								// Only distances are stored here; direction comes from
								// ehelper.approach, which moves the bullet toward the target.
								bullets[bullets_count-1-(0)].speedx = Fixed.fromInt(Math.abs((wenemy.wave[b1-(0)].x+32/2 - bullets[bullets_count-1-(0)].x))) ;
								bullets[bullets_count-1-(0)].speedy = Fixed.fromInt(Math.abs((wenemy.wave[b1-(0)].y+32/2 - bullets[bullets_count-1-(0)].y))) ;
								int dx = bullets[bullets_count-1-(0)].speedx;
								bullets[bullets_count -1-(0)].speedx = ehelper.normx( dx, bullets[bullets_count-1-(0)].speedy);
								bullets[bullets_count -1-(0)].speedy = ehelper.normy( dx, bullets[bullets_count-1-(0)].speedy);
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Picks a colour from mode 0..4; any other mode leaves it at 0,0,0. It then adds one particle
	 * at x, y with velocity sx, sy through eparticles.particlesadd.
	 */
	public static void debriscreate(int x,int y, int sx,int sy, int mode) throws Exception
	{
		int r=0,g=0,b=0;
		if(((mode==0)?-1:0)!=0)
		{
			r= 202; g= 15; b= 15;
		}
		if(((mode==1)?-1:0)!=0)
		{
			r= 131; g= 21; b= 164;
		}
		if(((mode==2)?-1:0)!=0)
		{
			r= 77; g= 255; b= 202;
		}
		if(((mode==3)?-1:0)!=0)
		{
			r= 21; g= 21; b= 21;
		}
		if(((mode==4)?-1:0)!=0)
		{
			r= 255; g= 255; b= 0;
		}
		eparticles.particlesadd( 2, x, y, 12, 12, sx, sy, 15, r,g,b);
	}

	/**
	 * Particles whose life is zero or less are handed to particlesreplace, then every remaining
	 * particle shrinks its w and h by one and moves by its sx, sy.
	 */
	public static void debrisupdate() throws Exception
	{
		for (int i=0; eparticles.p_count-1>=i; i++)
		{
			if( ((eparticles.aparticles[i-(0)].life>0?0:-1))!=0)
			{
				eparticles.particlesreplace( i);
			}
		}
		for (int i=0; eparticles.p_count-1>=i; i++)
		{
			eparticles.aparticles[i-(0)].w = eparticles.aparticles[i-(0)].w-1;
			eparticles.aparticles[i-(0)].h = eparticles.aparticles[i-(0)].h-1;
			eparticles.aparticles[i-(0)].x = eparticles.aparticles[i-(0)].x+eparticles.aparticles[i-(0)].sx;
			eparticles.aparticles[i-(0)].y = eparticles.aparticles[i-(0)].y+eparticles.aparticles[i-(0)].sy;
		}
	}

	/**
	 * Spawns four debris particles, one heading into each diagonal quadrant. Each axis speed is
	 * (nextInt & 0x7fffffff) % 5 plus 1, so 1..5, with the sign fixed per call to give up-left,
	 * up-right, down-left and down-right.
	 */
	public static void dodamage(int x,int y, int mode) throws Exception
	{
		// Masking with 0x7fffffff clears the sign bit so the remainder is never negative.
		debriscreate(x,y,-((M.RNG.nextInt() & 0x7fffffff) % 5)-1,-((M.RNG.nextInt() & 0x7fffffff) % 5)-1, mode);
		debriscreate(x,y, ((M.RNG.nextInt() & 0x7fffffff) % 5)+1,-((M.RNG.nextInt() & 0x7fffffff) % 5)-1, mode);
		debriscreate(x,y,-((M.RNG.nextInt() & 0x7fffffff) % 5)-1, ((M.RNG.nextInt() & 0x7fffffff) % 5)+1, mode);
		debriscreate(x,y, ((M.RNG.nextInt() & 0x7fffffff) % 5)+1, ((M.RNG.nextInt() & 0x7fffffff) % 5)+1, mode);
	}
	/**
	 * Moves each bullet toward its target's centre, resolves hits, and then drops bullets whose
	 * target has died.
	 */
	public static void _updatebullet() throws Exception
	{
		for (int i=0; bullets_count-1>=i; i++)
		{
			// The step per call is speedx times the enemy's speed times 10 in Fixed arithmetic, so
			// bullets chasing faster enemies also move faster.
			bullets[i-(0)].x = Fixed.toInt( ehelper.approach( Fixed.fromInt(bullets[i-(0)].x),Fixed.fromInt(wenemy.wave[bullets[i-(0)].enemy-(0)].x + 32/2), Fixed.multiply(Fixed.multiply(bullets[i-(0)].speedx, Fixed.fromInt(wenemy.wave[bullets[i-(0)].enemy-(0)].speed)),Fixed.fromInt(10))));
			bullets[i-(0)].y = Fixed.toInt( ehelper.approach( Fixed.fromInt(bullets[i-(0)].y),Fixed.fromInt(wenemy.wave[bullets[i-(0)].enemy-(0)].y + 32/2), Fixed.multiply(Fixed.multiply(bullets[i-(0)].speedy, Fixed.fromInt(wenemy.wave[bullets[i-(0)].enemy-(0)].speed)),Fixed.fromInt(10))));
			// A hit means the bullet's point lies inside the target's 32x32 rectangle at its
			// top-left x, y.
			if( ehelper.pointinrect(bullets[i-(0)].x, bullets[i-(0)].y, wenemy.wave[bullets[i-(0)].enemy-(0)].x, wenemy.wave[bullets[i-(0)].enemy-(0)].y, 32,32)!=0
			)
			{
				if( wenemy.wave[bullets[i-(0)].enemy-(0)].alive!=0
				)
				{
					// Splash pass: every other living enemy whose centre falls inside the splash
					// square takes two thirds of the damage, with integer division, so damage 30
					// deals 30-10=20, and receives the bullet's slow value.
					for (int b1=0; wenemy.enemies_count-1>=b1; b1++)
					{
						if (((b1==bullets[i-(0)].enemy)?0:-1)!=0
						)
						{
							if( wenemy.wave[b1-(0)].alive!=0
							)
							{
								if( ehelper.pointinrect(wenemy.wave[b1-(0)].x+32/2, wenemy.wave[b1-(0)].y+32/2, bullets[i-(0)].x-bullets[i-(0)].splash/2, bullets[i-(0)].y-bullets[i-(0)].splash/2, bullets[i-(0)].splash,bullets[i-(0)].splash)!=0
								)
								{
									wenemy.wave[b1-(0)].life -= bullets[i-(0)].damage-bullets[i-(0)].damage/3;
									wenemy.wave[b1-(0)].slow = bullets[i-(0)].slow;
									if( ((wenemy.wave[b1-(0)].life>0?0:-1))!=0)
									{
										wenemy.wave[b1-(0)].alive = 0;
										ehelper.money += wenemy.wave[b1-(0)].cost;
										// Score per kill is 20*waves_count divided by the enemy
										// count of the current wave, with integer division.
										ehelper.score += 20* wenemy.waves_count/ wenemy.getwaveenemies( wenemy.waves_count);
										// Enemy mode is shifted down by one to pick the debris
										// colour mode in debriscreate.
										dodamage(wenemy.wave[b1-(0)].x+32/2,wenemy.wave[b1-(0)].y+32/2,wenemy.wave[b1-(0)].mode-(1));
										ehelper.amt = (int)System.currentTimeMillis();
									}
								}
							}
						}
					}
					// The direct target takes full damage after the splash pass, so it is never
					// hit by its own bullet's splash.
					wenemy.wave[bullets[i-(0)].enemy-(0)].life -= bullets[i-(0)].damage;
					wenemy.wave[bullets[i-(0)].enemy-(0)].slow = bullets[i-(0)].slow;
					if( ((wenemy.wave[bullets[i-(0)].enemy-(0)].life>0?0:-1))!=0)
					{
						wenemy.wave[bullets[i-(0)].enemy-(0)].alive = 0;
						ehelper.money += wenemy.wave[bullets[i-(0)].enemy-(0)].cost;
						ehelper.score += 20* wenemy.waves_count/ wenemy.getwaveenemies( wenemy.waves_count);
						dodamage(wenemy.wave[bullets[i-(0)].enemy-(0)].x+32/2,wenemy.wave[bullets[i-(0)].enemy-(0)].y+32/2,wenemy.wave[bullets[i-(0)].enemy-(0)].mode-(1));
						ehelper.amt = (int)System.currentTimeMillis();
					}
					// Removes the bullet by copying the last live bullet into slot i and shrinking
					// the count. Every field is copied because the Bullet objects themselves stay
					// in their slots.
					bullets[i-(0)].x = bullets[bullets_count-1-(0)].x;
					bullets[i-(0)].y = bullets[bullets_count-1-(0)].y;
					bullets[i-(0)].enemy = bullets[bullets_count-1-(0)].enemy;
					bullets[i-(0)].damage = bullets[bullets_count-1-(0)].damage;
					bullets[i-(0)].splash = bullets[bullets_count-1-(0)].splash;
					bullets[i-(0)].kind = bullets[bullets_count-1-(0)].kind;
					bullets[i-(0)].slow = bullets[bullets_count-1-(0)].slow;
					bullets[i-(0)].speedx = bullets[bullets_count-1-(0)].speedx;
					bullets[i-(0)].speedy = bullets[bullets_count-1-(0)].speedy;
					bullets_count= bullets_count-1 ;
				}
			}
		}
		// Runs only when at least one bullet remains; it removes bullets whose target was killed,
		// for example by splash from another bullet.
		if( ((bullets_count<=0?0:-1))!=0)
		{
			for (int i=0; bullets_count-1>=i; i++)
			{
				if( ((wenemy.wave[bullets[i-(0)].enemy-(0)].alive==0
				?-1:0))!=0)
				{
					bullets[i-(0)].x = bullets[bullets_count-1-(0)].x;
					bullets[i-(0)].y = bullets[bullets_count-1-(0)].y;
					bullets[i-(0)].enemy = bullets[bullets_count-1-(0)].enemy;
					bullets[i-(0)].damage = bullets[bullets_count-1-(0)].damage;
					bullets[i-(0)].splash = bullets[bullets_count-1-(0)].splash;
					bullets[i-(0)].kind = bullets[bullets_count-1-(0)].kind;
					bullets[i-(0)].slow = bullets[bullets_count-1-(0)].slow;
					bullets[i-(0)].speedx = bullets[bullets_count-1-(0)].speedx;
					bullets[i-(0)].speedy = bullets[bullets_count-1-(0)].speedy;
					bullets_count= bullets_count-1 ;
					// Stepping i back makes the bullet just copied into slot i get checked as
					// well.
					i--;
				}
			}
		}
	}
	public static void update() throws Exception
	{
		debrisupdate();
		// Flags here use -1 for true, so ~x is 0 only when x is -1; tower and bullet logic runs
		// unless gameover is -1.
		if( ~ehelper.gameover!=0 )
		{
			// Firing comes before bullet movement, so a new bullet makes its first move in the
			// same call.
			_firetower();
			_updatebullet();
			if( ~ehelper.addtower!=0 )
			{
				for (int i=0; towers_count-1>=i; i++)
				{
					if( (((ehelper.choosex*32-ehelper.scrollx == towers[i-(0)].x-ehelper.scrollx)?-1:0)&((ehelper.choosey*32-ehelper.scrolly == towers[i-(0)].y-ehelper.scrolly)?-1:0))!=0 )
					{
						// Grows rad_add by a fixed step each call until it reaches Fixed 1, making
						// the range circle in draw expand toward full size while the tower stays
						// selected.
						if(((ehelper.rad_add < Fixed.fromInt(1) )?-1:0)!=0)
							ehelper.rad_add += Fixed.fromInt(0, 10000)  ;
					}
				}
			}
		}
	}

	/**
	 * Preallocates every pooled object once so that game code only rewrites fields and counters
	 * and never creates towers, stats, lines or bullets.
	 */
	static
	{
		for (int q=0; 99>=q; q++)
		{
			towers[q-(0)] = new Tower();
		}
		towinfo = new TowerInfo[4];
		for (int q=0; 3>=q; q++)
		{
			towinfo[q-(0)] = new TowerInfo();
		}
		towers_count=0 ;
		inilines = new InitLine[7];
		for (int i=0; 6>=i; i++)
		{
			inilines[i-(0)] = new InitLine();
		}
		towchoose=0 ;
		bullets = new Bullet[1001];
		for (int i=0; 1000>=i; i++)
		{
			bullets[i-(0)] = new Bullet();

		}
		bullets_count = 0;
	};

} // END-PROG class definition

/**
 * One parsed line from the towers resource: a parameter name plus up to three integers, all zero
 * unless the line supplies them.
 */
class InitLine
{
	String param;
	int val1;
	int val2;
	int val3;

	InitLine()
	{
		param="";
		val1=0;
		val2=0;
		val3=0;
	};
}
/**
 * A bullet in flight: x and y are world pixel coordinates, enemy indexes wenemy.wave, and splash
 * is in pixels. speedx and speedy are Fixed values set by ehelper.normx and normy when fired.
 */
class Bullet
{
	int x;
	int y;
	int enemy;
	int damage;
	int splash;
	int kind;
	int slow;
	int speedx;
	int speedy;
}
