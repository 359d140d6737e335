/**
 * Integer x/y pair; Copy overwrites both fields and returns this for chaining.
 */
public class R_1004
{
	public int x;
	public int y;
	public R_1004()
	{
		x=0;
		y=0;
	}
	public R_1004 Copy(R_1004 lr_)
	{
		x=lr_.x;
		y=lr_.y;
		return this;
	}
}
