/**
 * Draws a reduced view of the whole map in 22-pixel cells instead of 32: an 8 by 10 grid of
 * terrain, live enemies, four groups of statics, towers with range circles and upgrade marks, the
 * placement cursor and a close button. Statics and towers are snapped to whole cells by dividing
 * their 32-pixel coordinates by 32 before scaling, while enemies are scaled exactly by 22/32. Any
 * nonzero key code leaves the view by setting status 3 and adding the elapsed time to
 * ehelper.timer. init and update are empty.
 */
public class essizegame {
    public static void init() throws Exception {
    }

    /**
     * Returns -1 if any tower sits at exactly these pixel coordinates, and 0 otherwise. The whole
     * list is scanned even after a match, and an empty list gives 0.
     */
    public static int intowers(int gameX, int gameY) throws Exception {
        int tower = 0;
        int i = 0;
        while (i <= (wtower.towers_count - 1)) {
            if ((wtower.towers[i - 0].x == gameX) & (wtower.towers[i - 0].y == gameY)) {
                tower = -1;
            }
            i++;
        }
        return tower;
    }

    public static void draw() throws Exception {
        int x = 0;
        int y = 0;
        int radius = 0;
        x = 0;
        while (x <= 7) {
            y = 0;
            while (y <= 9) {
                // Map code 1 draws dirt; every other code draws grass.
                if (wmap.map[x - 0][y - 0] == 1) {
                    M.G.drawImage(egfx.mdirt, x * 22, y * 22, 20);
                } else {
                    M.G.drawImage(egfx.mgrass, x * 22, y * 22, 20);
                }
                y++;
            }
            x++;
        }
        x = 0;
        while (x <= (wenemy.enemies_count - 1)) {
            if (wenemy.wave[x - 0].alive != 0) {
                // mode - 1 indexes the image, so mode 1 uses menemies[0]. Positions scale exactly,
                // so an enemy at x 64 lands at 44.
                M.G.drawImage(egfx.menemies[wenemy.wave[x - 0].mode - 1 - 0],
                        (wenemy.wave[x - 0].x * 22) / 32, (wenemy.wave[x - 0].y * 22) / 32, 20);
            }
            x++;
        }
        x = 0;
        while (x <= (wmap.statics_count[0 - 0] - 1)) {
            // Statics are drawn group by group in the order 0, 2, 1, 3, so later groups cover
            // earlier ones where they overlap.
            M.G.drawImage(egfx.mstatics[0 - 0], (wmap.statics0[x - 0].x / 32) * 22, (wmap.statics0[x - 0].y / 32) * 22, 20);
            x++;
        }
        x = 0;
        while (x <= (wmap.statics_count[2 - 0] - 1)) {
            // Groups 2 and 3 are shifted right by half a cell, since 22/2 is 11.
            M.G.drawImage(egfx.mstatics[2 - 0], ((wmap.statics2[x - 0].x) / 32) * 22 + 22 / 2,
                    (wmap.statics2[x - 0].y / 32) * 22, 20);
            x++;
        }
        x = 0;
        while (x <= (wmap.statics_count[1 - 0] - 1)) {
            M.G.drawImage(egfx.mstatics[1 - 0], ((wmap.statics1[x - 0].x) / 32) * 22, (wmap.statics1[x - 0].y / 32) * 22, 20);
            x++;
        }
        x = 0;
        while (x <= (wmap.statics_count[3 - 0] - 1)) {
            M.G.drawImage(egfx.mstatics[3 - 0], ((wmap.statics3[x - 0].x) / 32) * 22 + 22 / 2,
                    (wmap.statics3[x - 0].y / 32) * 22, 20);
            x++;
        }
        x = 0;
        while (x <= (wtower.towers_count - 1)) {
            M.G.drawImage(egfx.mtowers[wtower.towers[x - 0].class_ - 0],
                    (wtower.towers[x - 0].x / 32) * 22, (wtower.towers[x - 0].y / 32) * 22, 20);
            // range circle of the tower under the cursor
            if ((ehelper.choosex * 32 == wtower.towers[x - 0].x)
                    & (ehelper.choosey * 32 == wtower.towers[x - 0].y)) {
                // The radius is chosen by upgrade level 0, 1 or 2. Because radius is declared
                // outside the loop, a tower at any other level reuses the last value set.
                if (wtower.towers[x - 0].up == 0) {
                    radius = wtower.towinfo[wtower.towers[x - 0].class_ - 0].radius;
                }
                if (wtower.towers[x - 0].up == 1) {
                    radius = wtower.towinfo[wtower.towers[x - 0].class_ - 0].radius1;
                }
                if (wtower.towers[x - 0].up == 2) {
                    radius = wtower.towinfo[wtower.towers[x - 0].class_ - 0].radius2;
                }
                M.G.setColor(255, 255, 255);
                // The radius is cut down to whole cells, scaled, and centred on the cell centre.
                // For example, 80 becomes 2 cells, or 44 pixels, giving an 88-pixel square whose
                // left edge is 33 pixels left of the tower's cell.
                M.G.drawArc(((wtower.towers[x - 0].x / 32) * 22
                        - (radius / 32) * 22) + 22 / 2,
                        ((wtower.towers[x - 0].y / 32) * 22
                        - (radius / 32) * 22) + 22 / 2,
                        ((radius / 32) * 22) * 2,
                        ((radius / 32) * 22) * 2, 0, 360);
            }
            // Since & binds tighter than |, the marks show when statistics are on, or when the
            // cursor is on this tower.
            if ((ehelper.showstatistics != 0)
                    | (ehelper.choosex * 32 == wtower.towers[x - 0].x)
                    & (ehelper.choosey * 32 == wtower.towers[x - 0].y)) {
                M.G.setColor(255, 255, 255);
                // Levels 0, 1 and 2 draw one, two and three mark images below the tower.
                if (wtower.towers[x - 0].up == 0) {
                    M.G.drawImage(egfx.gfxminiup,
                            ((wtower.towers[x - 0].x + 10) / 32) * 22,
                            ((wtower.towers[x - 0].y + 22) / 32) * 22, 20);
                }
                if (wtower.towers[x - 0].up == 1) {
                    M.G.drawImage(egfx.gfxminiup,
                            ((wtower.towers[x - 0].x + 4) / 32) * 22,
                            ((wtower.towers[x - 0].y + 22) / 32) * 22, 20);
                    M.G.drawImage(egfx.gfxminiup,
                            ((wtower.towers[x - 0].x + 16) / 32) * 22,
                            ((wtower.towers[x - 0].y + 22) / 32) * 22, 20);
                }
                if (wtower.towers[x - 0].up == 2) {
                    M.G.drawImage(egfx.gfxminiup,
                            ((wtower.towers[x - 0].x - 2) / 32) * 22,
                            ((wtower.towers[x - 0].y + 22) / 32) * 22, 20);
                    M.G.drawImage(egfx.gfxminiup,
                            ((wtower.towers[x - 0].x + 10) / 32) * 22,
                            ((wtower.towers[x - 0].y + 22) / 32) * 22, 20);
                    M.G.drawImage(egfx.gfxminiup,
                            ((wtower.towers[x - 0].x + 22) / 32) * 22,
                            ((wtower.towers[x - 0].y + 22) / 32) * 22, 20);
                }
            }
            x++;
        }
        // The preview needs a grass cell (code 0) with no tower in it, and shows the base radius
        // of estgame.nowtower.
        if (ehelper.addtower != 0) {
            // free grass cell: preview the new tower with its range
            if ((wmap.map[ehelper.choosex - 0][ehelper.choosey - 0] == 0)
                    & (intowers(ehelper.choosex * 32, ehelper.choosey * 32) == 0)) {
                M.G.setColor(255, 255, 255);
                M.G.drawArc(
                        ((ehelper.choosex * 22
                        - (wtower.towinfo[estgame.nowtower - 0].radius / 32) * 22) + 22 / 2),
                        ((ehelper.choosey * 22
                        - (wtower.towinfo[estgame.nowtower - 0].radius / 32) * 22) + 22 / 2),
                        ((wtower.towinfo[estgame.nowtower - 0].radius / 32) * 22) * 2,
                        ((wtower.towinfo[estgame.nowtower - 0].radius / 32) * 22) * 2, 0, 360);
                M.G.drawImage(egfx.mtowers[estgame.nowtower - 0],
                        (ehelper.choosex * 22),
                        (ehelper.choosey * 22),
                        20);
                // In the preview the cursor is offset half a cell (11 pixels); otherwise it is
                // offset 22/5, which is 4.
                M.G.drawImage(egfx.mcursor,
                        ((ehelper.choosex * 22) + 22 / 2),
                        ((ehelper.choosey * 22) + 22 / 2),
                        20);
            } else {
                M.G.drawImage(egfx.mcursor,
                        ((ehelper.choosex * 22) + 22 / 5),
                        ((ehelper.choosey * 22) + 22 / 5),
                        20);
            }
        } else {
            M.G.drawImage(egfx.mcursor,
                    ((ehelper.choosex * 22) + 22 / 5),
                    ((ehelper.choosey * 22) + 22 / 5),
                    20);
        }
        // The close button sits in the bottom-left corner, with an x centred in it and nudged
        // right by one pixel.
        M.G.drawImage(egfx.gfxbtnsmallrollover,
                0,
                (ehelper.gheight - egfx.gfxbtnsmallrollover.getHeight()),
                20);
        efonts.fontprint(String.valueOf('x'),
                1 + ((egfx.gfxbtnsmallrollover.getWidth()
                - efonts.fontgetstringwidth(String.valueOf('x'))) / 2),
                (ehelper.gheight - egfx.gfxbtnsmallrollover.getHeight())
                + ((egfx.gfxbtnsmallrollover.getHeight()
                - efonts.fontgetstringheight()) / 2));
    }

    public static void update() throws Exception {
    }

    public static void updatebuttons(int code, int key) throws Exception {
        // Only code is tested; key is not read.
        if (code != 0) {
            ehelper.status = 3;
            // Adds the milliseconds since ehelper.ltimer to ehelper.timer. The current time is
            // cast to int before ltimer is subtracted.
            ehelper.timer = ehelper.timer + (int)System.currentTimeMillis() - ehelper.ltimer;
        }
    }
}
