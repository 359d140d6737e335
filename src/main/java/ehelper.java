/*
 * Holds game-wide state as public static fields that other classes read and write directly: screen
 * size, the scene code in status, scroll offsets, timers and many int flags and counters. It also
 * has small integer helpers for timing, vectors and rectangles. Yes/no results use -1 for true and
 * 0 for false, so they combine with & and are tested against 0. timersstart should run before the
 * first countfps so both clocks start from the current time.
 */
import javax.microedition.rms.RecordStore;

public class ehelper{
 public static int gwidth=0;
 public static int gheight=0;
 public static int status=0;
 public static int gamequit=0;
 public static int sounds_enable=0;
 public static int grass_enable=0;
 public static String user_name = new String();
 public static HighScore[] highscores = new HighScore[3];
 
 static{
  // Creates all three entries, so no slot of highscores is null when other code reads it.
  int IC_0=0;
  do{ 
   highscores[IC_0] = new HighScore();
   IC_0++;
  }while(IC_0<=2);
 }
 
	public static int tooptions=0;
	public static int continue_=0;
	public static int levelcomplite=0;

	public static int choosex=0;
	public static int choosey=0;

	public static int scrollx=0;
	public static int scrolly=0;
	public static int money=0;
	public static int life=0;
	public static int score=0;
	public static int new_game=0;
	public static int addtower = 0;
	public static int gameover = 0;
	public static int win = 0;
	public static int visobjs = 0;
	public static int econom_memory = 0;
	public static int save_scores = 0;
	public static int ke_lskey = 0;
	public static int ke_rskey = 0;
	public static int rad_add = 0;
	public static int addl = 0;
	public static int ax = 0;
	public static int at = 0;
	public static int addm = 0;
	public static int amx = 0;
	public static int amt = 0;
	public static int from_game=0;
	public static int showstatistics=0;
	public static int stat=0;
	public static int to_sgame=0;
	public static int ls = 0;
	public static int show_rebullet=0;
	public static int nowmode=0;
	public static int time_to_start=0;
	public static int timer=0;
	public static int ltimer=0;

	public static int lasttime;//stores time of previous tick, used for synchronizing game node with system timer
	public static int ups = 0;//stores updates/per second, used for a constant speed independent of system
	public static int fps_time=0;
	public static int fps_cur=0;
	public static int fps=0;
	public static int fps_show=0;//display fps or not

	public static RecordStore rs;

	public static void timersstart() throws Exception{
		// lasttime is set back by one 60 Hz frame, so the first tick already sees a frame of
		// elapsed time. fps_time is set back by a full second, so the first countfps call rolls
		// over at once.
		lasttime = (int)System.currentTimeMillis() - 1000/60;
		fps_time = (int)System.currentTimeMillis() - 1000;
		at = (int)System.currentTimeMillis();
		amt = (int)System.currentTimeMillis();
	}
	public static void countfps() throws Exception{
		// Called once per frame. When the one-second deadline passes, fps takes the number of
		// frames counted since the last rollover and a new deadline is set; 30 calls in that
		// second leave fps at 30.
		if(ehelper.fps_time <= (int)System.currentTimeMillis()){
			ehelper.fps_time = (int)System.currentTimeMillis() + 1000;
			ehelper.fps = ehelper.fps_cur;
			ehelper.fps_cur = 0;
		}
		ehelper.fps_cur++;
	}
	public static void setwh(int w,int h) throws Exception{
	 gwidth=w;
	 gheight=h;
	}
 public static String booltostr(int b) throws Exception{
	  String s = new String();
		if(b!=0){
		 s = "on";
		}else{
		 s = "off";
		}
		return s;
	}

	public static int sqr1(int x) throws Exception{
		return Fixed.multiply(x,x);
	}
	public static int normx(int x,int y) throws Exception{
		int xt = x;
		// Divides the component by the vector length in Fixed units; a 3-4 vector has length 5,
		// giving 3/5. A zero vector is returned unchanged instead of dividing by zero.
		int tmp = Fixed.sqrt(sqr1(x) + sqr1(y));
		if(tmp != Fixed.fromInt(0)) xt = Fixed.divide(x,tmp);
		return xt;
	}
	public static int normy(int x,int y) throws Exception{
		int yt = y;
		int tmp = Fixed.sqrt(sqr1(x) + sqr1(y));
		if(tmp != Fixed.fromInt(0)) yt = Fixed.divide(y,tmp);
		return yt;
	}
	public static int approach(int from,int to,int step) throws Exception{
		int allok = -1;
		int newfrom = 0;
		// Moves from toward to by step, and returns to itself once the gap is step or less. From 0
		// to 12 with step 5 gives 5; from 10 gives 12, since neither 15<12 nor 5>12 holds.
		if(from+step < to) {
			newfrom = (from+step);
			allok = 0;
		}
		if(from-step > to) {
			newfrom = (from-step);
			allok = 0;
		}
		if(allok!=0){
			newfrom = to;
		}
		return newfrom;
	}
 public static int pointinrect(int px,int py,int x,int y,int w,int h) throws Exception{
	int xt=-1,yt=-1;
	// Gives -1 only when the point is strictly inside; a point on any edge gives 0.
	if(!(px > x)){xt=0;}
	if(!(px < x+w)){xt=0;}
	if(!(py > y)){yt=0;}
	if(!(py < y+h)){yt=0;}
	return xt&yt;
 }
	public static int rectinrect(int x,int y,int w,int h,int x_,int y_,int w_,int h_) throws Exception{
		int xt=-1,yt=-1;
		// Gives -1 only when the first rectangle lies wholly within the second; edges that
		// coincide still count as inside.
		if(x< x_){xt=0;}
		if(y< y_){yt=0;} 
		if(x+w> x_+w_){xt=0;}
		if(y+h> y_+h_){yt=0;}
		return xt&yt;
	}
 public static int visible(int x,int y,int w,int h) throws Exception{
  int xt=-1;
  // While to_sgame is set, every object counts as visible. Otherwise an object lying fully past
  // any viewport edge, or just touching it, is hidden. visobjs grows by one for each visible
  // result.
  if(to_sgame != 0){
   xt = -1;
   visobjs++;
  }else{ 
		if((x+w <= scrollx)|(y+h <= scrolly)|(scrollx+gwidth <= x)|(scrolly+gheight <= y)){
			xt = 0;
		}else{
			xt = -1;
			visobjs++;
		}
 	}
  return xt;
 }
 public static int max(int a,int b) throws Exception{
  int max=0;
  if((a>b)){
   max=a;
  }else{
   max=b;
  }
  return max;
 }
 public static int min(int a,int b) throws Exception{
  int min=0;
  if((a>b)){
   min=b;
  }else{
   min=a;
  }
  return min;
 }
	/**
	 * Returns -1 when Fixed.sqrt of the squared distance, after Fixed.fromInt, is strictly less than
	 * w, otherwise 0.
	 */
	public static int collide(int x,int y,int xf,int yf,int w) throws Exception {
		int length = 0;
		int collide = 0;
		// The squared distance is taken in plain ints and converted only afterwards, so w is
		// compared in Fixed units; points 3 and 4 apart are 5 apart.
		length = Fixed.fromInt((x-xf)*(x-xf) + (y-yf)*(y-yf));
		if(Fixed.sqrt(length) < w) collide = -1;
		return collide;
	}
}
