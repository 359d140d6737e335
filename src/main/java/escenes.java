/**
 * Routes the main loop to one scene class chosen by the code in ehelper.status, which runs from 0
 * to 11. draw notices a status change and runs init first, so a scene switch only needs
 * ehelper.status to be set. update and updatebuttons dispatch on the current code without that
 * check. Code 6 has a draw handler only.
 */
public class escenes{
 /**
  * The status for which init last ran; it differs from ehelper.status until the next draw.
  */
 public static int laststatus=0;
 public static void init() throws Exception{
  int a=-1;
  // Before laststatus is overwritten, the previous code is stored in ehelper.ls, so the branches
  // below can tell which scene was left.
  ehelper.ls = laststatus;
  laststatus = ehelper.status;
  a=0;
  if(ehelper.status!=0){a=-1;}
  if(a==0){ eslogo.init();return;}
  a=0;
  if(ehelper.status!=1){a=-1;}
  // esnd.menu() runs only when arriving from a code other than 7, 2, 9 or 10; returning from 2,
  // for example, skips it.
  if(a==0){ esmenu.init();if(a==0&&ehelper.ls==7){a=-1;}if(a==0&&ehelper.ls==2){a=-1;}if(a==0&&ehelper.ls==9){a=-1;}if(a==0&&ehelper.ls==10){a=-1;}if(a==0){ esnd.menu(); }return;}
  a=0;
  if(ehelper.status!=2){a=-1;}
  if(a==0){ esoptionsmenu.init();return;}
  a=0;
  if(ehelper.status!=3){a=-1;}
  // esnd.maintheme() is skipped when coming from 4, 5 or 11, so returning from those screens does
  // not call it again.
  if(a==0){ esgame.init();if(a==0&&ehelper.ls==4){a=-1;}if(a==0&&ehelper.ls==5){a=-1;}if(a==0&&ehelper.ls==11){a=-1;}if(a==0){ esnd.maintheme(); }return;}
  a=0;
  if(ehelper.status!=4){a=-1;}
  if(a==0){ estgame.init();return; }
  a=0;
  if(ehelper.status!=5){a=-1;}
  if(a==0){ esugame.init();return; }
  a=0;
  if(ehelper.status!=6){a=-1;}
  if(a==0){ return; }
  a=0;
  if(ehelper.status!=7){a=-1;}
  if(a==0){ eslevelmenu.init();return;}
  a=0;
  if(ehelper.status!=8){a=-1;}
  if(a==0){ essndon.init();return;}
  a=0;
  if(ehelper.status!=9){a=-1;}
  if(a==0){ eshelpmenu.init();return;}
  a=0;
  if(ehelper.status!=10){a=-1;}
  if(a==0){ esscoresmenu.init();return;}
  a=0;
  if(ehelper.status!=11){a=-1;}
  if(a==0){ essizegame.init();return;}
 }
 public static void draw() throws Exception{
  int a=-1;
  a=0;
  // init runs on the first draw after status changes; this comparison limits it to once per
  // switch.
  if(!(laststatus!=ehelper.status)){a=-1;}
  if(a==0){ init(); }
  a=0;
  if(ehelper.status!=0){a=-1;}
  if(a==0){ eslogo.draw();return; }
  a=0;
  if(ehelper.status!=1){a=-1;}
  if(a==0){ esmenu.draw();return; }
  a=0;
  if(ehelper.status!=2){a=-1;}
  if(a==0){ esoptionsmenu.draw();return; }
  a=0;
  if(ehelper.status!=3){a=-1;}
  if(a==0){ esgame.draw();return; }
  a=0;
  if(ehelper.status!=4){a=-1;}
  if(a==0){ estgame.draw();return;}
  a=0;
  if(ehelper.status!=5){a=-1;}
  if(a==0){ esugame.draw();return; }
  a=0;
  if(ehelper.status!=6){a=-1;}
  if(a==0){ esungetmenu.draw();return; }
  a=0;
  if(ehelper.status!=7){a=-1;}
  if(a==0){ eslevelmenu.draw();return; }
  a=0;
  if(ehelper.status!=8){a=-1;}
  if(a==0){ essndon.draw();return; }
  a=0;
  if(ehelper.status!=9){a=-1;}
  if(a==0){ eshelpmenu.draw();return; }
  a=0;
  if(ehelper.status!=10){a=-1;}
  if(a==0){ esscoresmenu.draw();return; }
  a=0;
  if(ehelper.status!=11){a=-1;}
  if(a==0){ essizegame.draw(); return;}
 }
 /**
  * There is no init check here, so an update can reach a new scene before draw has run that
  * scene's init.
  */
 public static void update() throws Exception{
  int a=-1;
  a=0;
  if(ehelper.status!=0){a=-1;}
  if(a==0){ eslogo.update();return; }
  a=0;
  if(ehelper.status!=1){a=-1;}
  if(a==0){ esmenu.update();return; }
  a=0;
  if(ehelper.status!=2){a=-1;}
  if(a==0){ esoptionsmenu.update();return; }
  a=0;
  if(ehelper.status!=3){a=-1;}
  if(a==0){ esgame.update();return;}
  a=0;
  if(ehelper.status!=4){a=-1;}
  if(a==0){ estgame.update();return;}
  a=0;
  if(ehelper.status!=5){a=-1;}
  if(a==0){ esugame.update();return;}
  a=0;
  if(ehelper.status!=6){a=-1;}
  if(a==0){ return; }
  a=0;
  if(ehelper.status!=7){a=-1;}
  if(a==0){ eslevelmenu.update();return; }
  a=0;
  if(ehelper.status!=8){a=-1;}
  if(a==0){ essndon.update();return;}
  a=0;
  if(ehelper.status!=9){a=-1;}
  if(a==0){ eshelpmenu.update();return;}
  a=0;
  if(ehelper.status!=10){a=-1;}
  if(a==0){ esscoresmenu.update();return;}
  a=0;
  if(ehelper.status!=11){a=-1;}
  if(a==0){ essizegame.update();return;}
 }
 /**
  * Passes x and y unchanged to the current scene; code 6 ignores them.
  */
 public static void updatebuttons(int x,int y) throws Exception{
  int a=-1;
  a=0;
  if(ehelper.status!=0){a=-1;}
  if(a==0){ eslogo.updatebuttons(x,y);return; }
  a=0;
  if(ehelper.status!=1){a=-1;}
  if(a==0){ esmenu.updatebuttons(x,y);return;}
  a=0;
  if(ehelper.status!=2){a=-1;}
  if(a==0){ esoptionsmenu.updatebuttons(x,y);return;}
  a=0;
  if(ehelper.status!=3){a=-1;}
  if(a==0){ esgame.updatebuttons(x,y);return;}
  a=0;
  if(ehelper.status!=4){a=-1;}
  if(a==0){ estgame.updatebuttons(x,y);return;}
  a=0;
  if(ehelper.status!=5){a=-1;}
  if(a==0){ esugame.updatebuttons(x,y);return;}
  a=0;
  if(ehelper.status!=6){a=-1;}
  if(a==0){ return; }
  a=0;
  if(ehelper.status!=7){a=-1;}
  if(a==0){ eslevelmenu.updatebuttons(x,y);return;}
  a=0;
  if(ehelper.status!=8){a=-1;}
  if(a==0){ essndon.updatebuttons(x,y);return; }
  a=0;
  if(ehelper.status!=9){a=-1;}
  if(a==0){ eshelpmenu.updatebuttons(x,y);return;}
  a=0;
  if(ehelper.status!=10){a=-1;}
  if(a==0){ esscoresmenu.updatebuttons(x,y);return;}
  a=0;
  if(ehelper.status!=11){a=-1;}
  if(a==0){ essizegame.updatebuttons(x,y);return; }
 }
}
