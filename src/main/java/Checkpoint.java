/**
 * Integer x and y pair; Copy overwrites both from lr_ and returns this.
 */
public class Checkpoint
{
	public int x;
	public int y;
	public Checkpoint()
	{
		x=0;
		y=0;
	}
	public Checkpoint Copy(Checkpoint lr_)
	{
		x=lr_.x;
		y=lr_.y;
		return this;
	}
}
