/**
 * Menu item arrays, pre-filled in the static block so no slot is null.
 */
public class emenus{
 public static R_301[] mmenu = new R_301[6];
 public static int mcheck = 0;
 public static R_301[] lmenu;
 public static int lcheck = 0;
 public static R_301[] omenu;
 public static int ocheck = 0;
 public static R_301 smenu;
 public static R_301[] hmenu;
 public static int hcheck = 0;
 public static R_301[] sndmenu;
 public static int sndcheck = 0;

 static{
   {
    // Each do-while bound must equal the array length minus one; a larger bound overflows the
    // array.
    int IC_0=0;
    do{
     mmenu[IC_0] = new R_301();
     IC_0++;
    }while(IC_0<=5);
   }  
   lmenu = new R_301[6];
   {
    int IC_0=0;
    do{
     lmenu[IC_0] = new R_301();
     IC_0++;
    }while(IC_0<=5);
   }
   omenu = new R_301[3];
   {
    int IC_0=0;
    do{
     omenu[IC_0] = new R_301();
     IC_0++;
    }while(IC_0<=2);
   }  
   smenu = new R_301();
   hmenu = new R_301[3];
   {
    int IC_0=0;
    do{
     hmenu[IC_0] = new R_301();
     IC_0++;
    }while(IC_0<=2);
   }  
   sndmenu = new R_301[2];
   {
    int IC_0=0;
    do{
     sndmenu[IC_0] = new R_301();
     IC_0++;
    }while(IC_0<=1);
   }  
 }
}
