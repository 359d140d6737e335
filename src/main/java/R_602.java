/**
 * Integer x/y pair; Copy overwrites both fields and returns this for chaining.
 */
public class R_602
{
	public int x;
	public int y;
	public R_602()
	{
		x=0;
		y=0;
	}
	public R_602 Copy(R_602 lr_)
	{
		x=lr_.x;
		y=lr_.y;
		return this;
	}
}
