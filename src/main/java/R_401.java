/**
 * Integer x/y pair; Copy overwrites both fields and returns this for chaining.
 */
public class R_401
{
	public int x;
	public int y;
	public R_401()
	{
		x=0;
		y=0;
	}
	public R_401 Copy(R_401 lr_)
	{
		x=lr_.x;
		y=lr_.y;
		return this;
	}
}
