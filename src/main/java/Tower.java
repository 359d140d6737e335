/**
 * Six int fields, zero when built; Copy overwrites class_, x, y, up, shottime and t from lr_ and
 * returns this.
 */
public class Tower
{
	public int class_;
	public int x;
	public int y;
	public int up;
	public int shottime;
	public int t;
	public Tower()
	{
		class_=0;
		x=0;
		y=0;
		up=0;
		shottime=0;
		t=0;
	}
	public Tower Copy(Tower lr_)
	{
		class_=lr_.class_;
		x=lr_.x;
		y=lr_.y;
		up=lr_.up;
		shottime=lr_.shottime;
		t=lr_.t;
		return this;
	}
}
