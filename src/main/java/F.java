/**
 * Fixed-point numbers in an int, 16 bits of fraction; products and quotients go through long.
 */
public class F
{
	public static int fI(int i)
	{
		return i<<16;
	}
	// i plus f/100000: fI(0,10000) is 0.1
	public static int fI(int i, int f)
	{
		return (i<<16)+(int)(((long)f<<16)/100000);
	}
	public static int tI(int x)
	{
		return x/65536;
	}
	public static int M(int a, int b)
	{
		return (int)(((long)a*b)>>16);
	}
	public static int D(int a, int b)
	{
		return (int)(((long)a<<16)/b);
	}
	public static int S(int a)
	{
		return (int)Math.sqrt((double)a*65536);
	}
}
