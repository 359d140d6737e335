/*
 * Runs the whole game from R: it creates the random source and counter array, then init sets a 240
 * by 320 screen and default options. init also loads three high-score slots, the nick, the
 * completed level and a saved mode from record stores, and loads the bitmap font. The loop then
 * does fixed-step updates at ups per second, catching up before each frame of key handling,
 * drawing, repaint and fps counting, and stops through FW.fw.destroyApp once gamequit is set. Key
 * events only write KC and KP, which updatebuttons reads on the loop's thread.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.rms.RecordStore;

/**
 * Canvas that owns the game loop; all state is static, so only one instance is expected, reached
 * through canvas.
 */
public class M
extends GameCanvas
implements Runnable
{
	public static Random RNG;
	public static Image buffer;
	public static M canvas;
	public static Graphics G;

	public static int KC; // keycode
	public static int KP; // key pressed
	public static int IC[]; // indexed counter
	public static RecordStore rsnick;
	public M() {
		super(false);
		setFullScreenMode(true);
	}

	// standart draw methods
	public void paint(final Graphics g) {
		// Anchor 20 is Graphics.TOP (16) plus Graphics.LEFT (4), so the buffer's top-left corner
		// sits at the origin.
		g.drawImage(buffer, 0, 0, 20);
	}

	public void run(){
		try{
			R();
		}
		catch(Exception e){

		}
	}

	public void keyPressed(final int keyCode) {
		// KC keeps the last press until updatebuttons consumes it, while KP holds the key only
		// until release.
		KC = keyCode;
		KP = keyCode;
	}
	public void keyReleased(final int keyCode) {
		KP = 0;
	}


	// Start Main
	public static void init()
	throws Exception
	{
		ehelper.setwh(240, 320);
		G.setClip(0, 0, ehelper.gwidth, ehelper.gheight);
		ehelper.econom_memory=0;
		ehelper.status=0;
		escenes.laststatus=-1;
		escenes.init();
		ehelper.tooptions=0;
		ehelper.continue_=0;
		// Flags use -1 for on and 0 for off; a test like (cond?0-1:0)!=0 is just cond.
		ehelper.sounds_enable=0-1;
		ehelper.grass_enable=0-1;
		ehelper.fps_show=0;
		ehelper.save_scores=0-1;
		ehelper.from_game=0;
		ehelper.ke_lskey=0-6;
		ehelper.ke_rskey=0-7;
		// All three slots get defaults first, so they hold values when the store has too few
		// records.
		for (int place=0-0; 2>=place; place++)
		{
			ehelper.highscores[place-0].nick="unknown";
			ehelper.highscores[place-0].level=0;
			ehelper.highscores[place-0].score=0;
		}
		ehelper.rs=Records.open("highscores.cfg");
		// Record ids start at 1, hence each +1; slot k reads ids 3k+1 to 3k+3, e.g. slot 1 takes
		// nick from id 4, level from 5 and score from 6.
		if ((Records.count(ehelper.rs)>2?0-1:0)!=0)
		{
			ehelper.highscores[0-0].nick=Records.read(ehelper.rs, 0+1);
			ehelper.highscores[0-0].level=TextIO.parseInt(Records.read(ehelper.rs, 1+1));
			ehelper.highscores[0-0].score=TextIO.parseInt(Records.read(ehelper.rs, 2+1));
			ehelper.highscores[1-0].nick=Records.read(ehelper.rs, 3+1);
			ehelper.highscores[1-0].level=TextIO.parseInt(Records.read(ehelper.rs, 4+1));
			ehelper.highscores[1-0].score=TextIO.parseInt(Records.read(ehelper.rs, 5+1));
			ehelper.highscores[2-0].nick=Records.read(ehelper.rs, 6+1);
			ehelper.highscores[2-0].level=TextIO.parseInt(Records.read(ehelper.rs, 7+1));
			ehelper.highscores[2-0].score=TextIO.parseInt(Records.read(ehelper.rs, 8+1));
		}
		Records.close(ehelper.rs);
		ehelper.rs=Records.open("nick.cfg");
		ehelper.user_name=Records.read(ehelper.rs, 0+1);
		String tmps=Records.read(ehelper.rs, 1+1);
		// An empty record is skipped, so levelcomplite keeps its earlier value.
		if ((tmps.compareTo("")!=0?0-1:0)!=0)
		{
			ehelper.levelcomplite=TextIO.parseInt(tmps);
		}
		Records.close(ehelper.rs);
		ehelper.rs=Records.open("lastwave.cfg");
		tmps=Records.read(ehelper.rs, 0+1);
		if ((tmps.compareTo("")!=0?0-1:0)!=0)
		{
			ehelper.nowmode=TextIO.parseInt(tmps);
		}
		Records.close(ehelper.rs);
		G.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		// Glyphs are cut as 10 by 14 pixel cells from the sheet.
		efonts.fontinit("font_10x14.png", 10, 14);
		ehelper.fps_show=0;
		ehelper.show_rebullet=0;
		// Because setwh just set gwidth to 240, this branch runs during init.
		if (((ehelper.gwidth==240)?0-1:0)!=0)
		{
			wmenuenemy.onetimeinit();
		}
	}
	// Game Draw
	public static void draw()
	throws Exception
	{
		// The screen is cleared to black every frame; the FPS text is drawn after the scene so it
		// stays on top.
		G.setColor(0,0,0);
		G.fillRect(0, 0, ehelper.gwidth, ehelper.gheight);
		escenes.draw();
		{
			if (((ehelper.fps_show!=0)?0-1:0)!=0)
			{
				String tmps= "" + ehelper.fps;
				efonts.fontprint("FPS: " + tmps, 8, 8);
			}
		}
	}
	// Game Logic
	public static void update()
	throws Exception
	{
		//游戏进行逻辑
		escenes.update();
	}


	// Game Button Control
	public static void updatebuttons()
	throws Exception
	{
		int keycode=0;
		int gamekey=0; // save keycode to temporary value and clean main value
		keycode=KC;
		// Clearing KC right after reading it makes each press reach the scenes once, not on every
		// frame.
		KC=0;
		gamekey=keycode;

		// A zero key passes 0 as the game action instead of asking getGameAction about it.
		escenes.updatebuttons(keycode,gamekey!=0?canvas.getGameAction(gamekey):0);
	}
	public static void R()
	throws Exception
	{
		RNG=new Random();
		// IC must exist before efonts and egfx load, because their static initializers count with
		// IC[0].
		IC=new int[25];
		KC=0;
		KP=0;
		init();
		ehelper.gamequit=0;
		// With 20 updates per second each step is 1000/20 = 50 ms.
		ehelper.ups=20;
		ehelper.timersstart();
		while(true)
		{
			// lasttime advances by exactly one step per update, not to now, so after a 160 ms
			// stall three updates run (160, 110, 60 ms behind) before the next draw at 10 ms
			// behind.
			if (((((int)System.currentTimeMillis()-ehelper.lasttime)>=1000/ehelper.ups)?0-1:0)!=0)
			{
				update();
				ehelper.lasttime+=1000/ehelper.ups;
				continue;
			}
			updatebuttons();
			draw();

			// flush graphics
			canvas.repaint();
			canvas.serviceRepaints();
			// visobjs is reset after each drawn frame.
			ehelper.visobjs=0;
			ehelper.countfps();
			// gamequit is only checked after a frame is drawn and flushed.
			if (((ehelper.gamequit!=0)?(-1):0)!=0)
			{
				FW.fw.destroyApp(true);
				return;
			}
		}
	}
}
