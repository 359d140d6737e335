/**
 * Creates every MenuItem when the class loads: six each in mmenu and lmenu, three each in omenu
 * and hmenu, two in sndmenu, and the single smenu, so no slot starts null. Each int check field
 * beside an array starts at 0.
 */
public class emenus{
 public static MenuItem[] mmenu = new MenuItem[6];
 public static int mcheck = 0;
 public static MenuItem[] lmenu;
 public static int lcheck = 0;
 public static MenuItem[] omenu;
 public static int ocheck = 0;
 public static MenuItem smenu;
 public static MenuItem[] hmenu;
 public static int hcheck = 0;
 public static MenuItem[] sndmenu;
 public static int sndcheck = 0;

 static{
   {
    int IC_0=0;
    do{
     mmenu[IC_0] = new MenuItem();
     IC_0++;
    }while(IC_0<=5);
   }  
   lmenu = new MenuItem[6];
   {
    int IC_0=0;
    do{
     lmenu[IC_0] = new MenuItem();
     IC_0++;
    }while(IC_0<=5);
   }
   omenu = new MenuItem[3];
   {
    int IC_0=0;
    do{
     omenu[IC_0] = new MenuItem();
     IC_0++;
    }while(IC_0<=2);
   }  
   smenu = new MenuItem();
   hmenu = new MenuItem[3];
   {
    int IC_0=0;
    do{
     hmenu[IC_0] = new MenuItem();
     IC_0++;
    }while(IC_0<=2);
   }  
   sndmenu = new MenuItem[2];
   {
    int IC_0=0;
    do{
     sndmenu[IC_0] = new MenuItem();
     IC_0++;
    }while(IC_0<=1);
   }  
 }
}
