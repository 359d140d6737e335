/**
 * Integer x and y pair; Copy overwrites both from lr_ and returns this.
 */
public class MenuCheckpoint
{
	public int x;
	public int y;
	public MenuCheckpoint()
	{
		x=0;
		y=0;
	}
	public MenuCheckpoint Copy(MenuCheckpoint lr_)
	{
		x=lr_.x;
		y=lr_.y;
		return this;
	}
}
