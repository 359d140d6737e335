/*
 * Draws a side panel for the tower at wtower.towchoose and applies the player's choice to upgrade
 * or sell it. update slides the panel in from the right by moving estgame.r_x. draw paints the
 * icons, cursor, price and stat bonuses at that x. updatebuttons reads keys, flips the shared
 * upgrade flag, then charges or refunds ehelper.money and edits wtower.towers. A sale removes the
 * tower from the array and bursts coloured particles through killtower and tpcreate. Each action
 * that leaves the panel sets ehelper.status to 3 and adds the time since ehelper.ltimer to
 * ehelper.timer.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class esugame
{
    /**
     * Selection flag: -1 means Upgrade is selected and 0 means Sell. draw and updatebuttons both
     * read it, and only init and updatebuttons change it.
     */
    public static int upgrade = 0;

    public static void init() throws Exception
    {
       // Opening the panel starts with Upgrade selected.
       upgrade = -1;
    }

    // Returns -1 when v equals a or b, otherwise 0
    public static int checktwo(int a, int b, int v) throws Exception
    {
       return ((v != a ? 0 : -1) | (v != b ? 0 : -1)) != 0 ? -1 : 0;
    }

    public static void draw() throws Exception
    {
       // strenh counts the plus icons for the current stat row. It is not reset between rows, so a
       // stat value that matches none of the listed constants draws the count left from the row
       // above.
       int strenh = 0;
       // Stays empty when the tower's up level is outside 0..2, so the Sell branch then prints an
       // empty price.
       String str = new String();

       // Anchor 20 is Graphics.TOP | Graphics.LEFT (16 + 4), so every x, y passed here is a
       // top-left corner.
       M.G.drawImage(egfx.gfxback, 0, 0, 20);

       // Centres a block five tiles high (160 px) and lifts it by one tile; for example, gheight
       // 320 gives (320 - 160) / 2 - 32 = 48.
       int bord_y = (ehelper.gheight - 32 * 5) / 2 - 32;

       M.G.drawImage(egfx.gfxhint, estgame.r_x + 2, bord_y + 32, 20);

       // The two icons sit 32 px apart, at r_x + 8 and r_x + 40, so the whole panel moves with r_x
       // while update slides it.
       M.G.drawImage(egfx.gfxupgrade, estgame.r_x + 8, bord_y + 32 + 8, 20);
       M.G.drawImage(egfx.gfxsell, estgame.r_x + 8 + 32, bord_y + 32 + 8, 20);

       if (upgrade != 0)
       {
          // Offset 22 puts the cursor under the upgrade icon; the Sell case uses the same offset
          // plus 32, which is the icon spacing.
          M.G.drawImage(egfx.gfxcursor, estgame.r_x + 16 + 6, bord_y + 32 + 32 + 6 - 8, 20);

          // At the top level (up 2) the title is left out, because the "Already upgraded" notice
          // drawn further down takes its place.
          if ((wtower.towers[wtower.towchoose - 0].up == 2 ? 0 : -1) != 0)
             efonts.fontprint("Upgrade", estgame.r_x + 8 + 16, bord_y + 32 * 3 - 6 - 8);
       }
       else
       {
          M.G.drawImage(egfx.gfxcursor, estgame.r_x + 16 + 6 + 32, bord_y + 32 + 32 + 6 - 8, 20);
          efonts.fontprint("Sell", estgame.r_x + 8 + 16, bord_y + 32 * 3 - 6 - 8);
       }

       // Each price or stat row is 16 px below the one above, and the first starts at bord_y + 96
       // once py is added.
       int py = 8;

       // Tower class, used as the index into wtower.towinfo for every price and stat below.
       int ks = wtower.towers[wtower.towchoose - 0].class_;

       if (upgrade != 0)
       {
          // Up level 0 describes the first upgrade, using the *1 fields of towinfo.
          if ((wtower.towers[wtower.towchoose - 0].up != 0 ? 0 : -1) != 0)
          {
             efonts.fontprint("price: " + (wtower.towinfo[ks - 0].price1), estgame.r_x + 8 + 4, bord_y + 32 * 3 - 8 + py);

             // The coin goes 3 px after the measured width of the price text, so it follows the
             // number whatever its digit count.
             M.G.drawImage(egfx.gfxcoin, estgame.r_x + 8 + 4 + efonts.fontgetstringwidth("price: " + (wtower.towinfo[ks - 0].price1)) + 3, bord_y + 32 * 3 - 8 + py, 20);

             // Radius bonus is graded by exact value: 64 gives one plus, 72 or 74 gives two, and
             // 87 gives three.
             if ((wtower.towinfo[ks - 0].radius1 != 64 ? 0 : -1) != 0)
                strenh = 1;

             if (checktwo(72, 74, wtower.towinfo[ks - 0].radius1) != 0)
                strenh = 2;

             if ((wtower.towinfo[ks - 0].radius1 != 87 ? 0 : -1) != 0)
                strenh = 3;

             efonts.fontprint("radius: ", estgame.r_x + 8 + 4, bord_y + 32 * 3 + 16 - 8 + py);

             // Draws strenh plus icons 10 px apart after the label; when strenh is 0, none are
             // drawn.
             for (int i = 0; strenh - 1 >= i; i++)
                M.G.drawImage(egfx.gfxplus, estgame.r_x + 8 + 4 + efonts.fontgetstringwidth("radius: ") + i * 10, bord_y + 32 * 3 + 16 - 8 + py, 20);

             // The damage row appears only when the upgrade raises damage, that is, when damage1
             // is greater than damage.
             if ((wtower.towinfo[ks - 0].damage1 <= wtower.towinfo[ks - 0].damage ? 0 : -1) != 0)
             {
                if ((wtower.towinfo[ks - 0].damage1 != 12 ? 0 : -1) != 0)
                   strenh = 1;

                if ((wtower.towinfo[ks - 0].damage1 != 50 ? 0 : -1) != 0)
                   strenh = 2;

                if ((wtower.towinfo[ks - 0].damage1 != 100 ? 0 : -1) != 0)
                   strenh = 3;

                efonts.fontprint("damage: ", estgame.r_x + 8 + 4, bord_y + 32 * 3 + 16 * 2 - 8 + py);

                for (int i = 0; strenh - 1 >= i; i++)
                   M.G.drawImage(egfx.gfxplus, estgame.r_x + 8 + 4 + efonts.fontgetstringwidth("damage: ") + i * 10, bord_y + 32 * 3 + 16 * 2 - 8 + py, 20);
             }

             // The speed row appears only when speed1 differs from speed. A value of 1140 or 1180
             // gives one plus, and 870 gives two.
             if ((wtower.towinfo[ks - 0].speed1 == wtower.towinfo[ks - 0].speed ? 0 : -1) != 0)
             {
                if (checktwo(1140, 1180, wtower.towinfo[ks - 0].speed1) != 0)
                   strenh = 1;

                if ((wtower.towinfo[ks - 0].speed1 != 870 ? 0 : -1) != 0)
                   strenh = 2;

                efonts.fontprint("speed: ", estgame.r_x + 8 + 4, bord_y + 32 * 3 + 16 * 3 - 8 + py);

                // Measuring "speed:  " with its padding spaces starts the pluses to the right of
                // the printed label.
                for (int i = 0; strenh - 1 >= i; i++)
                   M.G.drawImage(egfx.gfxplus, estgame.r_x + 8 + 4 + efonts.fontgetstringwidth("speed:  ") + i * 10, bord_y + 32 * 3 + 16 * 3 - 8 + py, 20);
             }

             // Splash and slow rows appear only for non-zero values; splash 5, 10 and 17 give one,
             // two and three pluses.
             if ((wtower.towinfo[ks - 0].splash1 == 0 ? 0 : -1) != 0)
             {
                if ((wtower.towinfo[ks - 0].splash1 != 5 ? 0 : -1) != 0)
                   strenh = 1;

                if ((wtower.towinfo[ks - 0].splash1 != 10 ? 0 : -1) != 0)
                   strenh = 2;

                if ((wtower.towinfo[ks - 0].splash1 != 17 ? 0 : -1) != 0)
                   strenh = 3;

                efonts.fontprint("splash: ", estgame.r_x + 8 + 4, bord_y + 32 * 3 + 16 * 4 - 8 + py);

                for (int i = 0; strenh - 1 >= i; i++)
                   M.G.drawImage(egfx.gfxplus, estgame.r_x + 8 + 4 + efonts.fontgetstringwidth("splash: ") + i * 10, bord_y + 32 * 3 + 16 * 4 - 8 + py, 20);
             }

             if ((wtower.towinfo[ks - 0].slow1 == 0 ? 0 : -1) != 0)
             {
                // Slow 1500 gives two pluses. Any other non-zero slow draws whatever count is left
                // in strenh.
                if ((wtower.towinfo[ks - 0].slow1 != 1500 ? 0 : -1) != 0)
                   strenh = 2;

                efonts.fontprint("slow: ", estgame.r_x + 8 + 4, bord_y + 32 * 3 + 16 * 3 - 8 + py);

                for (int i = 0; strenh - 1 >= i; i++)
                   M.G.drawImage(egfx.gfxplus, estgame.r_x + 8 + 4 + efonts.fontgetstringwidth("slow:   ") + i * 10, bord_y + 32 * 3 + 16 * 3 - 8 + py, 20);
             }
          }

          // Up level 1 uses the same layout for the second upgrade, reading the *2 fields and
          // comparing them with the *1 values.
          if ((wtower.towers[wtower.towchoose - 0].up != 1 ? 0 : -1) != 0)
          {
             efonts.fontprint("price: " + (wtower.towinfo[ks - 0].price2), estgame.r_x + 8 + 4, bord_y + 32 * 3 - 8 + py);
             M.G.drawImage(egfx.gfxcoin, estgame.r_x + 8 + 4 + efonts.fontgetstringwidth("price: " + (wtower.towinfo[ks - 0].price2)) + 3, bord_y + 32 * 3 - 8 + py, 20);

             // Second-level radius grades are 74, 80 and 110, for one to three pluses.
             if ((wtower.towinfo[ks - 0].radius2 != 74 ? 0 : -1) != 0)
                strenh = 1;

             if ((wtower.towinfo[ks - 0].radius2 != 80 ? 0 : -1) != 0)
                strenh = 2;

             if ((wtower.towinfo[ks - 0].radius2 != 110 ? 0 : -1) != 0)
                strenh = 3;

             efonts.fontprint("radius: ", estgame.r_x + 8 + 4, bord_y + 32 * 3 + 16 - 8 + py);

             for (int i = 0; strenh - 1 >= i; i++)
                M.G.drawImage(egfx.gfxplus, estgame.r_x + 8 + 4 + efonts.fontgetstringwidth("radius: ") + i * 10, bord_y + 32 * 3 + 16 - 8 + py, 20);

             // Shown only when damage2 exceeds damage1; 20, 90 and 160 give one to three pluses.
             if ((wtower.towinfo[ks - 0].damage2 <= wtower.towinfo[ks - 0].damage1 ? 0 : -1) != 0)
             {
                if ((wtower.towinfo[ks - 0].damage2 != 20 ? 0 : -1) != 0)
                   strenh = 1;

                if ((wtower.towinfo[ks - 0].damage2 != 90 ? 0 : -1) != 0)
                   strenh = 2;

                if ((wtower.towinfo[ks - 0].damage2 != 160 ? 0 : -1) != 0)
                   strenh = 3;

                efonts.fontprint("damage: ", estgame.r_x + 8 + 4, bord_y + 32 * 3 + 16 * 2 - 8 + py);

                for (int i = 0; strenh - 1 >= i; i++)
                   M.G.drawImage(egfx.gfxplus, estgame.r_x + 8 + 4 + efonts.fontgetstringwidth("damage: ") + i * 10, bord_y + 32 * 3 + 16 * 2 - 8 + py, 20);
             }

             if ((wtower.towinfo[ks - 0].speed2 == wtower.towinfo[ks - 0].speed1 ? 0 : -1) != 0)
             {
                // A speed2 of 1140 or 1100 gives one plus, and 830 gives two.
                if (checktwo(1140, 1100, wtower.towinfo[ks - 0].speed2) != 0)
                   strenh = 1;

                if ((wtower.towinfo[ks - 0].speed2 != 830 ? 0 : -1) != 0)
                   strenh = 2;

                efonts.fontprint("speed: ", estgame.r_x + 8 + 4, bord_y + 32 * 3 + 16 * 3 - 8 + py);

                for (int i = 0; strenh - 1 >= i; i++)
                   M.G.drawImage(egfx.gfxplus, estgame.r_x + 8 + 4 + efonts.fontgetstringwidth("speed:  ") + i * 10, bord_y + 32 * 3 + 16 * 3 - 8 + py, 20);
             }

             if ((wtower.towinfo[ks - 0].splash2 == 0 ? 0 : -1) != 0)
             {
                if ((wtower.towinfo[ks - 0].splash2 != 8 ? 0 : -1) != 0)
                   strenh = 1;

                if ((wtower.towinfo[ks - 0].splash2 != 12 ? 0 : -1) != 0)
                   strenh = 2;

                if ((wtower.towinfo[ks - 0].splash2 != 20 ? 0 : -1) != 0)
                   strenh = 3;

                efonts.fontprint("splash: ", estgame.r_x + 8 + 4, bord_y + 32 * 3 + 16 * 4 - 8 + py);

                for (int i = 0; strenh - 1 >= i; i++)
                   M.G.drawImage(egfx.gfxplus, estgame.r_x + 8 + 4 + efonts.fontgetstringwidth("splash: ") + i * 10, bord_y + 32 * 3 + 16 * 4 - 8 + py, 20);
             }

             if ((wtower.towinfo[ks - 0].slow2 == 0 ? 0 : -1) != 0)
             {
                // Slow2 of 2000 gives three pluses.
                if ((wtower.towinfo[ks - 0].slow2 != 2000 ? 0 : -1) != 0)
                   strenh = 3;

                efonts.fontprint("slow: ", estgame.r_x + 8 + 4, bord_y + 32 * 3 + 16 * 3 - 8 + py);

                for (int i = 0; strenh - 1 >= i; i++)
                   M.G.drawImage(egfx.gfxplus, estgame.r_x + 8 + 4 + efonts.fontgetstringwidth("slow:   ") + i * 10, bord_y + 32 * 3 + 16 * 3 - 8 + py, 20);
             }
          }

          // At the top level there is nothing left to buy, so a notice is shown in place of the
          // price and stats.
          if ((wtower.towers[wtower.towchoose - 0].up != 2 ? 0 : -1) != 0)
          {
             efonts.fontprint("Already", estgame.r_x + 8 + 16, bord_y + 32 * 3 - 6 - 8);
             efonts.fontprint("upgraded", estgame.r_x + 8 + 10, bord_y + 32 * 3 - 8 + py - 2);
          }
       }
       else
       {
          // The sale refund is half of everything paid, truncated. Level 0 gets price / 2, level 1
          // gets (price + price1) / 2, and level 2 adds price2 as well; for example, price 100 and
          // price1 50 at level 1 give 75. These amounts must match the refunds in updatebuttons.
          if ((wtower.towers[wtower.towchoose - 0].up != 0 ? 0 : -1) != 0)
             str = "for " + (wtower.towinfo[wtower.towers[wtower.towchoose - 0].class_ - 0].price / 2);

          if ((wtower.towers[wtower.towchoose - 0].up != 1 ? 0 : -1) != 0)
             str = "for " + ((wtower.towinfo[wtower.towers[wtower.towchoose - 0].class_ - 0].price + wtower.towinfo[wtower.towers[wtower.towchoose - 0].class_ - 0].price1) / 2);

          if ((wtower.towers[wtower.towchoose - 0].up != 2 ? 0 : -1) != 0)
             str = "for " + ((wtower.towinfo[wtower.towers[wtower.towchoose - 0].class_ - 0].price + wtower.towinfo[wtower.towers[wtower.towchoose - 0].class_ - 0].price1 + wtower.towinfo[wtower.towers[wtower.towchoose - 0].class_ - 0].price2) / 2);

          efonts.fontprint(str, estgame.r_x + 8 + 4, bord_y + 32 * 3 - 8 + py);
          M.G.drawImage(egfx.gfxcoin, estgame.r_x + 8 + 16 + efonts.fontgetstringwidth(str) + 3, bord_y + 32 * 3 - 8 + py - 2, 20);
       }

       // Corner buttons labelled x (bottom left) and v (bottom right). Each label is centred by
       // halving the spare width and height of the button image, then nudged 1 px right.
       M.G.drawImage(egfx.gfxbtnsmallrollover, 0, ehelper.gheight - egfx.gfxbtnsmallrollover.getHeight(), 20);
       efonts.fontprint(String.valueOf('x'), (egfx.gfxbtnsmallrollover.getWidth() - efonts.fontgetstringwidth(String.valueOf('x'))) / 2 + 1, ehelper.gheight - egfx.gfxbtnsmallrollover.getHeight() + (egfx.gfxbtnsmallrollover.getHeight() - efonts.fontgetstringheight()) / 2);

       M.G.drawImage(egfx.gfxbtnsmallrollover, ehelper.gwidth - egfx.gfxbtnsmallrollover.getWidth(), ehelper.gheight - egfx.gfxbtnsmallrollover.getHeight(), 20);
       efonts.fontprint(String.valueOf('v'), ehelper.gwidth - egfx.gfxbtnsmallrollover.getWidth() + (egfx.gfxbtnsmallrollover.getWidth() - efonts.fontgetstringwidth(String.valueOf('v'))) / 2 + 1, ehelper.gheight - egfx.gfxbtnsmallrollover.getHeight() + (egfx.gfxbtnsmallrollover.getHeight() - efonts.fontgetstringheight()) / 2);
    }

    public static void update() throws Exception
    {
       // Moves the panel 16 px left per call until r_x is at most gwidth - 160, the panel's
       // five-tile width; for example, with gwidth 240 it stops at 80 or below.
       if ((estgame.r_x <= ehelper.gwidth - 32 * 5 ? 0 : -1) != 0)
          estgame.r_x -= 16;
    }

    public static void tpcreate(int ax, int ay, int vx, int vy, int tp) throws Exception
    {
       // Colour components for the particle, chosen by tp. A tp outside 0..3 leaves all three at
       // 0.
       int cp1 = 0;
       int cp2 = 0;
       int cp3 = 0;

       if ((tp != 0 ? 0 : -1) != 0)
       {
          cp1 = 128;
          cp2 = 255;
          cp3 = 255;
       }

       if ((tp != 1 ? 0 : -1) != 0)
       {
          cp1 = 0;
          cp2 = 64;
          cp3 = 128;
       }

       if ((tp != 2 ? 0 : -1) != 0)
       {
          cp1 = 221;
          cp2 = 0;
          cp3 = 111;
       }

       if ((tp != 3 ? 0 : -1) != 0)
       {
          cp1 = 64;
          cp2 = 21;
          cp3 = 64;
       }

       // This spawns a type-2 particle at (ax, ay) with velocity (vx, vy). The other constants
       // go straight to eparticles.particlesadd.
       eparticles.particlesadd(2, ax, ay, 12, 12, vx, vy, 25, cp1, cp2, cp3);
    }

    /**
     * Bursts four particles from (ax, ay), one into each diagonal direction, coloured by ql
     * through tpcreate.
     */
    public static void killtower(int ax, int ay, int ql) throws Exception
    {
       // -1 >>> 1 is Integer.MAX_VALUE, so the mask clears the sign bit and % 4 + 1 yields a speed
       // of 1..4 on each axis. The explicit minus signs then choose the diagonal.
       tpcreate(ax, ay, -((M.RNG.nextInt() & -1 >>> 1) % 4 + 1), -((M.RNG.nextInt() & -1 >>> 1) % 4 + 1), ql);
       tpcreate(ax, ay, (M.RNG.nextInt() & -1 >>> 1) % 4 + 1, -((M.RNG.nextInt() & -1 >>> 1) % 4 + 1), ql);
       tpcreate(ax, ay, -((M.RNG.nextInt() & -1 >>> 1) % 4 + 1), (M.RNG.nextInt() & -1 >>> 1) % 4 + 1, ql);
       tpcreate(ax, ay, (M.RNG.nextInt() & -1 >>> 1) % 4 + 1, (M.RNG.nextInt() & -1 >>> 1) % 4 + 1, ql);
    }

    /**
     * i is compared with key codes and arg with game actions, so either input path can trigger an
     * action. Several checks may fire in one call, and they run in the order exit, choose,
     * confirm.
     */
    public static void updatebuttons(int i, int arg) throws Exception
    {
       int dont = 0;

       // Flags are 0 or -1 here, so bitwise OR of the comparisons works as a logical OR. The left
       // soft key or * leaves this screen.
       if (((i != ehelper.ke_lskey ? 0 : -1) | (i != Canvas.KEY_STAR ? 0 : -1)) != 0)
       {
          ehelper.status = 3;
          // Adds the time elapsed since ehelper.ltimer onto ehelper.timer before leaving the
          // panel.
          ehelper.timer = ehelper.timer + (int)System.currentTimeMillis() - ehelper.ltimer;
       }

       // Key 6 or RIGHT selects Sell, and key 4 or LEFT selects Upgrade. upgrade is a flag that is
       // -1 for Upgrade and 0 for Sell.
       if (((i != Canvas.KEY_NUM6 ? 0 : -1) | (arg != Canvas.RIGHT ? 0 : -1)) != 0)
          upgrade = 0;

       if (((i != Canvas.KEY_NUM4 ? 0 : -1) | (arg != Canvas.LEFT ? 0 : -1)) != 0)
          upgrade = -1;

       // Confirm is key 5, FIRE or the right soft key. It applies upgrade or sell to the tower at
       // wtower.towchoose.
       if (((i != Canvas.KEY_NUM5 ? 0 : -1) | (arg != Canvas.FIRE ? 0 : -1) | (i != ehelper.ke_rskey ? 0 : -1)) != 0)
       {
          if (upgrade != 0)
          {
             // Level 1 is tested before level 0, so a tower raised from 0 to 1 in this call is not
             // raised again to 2 by the next check.
             if ((wtower.towers[wtower.towchoose - 0].up != 1 ? 0 : -1) != 0)
             {
                // Buys only when money is at least price2. Otherwise nothing changes and the panel
                // stays open.
                if ((ehelper.money < wtower.towinfo[wtower.towers[wtower.towchoose - 0].class_ - 0].price2 ? 0 : -1) != 0)
                {
                   wtower.towers[wtower.towchoose - 0].up = 2;

                   ehelper.money -= wtower.towinfo[wtower.towers[wtower.towchoose - 0].class_ - 0].price2;
                   ehelper.status = 3;
                   ehelper.timer = ehelper.timer + (int)System.currentTimeMillis() - ehelper.ltimer;

                   // After paying, add-tower mode is switched off if the remaining money is below
                   // the price of estgame.nowtower.
                   if (ehelper.addtower != 0)
                   {
                      if ((ehelper.money >= wtower.towinfo[estgame.nowtower - 0].price ? 0 : -1) != 0)
                         ehelper.addtower = 0;
                   }
                }
             }

             if ((wtower.towers[wtower.towchoose - 0].up != 0 ? 0 : -1) != 0)
             {
                if ((ehelper.money < wtower.towinfo[wtower.towers[wtower.towchoose - 0].class_ - 0].price1 ? 0 : -1) != 0)
                {
                   wtower.towers[wtower.towchoose - 0].up = 1;

                   ehelper.money -= wtower.towinfo[wtower.towers[wtower.towchoose - 0].class_ - 0].price1;
                   ehelper.status = 3;
                   ehelper.timer = ehelper.timer + (int)System.currentTimeMillis() - ehelper.ltimer;

                   if (ehelper.addtower != 0)
                   {
                      if ((ehelper.money >= wtower.towinfo[estgame.nowtower - 0].price ? 0 : -1) != 0)
                         ehelper.addtower = 0;
                   }
                }
             }
          }
          else
          {
             // A sale fills the chosen slot with the last tower in the array and shrinks
             // towers_count, so tower order changes and the last index is freed.
             if ((wtower.towers[wtower.towchoose - 0].up != 0 ? 0 : -1) != 0)
             {
                // Particles start 16 px right of and below the tower's stored corner, and the
                // tower class picks their colour.
                killtower(wtower.towers[wtower.towchoose - 0].x + 16, wtower.towers[wtower.towchoose - 0].y + 16, wtower.towers[wtower.towchoose - 0].class_);

                // Level 0 refund is half the base price; for example, price 75 returns 37 after
                // integer division.
                ehelper.money += wtower.towinfo[wtower.towers[wtower.towchoose - 0].class_ - 0].price / 2;
                ehelper.status = 3;
                ehelper.timer = ehelper.timer + (int)System.currentTimeMillis() - ehelper.ltimer;
                wtower.towers[wtower.towchoose - 0].class_ = wtower.towers[wtower.towers_count - 1 - 0].class_;
                wtower.towers[wtower.towchoose - 0].x = wtower.towers[wtower.towers_count - 1 - 0].x;
                wtower.towers[wtower.towchoose - 0].y = wtower.towers[wtower.towers_count - 1 - 0].y;
                wtower.towers[wtower.towchoose - 0].up = wtower.towers[wtower.towers_count - 1 - 0].up;
                wtower.towers_count--;
                // dont stops the two checks below from reading the tower just moved into this
                // slot, which would otherwise be sold as well.
                dont = -1;
             }

             // ~dont is non-zero only while dont is still 0, meaning no sale has happened yet in
             // this call.
             if (~dont != 0)
             {
                if ((wtower.towers[wtower.towchoose - 0].up != 1 ? 0 : -1) != 0)
                {
                   killtower(wtower.towers[wtower.towchoose - 0].x + 16, wtower.towers[wtower.towchoose - 0].y + 16, wtower.towers[wtower.towchoose - 0].class_);

                   // Level 1 refund is half of price plus price1, matching the amount draw shows.
                   ehelper.money += (wtower.towinfo[wtower.towers[wtower.towchoose - 0].class_ - 0].price + wtower.towinfo[wtower.towers[wtower.towchoose - 0].class_ - 0].price1) / 2;
                   ehelper.status = 3;
                   ehelper.timer = ehelper.timer + (int)System.currentTimeMillis() - ehelper.ltimer;
                   wtower.towers[wtower.towchoose - 0].class_ = wtower.towers[wtower.towers_count - 1 - 0].class_;
                   wtower.towers[wtower.towchoose - 0].x = wtower.towers[wtower.towers_count - 1 - 0].x;
                   wtower.towers[wtower.towchoose - 0].y = wtower.towers[wtower.towers_count - 1 - 0].y;
                   wtower.towers[wtower.towchoose - 0].up = wtower.towers[wtower.towers_count - 1 - 0].up;
                   wtower.towers_count--;
                   dont = -1;
                }
             }

             if (~dont != 0)
             {
                if ((wtower.towers[wtower.towchoose - 0].up != 2 ? 0 : -1) != 0)
                {
                   killtower(wtower.towers[wtower.towchoose - 0].x + 16, wtower.towers[wtower.towchoose - 0].y + 16, wtower.towers[wtower.towchoose - 0].class_);

                   // Level 2 refund is half of all three prices summed.
                   ehelper.money += (wtower.towinfo[wtower.towers[wtower.towchoose - 0].class_ - 0].price + wtower.towinfo[wtower.towers[wtower.towchoose - 0].class_ - 0].price1 + wtower.towinfo[wtower.towers[wtower.towchoose - 0].class_ - 0].price2) / 2;
                   ehelper.status = 3;
                   ehelper.timer = ehelper.timer + (int)System.currentTimeMillis() - ehelper.ltimer;
                   wtower.towers[wtower.towchoose - 0].class_ = wtower.towers[wtower.towers_count - 1 - 0].class_;
                   wtower.towers[wtower.towchoose - 0].x = wtower.towers[wtower.towers_count - 1 - 0].x;
                   wtower.towers[wtower.towchoose - 0].y = wtower.towers[wtower.towers_count - 1 - 0].y;
                   wtower.towers[wtower.towchoose - 0].up = wtower.towers[wtower.towers_count - 1 - 0].up;
                   wtower.towers_count--;
                   dont = -1;
                }
             }
          }
       }
    }
}
