/**
 * Keeps a fixed pool of 50 Particle objects, created once, whose first p_count slots are the live
 * ones. particlesadd fills the next free slot, particlesupdate counts each live particle's life
 * down to zero, and particlesdraw paints them shifted by the scroll offsets. particlesreplace
 * removes one by moving the last live particle into its slot.
 */
public class eparticles{
 public static Particle[] aparticles = new Particle[50];//particle pool
 public static int p_count;//stores particle count
 
 static{
  {
   int IC_0=0;
   do{
    aparticles[IC_0] = new Particle();
    IC_0++;
   }while(IC_0<=49);
  }
  p_count=0;
 } 
 public static int particlesadd(int form,int x,int y,int w,int h,int sx,int sy,int life,int r,int g,int b) throws Exception{
  int a=-1,index=0;
  // Adds only while p_count is below 49; when the pool is full nothing is stored and 0 is
  // returned. start_life keeps the starting life value.
  if(p_count<49){a=0;}
  if(a==0){
   p_count++;
   index=p_count-1;
   aparticles[p_count-1-0].form = form;
   aparticles[p_count-1-0].x = x;
   aparticles[p_count-1-0].y = y;
   aparticles[p_count-1-0].life = life;
   aparticles[p_count-1-0].start_life = life;
   aparticles[p_count-1-0].sx = sx;
   aparticles[p_count-1-0].sy = sy;
   aparticles[p_count-1-0].w = w;
   aparticles[p_count-1-0].h = h;
   aparticles[p_count-1-0].r = r;
   aparticles[p_count-1-0].g = g;
   aparticles[p_count-1-0].b = b;
  }
  return index;
 }
 public static void particlesdraw() throws Exception{
  int a=-1;
  {
   int index=0;
   while(p_count-1>=index){
    M.G.setColor(aparticles[index-0].r,aparticles[index-0].g,aparticles[index-0].b);
    a=0;
    // form selects the shape: 0 draws one pixel at (x, y), 1 a filled w by h rectangle and 2 a
    // filled w by h ellipse, both centred on (x, y).
    if(aparticles[index-0].form!=0){a=-1;}
    if(a==0){ M.G.fillRect(aparticles[index-0].x-ehelper.scrollx,aparticles[index-0].y-ehelper.scrolly,1,1); }
    a=0;
    if(aparticles[index-0].form!=1){a=-1;}
    if(a==0){ M.G.fillRect(aparticles[index-0].x-aparticles[index-0].w/2-ehelper.scrollx,aparticles[index-0].y-aparticles[index-0].h/2-ehelper.scrolly,aparticles[index-0].w,aparticles[index-0].h); }
    a=0;
    if(aparticles[index-0].form!=2){a=-1;}
    if(a==0){ M.G.fillArc(aparticles[index-0].x-aparticles[index-0].w/2-ehelper.scrollx,aparticles[index-0].y-aparticles[index-0].h/2-ehelper.scrolly,aparticles[index-0].w,aparticles[index-0].h,0,360); }
    index++;
   }
  }
 }
 public static void particlesupdate() throws Exception{
  int a;
  {
   int index=0;
   while(p_count-1>=index){
    a=-1;
    // Only life changes here; x, y, sx and sy stay as they are, and particles whose life is zero
    // remain in the pool.
    if(aparticles[index-0].life>0){a=0;}
    if(a==0){
     aparticles[index-0].life = aparticles[index-0].life - 1;
    }
    index++;
   }
  }
 }
 public static void particlesreplace(int other) throws Exception{
  // Removes slot other without keeping order: the last live particle overwrites it and the count
  // shrinks, so a caller walking the pool must check index other again. p_count must be above 0.
  aparticles[other-0].x = aparticles[p_count-1-0].x;
  aparticles[other-0].sx = aparticles[p_count-1-0].sx;
  aparticles[other-0].y = aparticles[p_count-1-0].y;
  aparticles[other-0].sy = aparticles[p_count-1-0].sy;
  aparticles[other-0].life = aparticles[p_count-1-0].life;
  aparticles[other-0].start_life = aparticles[p_count-1-0].start_life;
  aparticles[other-0].form = aparticles[p_count-1-0].form;
  aparticles[other-0].w = aparticles[p_count-1-0].w;
  aparticles[other-0].h = aparticles[p_count-1-0].h;
  aparticles[other-0].r = aparticles[p_count-1-0].r;
  aparticles[other-0].g = aparticles[p_count-1-0].g;
  aparticles[other-0].b = aparticles[p_count-1-0].b;
  p_count--;
 }
}
