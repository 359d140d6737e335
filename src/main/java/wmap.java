/*
 * Builds and draws a tile map of 8 columns by 10 rows of 32-pixel tiles, where 0 is grass and 1 is
 * dirt. init must run first. It clears the grid, marks dirt tiles read from a text resource, and
 * records edge-piece positions in four lists whose lengths are kept in statics_count. draw paints
 * the tiles offset by the scroll, and drawontop paints the edge pieces over them. A test written
 * as c?0xffffffff:0 is nonzero exactly when c holds.
 */
import java.io.InputStream;

public class wmap {

	/**
	 * Indexed map[x][y]; the array is 20 wide, but only columns 0 to 7 are cleared, scanned and
	 * drawn.
	 */
	public static int map[][] = new int[20][10];
	public static StaticPoint statics0[] = new StaticPoint[100];
	static { M.IC[0] = 0; while (true) {
		// M.IC[0] is the loop counter, so all 100 slots hold an object before init writes into
		// them.
		statics0[M.IC[0]] = new StaticPoint();
		M.IC[0]++; if (!(M.IC[0] <= 100-1)) break;
	} };

	public static StaticPoint statics1[] = new StaticPoint[100];
	static { M.IC[0] = 0; while (true) {
		statics1[M.IC[0]] = new StaticPoint();
		M.IC[0]++; if (!(M.IC[0] <= 100-1)) break;
	} };

	public static StaticPoint statics2[] = new StaticPoint[100];
	static { M.IC[0] = 0; while (true) {
		statics2[M.IC[0]] = new StaticPoint();
		M.IC[0]++; if (!(M.IC[0] <= 100-1)) break;
	} };

	public static StaticPoint statics3[] = new StaticPoint[100];
	static { M.IC[0] = 0; while (true) {
		statics3[M.IC[0]] = new StaticPoint();
		M.IC[0]++; if (!(M.IC[0] <= 100-1)) break;
	} };

	/**
	 * Entry k counts the used slots in staticsk. The 100 slots cover the worst case, since an 8 by
	 * 10 grid has at most 72 vertical and 70 horizontal neighbour pairs.
	 */
	public static int statics_count[] = new int[4];

	public static void init (final int maptype) throws Exception {

		int x,
			y;

		InputStream r = (InputStream) null;
		String buf = new String();
		int tmp2,
			s_x,
			s_y;

		for (x = 0; 7 >= x; x++)
			for (y = 0; 9 >= y; y++)
				map[x][y] = 0;

		statics_count[0] = 0;
		statics_count[1] = 0;
		statics_count[2] = 0;
		statics_count[3] = 0;

		// Any maptype other than 0 or 1 leaves r null, so no dirt is marked and the map stays all
		// grass.
		if (((maptype==0?0xffffffff:0))!=0)
			r = TextIO.openResource("/map.txt");

		if (((maptype==1?0xffffffff:0))!=0)
			r = TextIO.openResource("/menumap.txt");

		// first line is the tile count, then one "x,y" line per dirt tile
		if ((( r!=null?0xffffffff:0))!=0) {

			tmp2 = TextIO.parseInt(TextIO.readLine(r));
			for (s_y = 0; tmp2-1 >= s_y; s_y++) {

				buf = TextIO.readLine(r);
				// A line such as "3,5" is split at its comma and sets map[3][5] to dirt.
				for (s_x = 0; buf.length()-1 >= s_x; s_x++)
					if ((( TextIO.charAt(buf,s_x)==(',')?0xffffffff:0))!=0)
						map[TextIO.parseInt(buf.substring(0,s_x))][TextIO.parseInt(buf.substring(s_x+1,buf.length()))] = 1;
			}
		}

		TextIO.closeResource(r);

		// edge pieces where grass and dirt tiles meet
		for (x = 0; 7 >= x; x++)
			for (y = 0; 9 >= y; y++)
				if (((y>=9?0:0xffffffff))!=0 && (((map[x][y]==0?0xffffffff:0)) & ((map[x][y+1]==1?0xffffffff:0)))!=0) {
					// Appends at the old count: with a count of 0 this writes slot 0 and leaves
					// the count at 1. The y<9 guard keeps y+1 inside the grid.
					statics0[++statics_count[0]-1].x = x * 32;
					statics0[statics_count[0]-1].y = y * 32;
				}

		for (x = 0; 7 >= x; x++)
			for (y = 0; 9 >= y; y++)
				if (((y>=9?0:0xffffffff))!=0 && (((map[x][y]==1?0xffffffff:0)) & ((map[x][y+1]==0?0xffffffff:0)))!=0) {
					statics1[++statics_count[1]-1].x = x * 32;
					statics1[statics_count[1]-1].y = y * 32;
				}

		for (x = 0; 7 >= x; x++)
			for (y = 0; 9 >= y; y++)
				if (((x>=7?0:0xffffffff))!=0 && (((map[x][y]==0?0xffffffff:0)) & ((map[x+1][y]==1?0xffffffff:0)))!=0) {
					// Horizontal pieces are shifted right by 8 pixels here and by 12 in the next
					// pass, so grass at column 2 beside dirt at column 3 gives x = 72.
					statics2[++statics_count[2]-1].x = x * 32 + 8;
					statics2[statics_count[2]-1].y = y * 32;
				}

		for (x = 0; 7 >= x; x++)
			for (y = 0; 9 >= y; y++)
				if (((x>=7?0:0xffffffff))!=0 && (((map[x][y]==1?0xffffffff:0)) & ((map[x+1][y]==0?0xffffffff:0)))!=0) {
					statics3[++statics_count[3]-1].x = x * 32 + 12;
					statics3[statics_count[3]-1].y = y * 32;
				}

	}

	public static void draw () throws Exception {

		int x,
			y;

		for (x = 0; 7 >= x; x++)
			for (y = 0; 9 >= y; y++)

				if ((( ehelper.visible(x * 32,y * 32,32,32)!=0?0xffffffff:0))!=0)
					if ((( (map[x][y]==1?0xffffffff:0))!=0)) {

						// Screen position is world position minus scroll, so tile column 2 with
						// scrollx 10 is drawn at x 54.
						M.G.drawImage(egfx.gfxdirt,x * 32-ehelper.scrollx,y * 32-ehelper.scrolly,20);

					}
					else {

						M.G.drawImage(egfx.gfxgrass,x * 32-ehelper.scrollx,y * 32-ehelper.scrolly,20);

					}

	}

	public static void drawontop () throws Exception {

		int i;

		if ((( ehelper.grass_enable!=0?0xffffffff:0))!=0) {

			// Pieces are drawn in the order 0, 2, 1, 3, and each is culled with a 36-pixel square
			// rather than the 32-pixel tile.
			for (i = 0; statics_count[0]-1 >= i; i++)

				if ((( ehelper.visible(statics0[i].x,statics0[i].y,36,36)!=0?0xffffffff:0))!=0)
					M.G.drawImage(egfx.gfxstatics[0],statics0[i].x-ehelper.scrollx,statics0[i].y-ehelper.scrolly,20);

			for (i = 0; statics_count[2]-1 >= i; i++)

				if ((( ehelper.visible(statics2[i].x,statics2[i].y,36,36)!=0?0xffffffff:0))!=0)
					M.G.drawImage(egfx.gfxstatics[2],statics2[i].x-ehelper.scrollx,statics2[i].y-ehelper.scrolly,20);

			for (i = 0; statics_count[1]-1 >= i; i++)

				if ((( ehelper.visible(statics1[i].x,statics1[i].y,36,36)!=0?0xffffffff:0))!=0)
					M.G.drawImage(egfx.gfxstatics[1],statics1[i].x-ehelper.scrollx,statics1[i].y-ehelper.scrolly,20);

			for (i = 0; statics_count[3]-1 >= i; i++)

				if ((( ehelper.visible(statics3[i].x,statics3[i].y,36,36)!=0?0xffffffff:0))!=0)
					M.G.drawImage(egfx.gfxstatics[3],statics3[i].x-ehelper.scrollx,statics3[i].y-ehelper.scrolly,20);

		}
	}

}
