/**
 * Integer x and y pair; Copy overwrites both from lr_ and returns this.
 */
public class R_4
{
	public int x;
	public int y;
	public R_4()
	{
		x=0;
		y=0;
	}
	public R_4 Copy(R_4 lr_)
	{
		x=lr_.x;
		y=lr_.y;
		return this;
	}
}
