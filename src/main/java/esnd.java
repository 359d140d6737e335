public class esnd
{
    public static int bool = 0;
    public static int lvlactive = 0;
    
    public static void menu() throws Exception {
        // Every sound call is skipped entirely while sounds are off.
        if ( ehelper.sounds_enable != 0 ) {
            // Stops the current track before loading the next one.
            P.b();
            if ( P.a("/menu.mid","audio/midi") != 0 ) {
                // -1 appears with looping tracks (menu, theme, boss) and 1 with one-shot jingles.
                if ( P.a(-1) != 0 ) {
                   bool=P.a();
                }
            }
        }
    }
    
    public static void maintheme() throws Exception 
    {
        if ( ehelper.sounds_enable != 0 ) 
        {
            P.b();
            if ( P.a("/game.mid","audio/midi") != 0 ) 
            {
                if ( P.a(-1) != 0 ) 
                {
                   bool=P.a();
                }
            }
        }
    }
    
    public static void gameloss() throws Exception {
        if ( ehelper.sounds_enable != 0 ) {
            P.b();
            if ( P.a("/gameover.mid","audio/midi") != 0 ) {
                if ( P.a(1) != 0 ) {
                   bool=P.a();
                }
            }
        }
    
    }
    public static void gamewin() throws Exception {
        if ( ehelper.sounds_enable != 0 ) {
            P.b();
            if ( P.a("/victory.mid","audio/midi") != 0 ) {
                if ( P.a(1) != 0 ) {
                   bool=P.a();
                }
            }
        }
    }
    
    public static void gamelvlcomplite() throws Exception {
        if ( ehelper.sounds_enable != 0 ) {
            P.b();
            if ( P.a("/level_complite.mid","audio/midi") != 0 ) {
                if ( P.a(1) != 0 ) {
                   bool=P.a();
                }
            }
        }
        // Set even with sound off, so level-complete state is recorded regardless.
        lvlactive=-1;
    }
    public static void gameboss() throws Exception {
        if ( ehelper.sounds_enable != 0 ) {
            P.b();
            if ( P.a("/boss.mid","audio/midi") != 0 ) {
                if ( P.a(-1) != 0 ) {
                   bool=P.a();
                }
            }
        }
    }
}
