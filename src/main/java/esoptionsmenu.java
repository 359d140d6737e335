/*
 * Runs the options screen: three entries in emenus.omenu, for the sound toggle, name change and
 * back, with the highlight in emenus.ocheck. init sets labels and flags, draw paints the
 * background, buttons and labels, update animates wmenuenemy, and updatebuttons moves the
 * highlight and acts on FIRE. Unlike the main menu, navigation here does not skip entries by their
 * enable flag.
 */
import javax.microedition.lcdui.Canvas;

public class esoptionsmenu {
	public static void procsoundsonoff() throws Exception {
            // Bitwise NOT turns 0 into -1 and -1 into 0. Switching sound on restarts the menu
            // theme through esnd, and switching it off closes playback.
            ehelper.sounds_enable = ~ehelper.sounds_enable;
            if ( ehelper.sounds_enable != 0 ) {
                esnd.menu();
            }
            else {
                Music.close();
            }
	}
	public static void procchangename() throws Exception {
            ehelper.status = 6;
	}
	public static void procback() throws Exception {
            ehelper.status = 1;
	}
	public static void init() throws Exception {
            int i = 0;
            while ( i <= 2 ) {
                emenus.omenu[i-0].check = 0;
                emenus.omenu[i-0].enable = -1;
                ++i;
            }
            // The highlight always starts on the sound entry, whatever was chosen last time.
            emenus.ocheck = 0;
            emenus.omenu[0-0].text = "sounds: "+ehelper.booltostr(ehelper.sounds_enable);
            emenus.omenu[1-0].text = "change name";
            emenus.omenu[2-0].text = "back";
            ehelper.tooptions = -1;
            if ( ehelper.gwidth == 240 ) {
                wmap.init(1);
        }
        }
	public static void draw() throws Exception 
            {
        int i = 0;
            int j = 0;
            // The label is rebuilt every frame so it shows the new sound state as soon as it is
            // toggled.
            emenus.omenu[0-0].text = "sounds: "+ehelper.booltostr(ehelper.sounds_enable);
            if ( ehelper.gwidth != 240 ) 
                {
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
            if ( ehelper.gwidth == 240 ) 
                {
                ehelper.scrollx = 0;
                ehelper.scrolly = 0;
                wmap.draw();
                wmenuenemy.draw();
                wmap.drawontop();
                }
            if ( ehelper.gwidth == 176 ) 
            {
            M.G.drawImage(egfx.gfxlogo,( ehelper.gwidth-egfx.gfxlogo.getWidth() )/2,( ehelper.gheight-egfx.gfxlogo.getHeight() )/2,20);
            }
            i = 0;
            // Three slots rise from the bottom: entry i sits at gheight-(3-i)*32, so entry 0 is 96
            // pixels up. An entry that is neither highlighted nor enabled gets no button image,
            // only its label.
            while ( i <= 2 ) {
                if ( emenus.omenu[i-0].check == 0 ) {
                    if ( emenus.omenu[i-0].enable != 0 ) {
                        M.G.drawImage(egfx.gfxbtnnormal,(ehelper.gwidth-egfx.gfxbtnnormal.getWidth())/2,ehelper.gheight-(3-i)*32,20);
                    }
                }
                else {
                    M.G.drawImage(egfx.gfxbtnrollover,(ehelper.gwidth-egfx.gfxbtnnormal.getWidth())/2,ehelper.gheight-(3-i)*32,20);
                }
                ++i;
            }
		
            M.G.setColor(255,255,255);
            i = 0;
            while ( i <= 2 ) {
                // Labels are centred the same way as in the main menu, in the 24-pixel band of
                // each slot.
                efonts.fontprint(emenus.omenu[i-0].text,(ehelper.gwidth-efonts.fontgetstringwidth(emenus.omenu[i-0].text))/2,ehelper.gheight-(3-i)*32+(24-efonts.fontgetstringheight())/2);
                ++i;
            }
        
		}
	public static void update() throws Exception {
            wmenuenemy.update();
		}
	public static void updatebuttons( int button, int action ) throws Exception {
            // key '8' or game action DOWN
            if ( ( button == Canvas.KEY_NUM8 ) | ( action == Canvas.DOWN ) ) {
                // Adding 1 or 2 modulo 3 steps down or up with wrap, so going up from 0 gives 2.
                emenus.ocheck =( emenus.ocheck+1 )%3;
            }
            // key '2' or game action UP
            if ( ( button == Canvas.KEY_NUM2 ) | ( action == Canvas.UP ) ) {
                emenus.ocheck =( emenus.ocheck+2 )%3;
            }
            // key '5' or game action FIRE
            if ( ( button == Canvas.KEY_NUM5 ) | ( action == Canvas.FIRE ) ) {
                // Each test reads ocheck, which none of the proc methods change, so only one
                // action runs per key.
                if ( emenus.ocheck == 0 ) {
                    procsoundsonoff();
                }
                if ( emenus.ocheck == 1 ) {
                    procchangename();
                }
                if ( emenus.ocheck == 2 ) {
                    procback();
                }
            }
            // After any key, only the ocheck entry keeps check -1, which draw shows as the
            // rollover image.
            int i = 0;
            while ( i <= 2 ) {
                emenus.omenu[i-0].check = 0;
                ++i;
            }
            emenus.omenu[emenus.ocheck-0].check = -1;
		}
	}
