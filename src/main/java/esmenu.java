/*
 * Drives the main menu of six fixed entries held in emenus.mmenu, with the highlighted index in
 * emenus.mcheck. init fills in labels and flags and picks the starting entry. draw paints the
 * background, the buttons and the centred labels, and update animates wmenuenemy. updatebuttons
 * moves the highlight and runs the chosen entry's proc method, which only writes ehelper.status or
 * ehelper.gamequit for other code to act on. init must run before draw or updatebuttons, because
 * it sets the flags and labels they read.
 */
import javax.microedition.lcdui.Canvas;

public class esmenu {
	public static void proccontinue() throws Exception {
            ehelper.status = 3;
	}
	public static void procplay() throws Exception {
            ehelper.status = 7;
	}
	public static void procoptions() throws Exception {
            ehelper.status = 2;
	}
	public static void procscores() throws Exception {
            ehelper.status = 10;
	}
	public static void prochelp() throws Exception {
            ehelper.status = 9;
	}
	public static void procexit() throws Exception {
            ehelper.gamequit = -1;
	}
	public static void init() throws Exception {
            // Clears every highlight and marks all six entries with enable -1, the value the
            // navigation loops look for.
            int i = 0;
            while ( i <= 5 ) {
                emenus.mmenu[i-0].check = 0;
                emenus.mmenu[i-0].enable = -1;
                ++i;
            }
            // Entry 0 takes ehelper.continue_ as its enable flag. When that is zero, the continue
            // button is drawn disabled and the starting highlight falls on play instead.
            emenus.mmenu[0-0].enable = ehelper.continue_;
            if ( ehelper.continue_ != 0 ) {
                emenus.mcheck = 0;
            }
            else {
                emenus.mcheck = 1;
            }
            emenus.mmenu[0-0].text = "continue";
            emenus.mmenu[1-0].text = "play";
            emenus.mmenu[2-0].text = "options";
            emenus.mmenu[3-0].text = "scores";
            emenus.mmenu[4-0].text = "help";
            emenus.mmenu[5-0].text = "exit";
            // Only the 240-wide layout draws a map behind the menu, so only it loads map 1.
            if ( ehelper.gwidth == 240 ) {
                wmap.init(1);
            }
	}
	public static void draw() throws Exception {
            int i = 0;
            int j = 0;
            if ( ehelper.gwidth != 240 ) {
                i = 0;
                // Tiles grass in 32-pixel squares. The inclusive bound lets a partial tile cover
                // the edge; for example, a width of 176 gives columns 0 to 5, ending at 192.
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
                // Scroll is zeroed so the map behind the menu is drawn from its origin.
                ehelper.scrollx = 0;
                ehelper.scrolly = 0;
                wmap.draw();
                wmenuenemy.draw();
                wmap.drawontop();
            }
            if ( ehelper.gwidth == 176 ) {
                M.G.drawImage(egfx.gfxlogo,( ehelper.gwidth-egfx.gfxlogo.getWidth() )/2,( ehelper.gheight-egfx.gfxlogo.getHeight() )/2,20);
		}
            i = 0;
            // Buttons stack up from the bottom, 32 pixels apart: entry i sits at gheight-(6-i)*32,
            // so entry 0 is 192 pixels above the bottom and entry 5 is 32. Anchor 20 is TOP|LEFT.
            while ( i <= 5 ) {
                if ( emenus.mmenu[i-0].check == 0 ) {
                    if ( emenus.mmenu[i-0].enable != 0 ) {
                        M.G.drawImage(egfx.gfxbtnnormal,(ehelper.gwidth-egfx.gfxbtnnormal.getWidth())/2,ehelper.gheight-(6-i)*32,20);
                    }
                    else {
                        M.G.drawImage(egfx.gfxbtndisable,(ehelper.gwidth-egfx.gfxbtnnormal.getWidth())/2,ehelper.gheight-(6-i)*32,20);
                    }
		}
                else {
                    M.G.drawImage(egfx.gfxbtnrollover,(ehelper.gwidth-egfx.gfxbtnnormal.getWidth())/2,ehelper.gheight-(6-i)*32,20);
		}
                ++i;
            }
            M.G.setColor(255,255,255);
            i = 0;
            while ( i <= 5 ) {
                // Each label is centred across the screen and vertically inside a 24-pixel band at
                // the top of its 32-pixel slot.
                efonts.fontprint(emenus.mmenu[i-0].text,(ehelper.gwidth-efonts.fontgetstringwidth(emenus.mmenu[i-0].text))/2,ehelper.gheight-(6-i)*32+(24-efonts.fontgetstringheight())/2);
                ++i;
            }
		}
	public static void update() throws Exception {
            wmenuenemy.update();
		}
	public static void updatebuttons( int button, int action ) throws Exception {
            // key '8' or game action DOWN: next enabled entry
            if ( ( button == Canvas.KEY_NUM8 ) | ( action == Canvas.DOWN ) ) {
                // Steps forward with wrap, then keeps stepping past any entry whose enable is not
                // -1. At least one entry must hold -1, or this loop never ends.
                emenus.mcheck =( emenus.mcheck+1 )%6;
                while ( emenus.mmenu[emenus.mcheck-0].enable != -1 ) {
                    emenus.mcheck =( emenus.mcheck+1 )%6;
                }
            }
            // key '2' or game action UP: previous enabled entry
            if ( ( button == Canvas.KEY_NUM2 ) | ( action == Canvas.UP ) ) {
                // Adding 5 modulo 6 steps back one place with wrap, so 0 goes to 5.
                emenus.mcheck =( emenus.mcheck+5 )%6;
                while ( emenus.mmenu[emenus.mcheck-0].enable != -1 ) {
                    emenus.mcheck =( emenus.mcheck+5 )%6;
                }
            }
            // key '5' or game action FIRE: select
            if ( ( button == Canvas.KEY_NUM5 ) | ( action == Canvas.FIRE ) ) {
                if ( emenus.mcheck == 0 ) {
                    proccontinue();
                }
                if ( emenus.mcheck == 1 ) {
                    procplay();
                }
                if ( emenus.mcheck == 2 ) {
                    procoptions();
                }
                if ( emenus.mcheck == 3 ) {
                    procscores();
                }
                if ( emenus.mcheck == 4 ) {
                    prochelp();
                }
                if ( emenus.mcheck == 5 ) {
                    procexit();
                }
            }
            // This runs after any key, including a selection, and leaves only the mcheck entry
            // with check -1, which draw shows as the rollover image.
            int i = 0;
            while ( i <= 5 ) {
                emenus.mmenu[i-0].check = 0;
                ++i;
            }
            emenus.mmenu[emenus.mcheck-0].check = -1;
		}
	}
