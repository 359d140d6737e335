/**
 * Integer x and y pair; Copy overwrites both from lr_ and returns this.
 */
public class R_2
{
	public int x;
	public int y;
	public R_2()
	{
		x=0;
		y=0;
	}
	public R_2 Copy(R_2 lr_)
	{
		x=lr_.x;
		y=lr_.y;
		return this;
	}
}
