/*
 * Shows the top three high scores from ehelper.highscores above a single back button held in
 * emenus.smenu. The background follows the same width rules as the other menus: grass tiles, or
 * the map with enemies at width 240, plus the logo at width 176. FIRE sets ehelper.status to 1 to
 * leave the screen, and update only animates wmenuenemy.
 */
import javax.microedition.lcdui.Canvas;

public class esscoresmenu {
	public static void procback() throws Exception {
            ehelper.status = 1;
	}
	public static void init() throws Exception {
            // The button is enabled but starts without the highlight.
            emenus.smenu.check = 0;
            emenus.smenu.enable = -1;
            emenus.smenu.text = "back";
            if ( ehelper.gwidth == 240 ) {
                wmap.init(1);
            }
        }
	public static void draw() throws Exception {
            int i = 0;
            int j = 0;
            int k = 0;
            if ( ehelper.gwidth != 240 ) {
                i = 0;
                while ( i <= ehelper.gwidth/32 ) {
                    j = 0;
                    while ( j <= ehelper.gheight/32 ) {
                        M.G.drawImage(egfx.gfxgrass,i*32,j*32,20);
                        ++j;
                    }
                    ++i;
                }
		}
            if ( ehelper.gwidth == 240 ) {
                ehelper.scrollx = 0;
                ehelper.scrolly = 0;
                wmap.draw();
                wmenuenemy.draw();
                wmap.drawontop();
            }
            if ( ehelper.gwidth == 176 ) {
                M.G.drawImage(egfx.gfxlogo,( ehelper.gwidth-egfx.gfxlogo.getWidth() )/2,( ehelper.gheight-egfx.gfxlogo.getHeight() )/2,20);
		}
            M.G.setColor(255,255,255);
            // vertical offset of the score table
            i = ( ehelper.gwidth == 240 )?(115):(0);
            k = 0;
            while ( k <= 2 ) {
                // Each entry takes three lines of font height plus 2. With a height of 10 and
                // offset 0, entry 1 prints its name at y 48, its level at 60 and its score at 72.
                efonts.fontprint((k+1)+" - "+ehelper.highscores[k-0].nick,8,i+12+k*(3*( efonts.fontgetstringheight()+2 ) ));
                efonts.fontprint("level: "+ehelper.highscores[k-0].level,12,i+12+ efonts.fontgetstringheight()+2+k*(3*( efonts.fontgetstringheight()+2 ) ));
                efonts.fontprint("score: "+ehelper.highscores[k-0].score,12,i+12+2*( efonts.fontgetstringheight()+2 )+k*(3*( efonts.fontgetstringheight()+2 ) ));
                ++k;
            }
            // The back button sits in the bottom 32-pixel slot, with its label centred in the
            // 24-pixel band as in the other menus.
            if ( emenus.smenu.check == 0 ) {
                if ( emenus.smenu.enable != 0 ) {
                    M.G.drawImage(egfx.gfxbtnnormal,(ehelper.gwidth-egfx.gfxbtnnormal.getWidth())/2,ehelper.gheight-1*32,20);
		}
            }
            else {
                M.G.drawImage(egfx.gfxbtnrollover,(ehelper.gwidth-egfx.gfxbtnnormal.getWidth())/2,ehelper.gheight-1*32,20);
		}
            M.G.setColor(255,255,255);
            efonts.fontprint(emenus.smenu.text,(ehelper.gwidth-efonts.fontgetstringwidth(emenus.smenu.text))/2,ehelper.gheight-1*32+(24-efonts.fontgetstringheight())/2);
		}
	public static void update() throws Exception {
            wmenuenemy.update();
		}
	public static void updatebuttons( int button, int action ) throws Exception {
            // key '5' or game action FIRE
            if ( ( button == Canvas.KEY_NUM5 ) | ( action == Canvas.FIRE ) ) {
                procback();
            }
            // Set after any key, so the only button is shown highlighted from then on.
            emenus.smenu.check = -1;
        }
	}
