/**
 * Integer x and y pair; Copy overwrites both from lr_ and returns this.
 */
public class StaticPoint
{
	public int x;
	public int y;
	public StaticPoint()
	{
		x=0;
		y=0;
	}
	public StaticPoint Copy(StaticPoint lr_)
	{
		x=lr_.x;
		y=lr_.y;
		return this;
	}
}
