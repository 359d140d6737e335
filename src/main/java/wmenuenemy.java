/**
 * Animates the title screen: a wave of up to 6 enemy sprites walks a fixed path of five
 * checkpoints, and a new random wave starts when the last one arrives. onetimeinit must run first
 * to set the checkpoints and the first wave. update then moves each enemy every frame.
 */
public class wmenuenemy {

	public static MenuEnemy mwave[] = new MenuEnemy[6];
	static { M.IC[0] = 0; while (true) {
		mwave[M.IC[0]] = new MenuEnemy();
		M.IC[0]++; if (!(M.IC[0] <= 6-1)) break;
	} };

	public static int me_count = 0;
	public static int lmode = 0;
	public static int lspeed = 0;
	public static MenuCheckpoint mcp[] = new MenuCheckpoint[5];

	static { M.IC[0] = 0; while (true) {
		mcp[M.IC[0]] = new MenuCheckpoint();
		M.IC[0]++; if (!(M.IC[0] <= 5-1)) break;
	} };

	public static void onetimeinit () throws Exception {

		int i;

		me_count = 3;
		for (i = 0; me_count-1 >= i; i++) {

			mwave[i].mode = ehelper.nowmode;
			// Enemies queue off the left edge at x -32, -64 and -96, and a check of -1 means
			// checkpoint 0 is next.
			mwave[i].x = -32-32*i;
			mwave[i].y = 32*2;
			mwave[i].speed = 3;
			mwave[i].check = -1;

		}
		// Checkpoints are in tile units and are scaled by 32 against pixel positions.
		mcp[0].x = 1;
		mcp[0].y = 2;
		mcp[1].x = 1;
		mcp[1].y = 1;
		mcp[2].x = 6;
		mcp[2].y = 1;
		mcp[3].x = 6;
		mcp[3].y = 2;
		mcp[4].x = 8;
		mcp[4].y = 2;

	}

	public static void draw () throws Exception {

		int i;

		efonts.fontprint("Ward Mobile",(ehelper.gwidth-efonts.fontgetstringwidth("Ward Mobile"))/2+8,36);
		for (i = 0; me_count-1 >= i; i++)
			M.G.drawImage(egfx.gfxenemies[mwave[i].mode],mwave[i].x,mwave[i].y,20);

	}

	public static void update () throws Exception {

		int i;
		int j;

		for (i = 0; me_count-1 >= i; i++)
			if ((( mwave[i].check<4?0xffffffff:0))!=0) {

				// move towards the next checkpoint
				if ((( (mwave[i].x<mcp[mwave[i].check+1].x*32?0xffffffff:0))!=0))
					mwave[i].x = mwave[i].x + mwave[i].speed;
				// A step can overshoot and come back; arrival only needs the centre (x+16, y+16)
				// inside the checkpoint tile.
				if ((( (mwave[i].x>mcp[mwave[i].check+1].x*32?0xffffffff:0))!=0))
					mwave[i].x = mwave[i].x - mwave[i].speed;
				if ((( (mwave[i].y<mcp[mwave[i].check+1].y*32?0xffffffff:0))!=0))
					mwave[i].y = mwave[i].y + mwave[i].speed;
				if ((( (mwave[i].y>mcp[mwave[i].check+1].y*32?0xffffffff:0))!=0))
					mwave[i].y = mwave[i].y - mwave[i].speed;

				if ((( ehelper.pointinrect(mwave[i].x+16,mwave[i].y+16,mcp[mwave[i].check+1].x*32,mcp[mwave[i].check+1].y*32,32,32)!=0?0xffffffff:0))!=0)
					mwave[i].check++;


			}
			else
				if ((( i==me_count-1?0xffffffff:0))!=0) {

					// last enemy finished the path: start a new random wave
					me_count = (M.RNG.nextInt() & 0x7fffffff)%3+3;
					lmode = ehelper.nowmode;
					lspeed = (M.RNG.nextInt() & 0x7fffffff)%4+2;
					for (j = 0; me_count-1 >= j; j++) {

						mwave[j].mode = lmode;
						mwave[j].x = -32 - 32 * j;
						mwave[j].y = 32 * 2;
						mwave[j].speed = lspeed;
						mwave[j].check = -1;

					}

				}

	}

}
