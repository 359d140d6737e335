/*
 * Runs a two-choice screen asking whether to enable sound. init fills the two shared
 * emenus.sndmenu entries and preselects index 1. draw paints a grass background, the question and
 * both buttons from their check and enable flags. updatebuttons moves the selection and, on
 * confirm, stores the choice and sets ehelper.status. The flags use -1 for true and 0 for false,
 * and draw only tests them against zero.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/*
 * Implements sound selection screen
 */
 
public class essndon {
	public static void init() throws Exception
	{
		int i;
		// Both entries start enabled and unhighlighted, and only updatebuttons sets a highlight,
		// so both buttons draw as normal until the first key.
		for(i=0;i<2;i++)
		{
			emenus.sndmenu[i].check=0;
			emenus.sndmenu[i].enable=-1;
		}
		emenus.sndcheck=1;
		emenus.sndmenu[0].text="Yes";
		emenus.sndmenu[1].text="No";
	}
	public static void draw() throws Exception
	{
		int i,j;
		// Using <= also covers a partly visible last tile: a 176-pixel width gives columns 0 to 5,
		// which tile 192 pixels.
		for(i=0;i<=ehelper.gwidth/32;i++)
		{
			for(j=0;j<=ehelper.gheight/32;j++)
			{
				M.G.drawImage(egfx.gfxgrass,i*32,j*32,Graphics.TOP|Graphics.LEFT);
			}
		}
		efonts.fontprint("Enable Sound?",(ehelper.gwidth-efonts.fontgetstringwidth("Enable Sound?"))/2,ehelper.gheight/2-32);
		if(emenus.sndmenu[0].check!=0)
			M.G.drawImage(egfx.gfxbtnrollover,(ehelper.gwidth-egfx.gfxbtnnormal.getWidth())/2,ehelper.gheight/2+32/2,Graphics.TOP|Graphics.LEFT);
		else
		if(emenus.sndmenu[0].enable!=0)
			M.G.drawImage(egfx.gfxbtnnormal, (ehelper.gwidth-egfx.gfxbtnnormal.getWidth())/2,ehelper.gheight/2+32/2,Graphics.TOP|Graphics.LEFT);
		if(emenus.sndmenu[1].check!=0)
			M.G.drawImage(egfx.gfxbtnrollover,(ehelper.gwidth-egfx.gfxbtnnormal.getWidth())/2,ehelper.gheight/2+32/2+32,Graphics.TOP|Graphics.LEFT);
		else
		if(emenus.sndmenu[1].enable!=0)
			M.G.drawImage(egfx.gfxbtnnormal, (ehelper.gwidth-egfx.gfxbtnnormal.getWidth())/2,ehelper.gheight/2+32/2+32,Graphics.TOP|Graphics.LEFT);
		M.G.setColor(255,255,255);
		// The (24 - font height)/2 term centres each label vertically in a 24-pixel band that
		// starts at its button's top.
		if(emenus.sndmenu[0].enable!=0)
			efonts.fontprint(emenus.sndmenu[0].text,(ehelper.gwidth-efonts.fontgetstringwidth(emenus.sndmenu[0].text))/2,ehelper.gheight/2+32/2+(24-efonts.fontgetstringheight())/2);
		if(emenus.sndmenu[1].enable!=0)
			efonts.fontprint(emenus.sndmenu[1].text,(ehelper.gwidth-efonts.fontgetstringwidth(emenus.sndmenu[1].text))/2,ehelper.gheight/2+32/2+32+(24-efonts.fontgetstringheight())/2);
	}
	public static void update() throws Exception{}
	public static void updatebuttons(int events, int type) throws Exception
	{
		int i;
		// key '8' or game action DOWN
		if(((events==Canvas.KEY_NUM8)|(type==Canvas.DOWN)))
			emenus.sndcheck=(emenus.sndcheck+1)%2;
		// key '2' or game action UP
		if(((events==Canvas.KEY_NUM2)|(type==Canvas.UP)))
			emenus.sndcheck=(emenus.sndcheck+1)%2;
		// key '5' or game action FIRE
		if(((events==Canvas.KEY_NUM5)|(type==Canvas.FIRE)))
		{
			// Index 0 is the "Yes" entry, so it maps to -1 (on) and index 1 maps to 0 (off).
			if(emenus.sndcheck==0)
				ehelper.sounds_enable=-1;
			if(emenus.sndcheck==1)
				ehelper.sounds_enable=0;
			ehelper.status=1;
		}
		// Clearing every flag and then setting one leaves exactly one entry highlighted after any
		// key, including keys that changed nothing.
		for(i=0;i<2;i++)
		{
			emenus.sndmenu[i].check=0;
		}
		emenus.sndmenu[emenus.sndcheck].check=-1;
	}
}
