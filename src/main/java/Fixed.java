/**
 * Fixed-point numbers in an int, 16 bits of fraction; products and quotients go through long.
 */
public class Fixed
{
	public static int fromInt(int i)
	{
		// Only integers from -32768 to 32767 fit; larger ones wrap.
		return i<<16;
	}
	// i plus f/100000: fromInt(0,10000) is 0.1
	public static int fromInt(int i, int f)
	{
		return (i<<16)+(int)(((long)f<<16)/100000);
	}
	public static int toInt(int x)
	{
		// Truncates toward zero, so -1.5 gives -1, where a shift would give -2.
		return x/65536;
	}
	public static int multiply(int a, int b)
	{
		return (int)(((long)a*b)>>16);
	}
	public static int divide(int a, int b)
	{
		return (int)(((long)a<<16)/b);
	}
	public static int sqrt(int a)
	{
		// Multiplying by 65536 under the root keeps 16 fraction bits: fromInt(4) gives fromInt(2).
		return (int)Math.sqrt((double)a*65536);
	}
}
