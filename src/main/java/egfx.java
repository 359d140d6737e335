/*
 * Holds every game image in static fields. The static initializer gives each field, and each array
 * slot, a 1x1 placeholder, so drawing before loadgfx finds an image rather than null. loadgfx then
 * loads PNG resources and derives menu-sized copies from the full images: 22 by 22 towers,
 * enemies, dirt and grass, a 16 by 16 cursor and 24 by 24 statics. It also turns the health bar a
 * quarter turn and prebuilds 32 widths of it. Derived images are made from whatever the source
 * fields hold when loadgfx runs, so the order of loading and resizing matters.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class egfx
{
	/* graphics */
	public static Image gfxgrass=Image.createImage(1,1);	// Trava
	public static Image gfxbtnnormal=Image.createImage(1,1);	//Кнопки
	public static Image gfxbtndisable;
	public static Image gfxback;
	public static Image gfxbtnrollover=Image.createImage(1,1);
	public static Image gfxbtnsmallrollover;
	public static Image gfxcursor;
	public static Image gfxcircle;
	public static Image gfxcoin;		// Iconki
	public static Image gfxdirt;			// staticheskaya Patch
	public static Image[] gfxenemies;
	public static Image gfxhealth;
	public static Image gfxlevel;
	public static Image gfxhealthbar;		//Polosa Jizni monsters
	public static Image[] gfxhealthbars;
	public static Image gfxhint;		// Panel hinta
	public static Image[] gfxstatics;
	public static Image gfxsell;		// Knopki upgrade, sell
	public static Image gfxminiup;
	public static Image gfxlogo;
	public static Image gfxplus;
	public static Image[] gfxtowers;
	public static Image gfxtimer;
	public static Image gfxupgrade;
	public static Image mdirt;
	public static Image mcursor;
	public static Image mgrass;
	public static Image[] menemies;
	public static Image[] mtowers;
	public static Image[] mstatics;

	static
	{
		// Like efonts, this initializer counts with M.IC[0], so IC must be allocated before egfx
		// is first used.
		gfxbtndisable=Image.createImage(1,1);
		gfxbtnsmallrollover=Image.createImage(1,1);
		gfxcursor=Image.createImage(1,1);
		gfxcircle=Image.createImage(1,1);
		gfxhealth=Image.createImage(1,1);
		gfxcoin=Image.createImage(1,1);
		gfxlevel=Image.createImage(1,1);
		gfxdirt=Image.createImage(1,1);
		// The array sizes, 4 statics, 4 towers, 5 enemies and 32 health bars, match the loop
		// bounds in loadgfx.
		gfxstatics=new Image[4];
		for (M.IC[0]=0; 3>=M.IC[0]; M.IC[0]++)
		{
			gfxstatics[M.IC[0]]=Image.createImage(1,1);
		}
		gfxtowers=new Image[4];
		for (M.IC[0]=0; 3>=M.IC[0]; M.IC[0]++)
		{
			gfxtowers[M.IC[0]]=Image.createImage(1,1);
		}
		gfxupgrade=Image.createImage(1,1);
		gfxsell=Image.createImage(1,1);
		gfxminiup=Image.createImage(1,1);
		gfxplus=Image.createImage(1,1);
		gfxenemies=new Image[5];
		for (M.IC[0]=0; 4>=M.IC[0]; M.IC[0]++)
		{
			gfxenemies[M.IC[0]]=Image.createImage(1,1);
		}
		gfxhealthbar=Image.createImage(1,1);
		gfxhealthbars=new Image[32];
		for (M.IC[0]=0; 31>=M.IC[0]; M.IC[0]++)
		{
			gfxhealthbars[M.IC[0]]=Image.createImage(1,1);
		}
		gfxlogo=Image.createImage(1,1);
		gfxhint=Image.createImage(1,1);
		gfxback=Image.createImage(1,1);
		mdirt=Image.createImage(1,1);
		mgrass=Image.createImage(1,1);
		mcursor=Image.createImage(1,1);
		mtowers=new Image[4];
		for (M.IC[0]=0; 3>=M.IC[0]; M.IC[0]++)
		{
			mtowers[M.IC[0]]=Image.createImage(1,1);
		}
		mstatics=new Image[4];
		for (M.IC[0]=0; 3>=M.IC[0]; M.IC[0]++)
		{
			mstatics[M.IC[0]]=Image.createImage(1,1);
		}
		menemies=new Image[5];
		for (M.IC[0]=0; 4>=M.IC[0]; M.IC[0]++)
		{
			menemies[M.IC[0]]=Image.createImage(1,1);
		}
		gfxtimer=Image.createImage(1,1);
	}
	public static void loadgfx()
	throws Exception
	{
		int i=0;

		gfxbtnnormal=Image.createImage("/button_normal.png");
		gfxbtnrollover=Image.createImage("/button_rollover.png");
		gfxbtndisable=Image.createImage("/button_disable.png");
		gfxbtnsmallrollover=Image.createImage("/small_rollover.png");

		gfxcursor=Image.createImage("/cursor.png");
		gfxdirt=Image.createImage("/dirt.png");

		// Resource names count from 1 and slots from 0, hence i-1: static1.png goes to
		// gfxstatics[0].
		for (i=1; 4>=i; i++)
		{
			Image imagetemp=Image.createImage("/static"+i+".png");
			gfxstatics[i-0-1]=imagetemp;
			imagetemp=null;
		}
		for (i=1; 4>=i; i++)
		{
			Image imagetemp=Image.createImage("/tower"+i+".png");
			gfxtowers[i-0-1]=imagetemp;
			imagetemp=null;
		}
		for (i=1; 5>=i; i++)
		{
			Image imagetemp=Image.createImage("/enemy"+i+".png");
			gfxenemies[i-0-1]=imagetemp;
			imagetemp=null;
		}
		// Menu icons are scaled from the full-size images, so these loops must follow the loads
		// above.
		for (i=1; 4>=i; i++)
		{
			Image imagetemp=Lib_canvas.resize_image(gfxtowers[i-0-1], 22, 22);
			mtowers[i-0-1]=imagetemp;
			imagetemp=null;
		}
		for (i=1; 5>=i; i++)
		{
			Image imagetemp=Lib_canvas.resize_image(gfxenemies[i-0-1], 22, 22);
			menemies[i-0-1]=imagetemp;
			imagetemp=null;
		}
		mdirt=Lib_canvas.resize_image(gfxdirt, 22, 22);
		mgrass=Lib_canvas.resize_image(gfxgrass, 22, 22);
		mcursor=Lib_canvas.resize_image(gfxcursor, 16, 16);
		for (i=1; 4>=i; i++)
		{
			Image imagetemp=Lib_canvas.resize_image(gfxstatics[i-0-1], 24, 24);
			mstatics[i-0-1]=imagetemp;
			imagetemp=null;
		}

		gfxupgrade=Image.createImage("/upgrade.png");
		gfxsell=Image.createImage("/sell.png");

		gfxhealthbar=Image.createImage("/healthbar.png");
		// Takes the 8 by 32 region at the origin and applies Sprite.TRANS_ROT90, a quarter turn
		// clockwise.
		gfxhealthbar=Lib_canvas.rotate_image_from_image(gfxhealthbar, 0, 0, 8, 32, Sprite.TRANS_ROT90);
		// When econom_memory is -1 the scaled bars are not built and gfxhealthbars keeps its 1x1
		// placeholders; init sets it to 0, so the bars are built at startup.
		if (((ehelper.econom_memory==0-1)?(-1):0)!=0)
		{
		}
		else
		{
			for (i=0; 31>=i; i++)
			{
				// Entry i is i+1 pixels wide and 6 high, so index 0 is 1 px and index 31 is 32 px;
				// a bar of width w is at index w-1.
				Image imagetemp=Lib_canvas.resize_image(gfxhealthbar, i+1, 6);
				gfxhealthbars[i-0]=imagetemp;
				imagetemp=null;
			}
		}
		gfxhealth=Image.createImage("/health.png");
		gfxcoin=Image.createImage("/coin.png");
		gfxlevel=Image.createImage("/level.png");
		gfxminiup=Image.createImage("/miniup.png");
		gfxplus=Image.createImage("/plus.png");
		gfxhint=Image.createImage("/hint.png");
		gfxtimer=Image.createImage("/timer.png");
	}
}
