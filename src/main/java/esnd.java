/**
 * Switches the background music in response to game events. Each method does nothing while
 * ehelper.sounds_enable is zero. Otherwise it closes whatever Music has open, opens one MIDI
 * resource, sets its loop count and starts it, keeping the start result in bool. Each step runs
 * only if the previous call returned nonzero.
 */
public class esnd
{
    public static int bool = 0;
    public static int lvlactive = 0;
    
    public static void menu() throws Exception {
        if ( ehelper.sounds_enable != 0 ) {
            Music.close();
            // The menu, game and boss themes pass -1 to setLoopCount, while the loss, win and
            // level-complete pieces pass 1.
            if ( Music.open("/menu.mid","audio/midi") != 0 ) {
                if ( Music.setLoopCount(-1) != 0 ) {
                   bool=Music.start();
                }
            }
        }
    }
    
    public static void maintheme() throws Exception 
    {
        if ( ehelper.sounds_enable != 0 ) 
        {
            Music.close();
            if ( Music.open("/game.mid","audio/midi") != 0 ) 
            {
                if ( Music.setLoopCount(-1) != 0 ) 
                {
                   bool=Music.start();
                }
            }
        }
    }
    
    public static void gameloss() throws Exception {
        if ( ehelper.sounds_enable != 0 ) {
            Music.close();
            if ( Music.open("/gameover.mid","audio/midi") != 0 ) {
                if ( Music.setLoopCount(1) != 0 ) {
                   bool=Music.start();
                }
            }
        }
    
    }
    public static void gamewin() throws Exception {
        if ( ehelper.sounds_enable != 0 ) {
            Music.close();
            if ( Music.open("/victory.mid","audio/midi") != 0 ) {
                if ( Music.setLoopCount(1) != 0 ) {
                   bool=Music.start();
                }
            }
        }
    }
    
    public static void gamelvlcomplite() throws Exception {
        if ( ehelper.sounds_enable != 0 ) {
            Music.close();
            if ( Music.open("/level_complite.mid","audio/midi") != 0 ) {
                if ( Music.setLoopCount(1) != 0 ) {
                   bool=Music.start();
                }
            }
        }
        // lvlactive becomes -1 even when sounds are off, so this flag is set whether or not
        // anything plays.
        lvlactive=-1;
    }
    public static void gameboss() throws Exception {
        if ( ehelper.sounds_enable != 0 ) {
            Music.close();
            if ( Music.open("/boss.mid","audio/midi") != 0 ) {
                if ( Music.setLoopCount(-1) != 0 ) {
                   bool=Music.start();
                }
            }
        }
    }
}
