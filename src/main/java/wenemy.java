/*
 * Keeps the current wave of enemies in shared static arrays and drives them. loadinienemies reads
 * per-type stats from /enemies.txt, wavefill copies one type's stats into queued Enemy objects,
 * wgo activates them, and update walks each active enemy along a fixed checkpoint path. draw and
 * drawontop paint the sprites and health bars. init must run before a wave is built, since efill
 * reads inienemies and update reads checkpoints. Integer flags use -1 for true and 0 for false.
 */
import java.io.InputStream;

public class wenemy
{
    public static Enemy[] wave;
    public static int      enemies_count;
    public static Checkpoint[] checkpoints;//checkpoint list
    public static int      canenableenemies;
    public static int      enableenemies;
    public static EnemyInfo[] inienemies;
    public static int      waves_count;
    
    /**
     * The loop counter is the first element of the shared array M.IC, so that element is left at
     * 31 when this block ends.
     */
    static
    {
        wave = new Enemy[100];
        int[] i_0 = M.IC;
        i_0[0] = 0;
        do wave[i_0[0]] = new Enemy();
        while(++i_0[0] <= 99);
        enemies_count = 0;
        checkpoints = new Checkpoint[23];
        i_0[0] = 0;
        do checkpoints[i_0[0]] = new Checkpoint();
        while(++i_0[0] <= 22);
        canenableenemies = 0;
        enableenemies = 0;
        inienemies = new EnemyInfo[31];
        i_0[0] = 0;
        do inienemies[i_0[0]] = new EnemyInfo();
        while(++i_0[0] <= 30);
        waves_count = 0;
    }
    
    /**
     * Splits "[id=3]" into the text between '[' and '=' and the value between '=' and ']', giving
     * id and 3; "life=120" splits at '=' instead. A line without '=' makes substring throw.
     */
    public static InitParam translateline(InputStream is) throws Exception
    {
        InitParam sp = new InitParam();
        String string = TextIO.readLine(is);
        if(TextIO.charAt(string,0)=='[')
        {
            sp.param = string.substring(1,string.indexOf(String.valueOf('=')));
            sp.val = TextIO.parseInt(string.substring(string.indexOf(String.valueOf('='))+1,string.indexOf(String.valueOf(']'))));
        }
        else
        {
            sp.param = string.substring(0,string.indexOf(String.valueOf('=')));
            sp.val = TextIO.parseInt(string.substring(string.indexOf(String.valueOf('='))+1,string.length()));
        }
        return sp;
    }

    public static void loadinienemies() throws Exception
    {
        InitParam[] sp = new InitParam[5];
        int[] i_0 = M.IC;
        i_0[0] = 0;
        do sp[i_0[0]] = new InitParam();
        while(++i_0[0] <= 4);

        int      e       = 0;
        int      s       = 0;
        InputStream     is = TextIO.openResource("/enemies.txt");
        if(is != null)
        {
            // Reads 31 blocks of five lines, and only the line order counts: a 1-based type
            // number, then mode, life, speed and cost.
            for(e = 0; 30 >= e; e++)
            {
                for(s = 0; 4 >= s; s++)
                {
                    sp[s-0] = translateline(is);
                }
                inienemies[sp[0-0].val-1-0].mode = sp[1-0].val;
                inienemies[sp[0-0].val-1-0].life = sp[2-0].val;
                inienemies[sp[0-0].val-1-0].speed = sp[3-0].val;
                inienemies[sp[0-0].val-1-0].cost = sp[4-0].val;
            }
        }
        TextIO.closeResource(is);
    }

    /**
     * Enemy number 0 starts at x = -40 and number 2 at x = -120, so a queue waits off-screen 40 px
     * apart. It has check -1, aiming at checkpoints[0], and stays inactive until wgo.
     */
    public static Enemy efill(int enemy, int number) throws Exception
    {
        Enemy we = new Enemy();
        we.mode = inienemies[enemy-1-0].mode;
        we.cost = inienemies[enemy-1-0].cost;
        we.life = inienemies[enemy-1-0].life;
        we.maxhp = inienemies[enemy-1-0].life;
        we.speed = inienemies[enemy-1-0].speed;
        we.check = -1;
        we.alive = 0;
        we.x = -(number+1)*40;
        we.y = 2*32;
        we.slow = 0;
        return we;
    }
    
    /**
     * Coordinates are in 32-pixel tiles, because update multiplies them by 32. Only entries 0 to 8
     * are set; index 8 is the last target, since update stops steering once check reaches 8.
     */
    public static void fillcheckpoints() throws Exception
    {
        checkpoints[0-0].x = 3;
        checkpoints[0-0].y = 14-12;
        checkpoints[1-0].x = 3;
        checkpoints[1-0].y = 17-12;
        checkpoints[2-0].x = 1;
        checkpoints[2-0].y = 17-12;
        checkpoints[3-0].x = 1;

        checkpoints[3-0].y = 20-12;

        checkpoints[4-0].x = 6;
        checkpoints[4-0].y = 20-12;
        checkpoints[5-0].x = 6;
        checkpoints[5-0].y = 16-12;
        checkpoints[6-0].x = 5;
        checkpoints[6-0].y = 16-12;
        checkpoints[7-0].x = 5;
        checkpoints[7-0].y = 13-12;
        checkpoints[8-0].x = 8;
        checkpoints[8-0].y = 13-12;
    }

    // number of enemies in the given wave
    public static int getwaveenemies(int wave) throws Exception
    {
        int en = 0;
        int w = wave;
        if(w==1)      en=11;
        if(w==2)      en=9;
        if(w==3)      en=11;
        if(w==4)      en=2;
        if(w==5)      en=17;
        if(w==6)      en=9;
        if(w==7)      en=0;
        if(w==8)      en=9;
        if(w==9)      en=10;
        if(w==10)     en=9;
        if(w==11)     en=9;
        if(w==12)     en=14;
        if(w==13)     en=0;
        if(w==14)     en=14;
        if(w==15)     en=14;
        if(w==16)     en=14;
        if(w==17)     en=14;
        if(w==18)     en=19;
        if(w==19)     en=2;
        if(w==20)     en=0;
        if(w==21)     en=11;
        if(w==22)     en=11;
        if(w==23)     en=16;
        if(w==24)     en=19;
        if(w==25)     en=2;
        if(w==26)     en=19;
        if(w==27)     en=19;
        if(w==28)     en=9;
        if(w==29)     en=14;
        if(w==30)     en=39;
        if(w==31)     en=0;
        
        // The table holds one less than the count: wave 4 returns 3, and wave 7 or any number
        // outside 1 to 31 returns 1. Wave 30 returns 40, which fits in the 100 slots of wave.
        return en+1;
    }

    public static void wavefill(int wavenum) throws Exception
    {
        int e = 0;
        enemies_count = getwaveenemies(wavenum);
        // Each wave has a single type, the one numbered like the wave, so wave 3 copies
        // inienemies[2]. Slots beyond enemies_count keep old objects, but every loop stops at
        // enemies_count.
        for(e = 0; enemies_count - 1 >= e; e++)
        {
            Enemy we = efill(wavenum,e);
            wave[e-0] = we;
        }
    }

    /**
     * Adds the total bounty of each wave from 1 up to wavee.
     */
    public static int getwavemoney(int wavee) throws Exception
    {
        int w = 0;
        w = 1;
        int m = 0;
        for(; wavee >= w; w++)
        {
            // Each call refills wave, so afterwards wave and enemies_count hold wave wavee. The
            // sum uses wave[0].cost because a wave shares one type: for wavee = 2 it is 12 times
            // type 1's cost plus 10 times type 2's.
            wavefill(w);
            m=m+(enemies_count*wave[0-0].cost);
        }
        return m;
    }

    public static void wgo() throws Exception
    {
        wavefill(waves_count);
        // Every built enemy is marked alive, and the score rises by ten times the wave number, 30
        // for wave 3.
        ehelper.nowmode=wave[0-0].mode-1;
        for(int tt = 0; enemies_count - 1 >= tt; tt++)
        {
            wave[tt-0].alive=-1;
        }
        ehelper.score=ehelper.score+(waves_count*10);
    }
    
    public static void init() throws Exception
    {
        fillcheckpoints();
        loadinienemies();
        ehelper.nowmode=0;
        enableenemies=0;
        canenableenemies=-1;
    }
    
    public static void draw() throws Exception
    {
        int                   i = 0;

        for(i = 0; enemies_count-1 >= i; i++)
        {
            if(wave[i-0].alive!=0)
            {
                if(ehelper.visible(wave[i-0].x,wave[i-0].y,32,32)!=0)
                {
                    M.G.drawImage(egfx.gfxenemies[wave[i-0].mode-1-0], wave[i-0].x-ehelper.scrollx, wave[i-0].y-ehelper.scrolly, 20);
                }
            }
        }
    }

    public static void drawontop() throws Exception
    {
        int                   i = 0;
        for(i = 0; enemies_count-1 >= i; i++)
        {
            if(wave[i-0].alive!=0)
            {
                if(ehelper.visible(wave[i-0].x,wave[i-0].y,32,32)!=0)
                {
                    // ~x != 0 holds whenever econom_memory is not -1. The bar image is then max(0,
                    // 32*life/maxhp - 1), which is 15 at half health and 31 at full, drawn 8 px
                    // above the enemy and shifted by an amount based on the lost-health
                    // percentage.
                    if(~ehelper.econom_memory!=0)
                    {
                        M.G.drawImage(egfx.gfxhealthbars[ehelper.max(0,32*wave[i-0].life/wave[i-0].maxhp-1)-0],wave[i-0].x-ehelper.scrollx+Fixed.toInt(Fixed.multiply(Fixed.fromInt(0,31999),Fixed.fromInt(100-(100*wave[i-0].life/wave[i-0].maxhp))))/2,wave[i-0].y-ehelper.scrolly-8,20);
                    }
                    else
                    {
                        // Otherwise one bar image is clipped to a 6 px high strip whose width
                        // follows the remaining-health percentage. The clip is then reset to the
                        // whole screen so later drawing isn't cut.
                        M.G.setClip(wave[i-0].x-ehelper.scrollx + Fixed.toInt(Fixed.multiply(Fixed.fromInt(0, 23999), Fixed.fromInt(100 - (100 * wave[i-0].life / wave[i-0].maxhp)))) / 2 + 4, wave[i-0].y - ehelper.scrolly - 8, Fixed.toInt(Fixed.multiply(Fixed.fromInt(0, 23999), Fixed.fromInt(100 * wave[i-0].life / wave[i-0].maxhp))), 6);
                        M.G.drawImage(egfx.gfxhealthbar,wave[i-0].x-ehelper.scrollx+Fixed.toInt(Fixed.multiply(Fixed.fromInt(0,23999),Fixed.fromInt(100-(100*wave[i-0].life/wave[i-0].maxhp))))/2+4,wave[i-0].y-ehelper.scrolly-8,20);
                        M.G.setClip(0,0,ehelper.gwidth,ehelper.gheight);
                    }
                }
            }
        }
    }

    public static void update() throws Exception
    {
        int               i               = 0;
        int               ma              = 0;
        if(enableenemies!=0)
        {
            for(i = 0; enemies_count-1 >= i; i++)
            {
                if(wave[i-0].alive!=0)
                {
                    // x and y step toward checkpoints[check + 1] separately, so paths can be
                    // diagonal. While slow is positive the step is speed/2 in integer division (3
                    // becomes 1), and slow drops by 50 on each update.
                    if(wave[i-0].check<8)
                    {
                        ma=1;
                        if(wave[i-0].slow>0) ma=2;
                        if(wave[i-0].x<checkpoints[wave[i-0].check+1-0].x*32)
                        {
                            wave[i-0].x=wave[i-0].x+(wave[i-0].speed/ma);
                        }
                        if(wave[i-0].x>checkpoints[wave[i-0].check+1-0].x*32)
                        {
                            wave[i-0].x=wave[i-0].x-(wave[i-0].speed/ma);
                        }
                        if(wave[i-0].y<checkpoints[wave[i-0].check+1-0].y*32)
                        {
                            wave[i-0].y=wave[i-0].y+(wave[i-0].speed/ma);
                        }
                        if(wave[i-0].y>checkpoints[wave[i-0].check+1-0].y*32)
                        {
                            wave[i-0].y=wave[i-0].y-(wave[i-0].speed/ma);
                        }
                        // A checkpoint counts as reached once the enemy's centre, at x+16 and
                        // y+16, lies inside its 32-pixel tile.
                        if(ehelper.pointinrect(wave[i-0].x+(32/2),wave[i-0].y+(32/2),checkpoints[wave[i-0].check+1-0].x*32,checkpoints[wave[i-0].check+1-0].y*32,32,32)!=0)
                        {
                            wave[i-0].check=wave[i-0].check+1;
                        }
                        if(wave[i-0].slow>0)
                        {
                            wave[i-0].slow=wave[i-0].slow-50;
                        }
                    }
                    else
                    {
                        // An enemy past checkpoint 8 is not removed: it restarts off-screen and
                        // goes round again. This costs 5 lives for mode 4 or 1 otherwise, plus its
                        // cost in money, plus 40 times the wave number divided by the wave size in
                        // score (200/18 = 11 for wave 5).
                        wave[i-0].x=-32;
                        wave[i-0].y=2*32;
                        wave[i-0].check=-1;
                        if(wave[i-0].mode==4)
                        {
                            ehelper.life=ehelper.life-5;
                        }
                        else
                        {
                            ehelper.life=ehelper.life-1;
                        }
                        ehelper.money=ehelper.money-wave[i-0].cost;
                        ehelper.score=ehelper.score-(40*waves_count)/getwaveenemies(waves_count);
                        ehelper.addl=-1;
                        ehelper.at= (int)System.currentTimeMillis();
                    }
                }
            }
        }
        canenableenemies=-1;
        for(i = 0; enemies_count-1 >= i; i++)
        {
            if(wave[i-0].alive!=0)
            {
                canenableenemies=0;
            }
        }
        int    dead = 0;
        // ~x != 0 means lvlactive is not -1. dead counts enemies whose alive is anything but -1,
        // and if that is every enemy, gamelvlcomplite runs; the timer moves 30 seconds ahead on
        // each such update.
        if(~esnd.lvlactive!=0)
        {
            for(i = 0; enemies_count-1 >= i; i++)
            {
                if(~wave[i-0].alive!=0)
                {
                    dead=dead+1;
                }
            }
            if(dead==enemies_count)
            {
                esnd.gamelvlcomplite();
            }
            ehelper.timer= (int)System.currentTimeMillis()+30000;
        }
        // Movement stays enabled only while at least one enemy is alive, and it switches off once
        // the whole wave is inactive.
        if(~canenableenemies!=0)
        {
            enableenemies=-1;
        }
        else
        {
            enableenemies=0;
        }
    }
}
