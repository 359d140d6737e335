//bullet:
public class R_1304
{
	public int x;
	public int y;
	public int e;
	public int dam;
	public int s;
	public int slow;
	public int speedx;
	public int speedy;
	public int t;
	public R_1304()
	{
		x=0;
		y=0;
		e=0;
		dam=0;
		s=0;
		slow=0;
		speedx=0;
		speedy=0;
		t=0;
	}
	/**
	 * Overwrites all nine fields from lr_ and returns this; lr_ must not be null, or the first
	 * read throws NullPointerException.
	 */
	public R_1304 Copy(R_1304 lr_)
	{
		x=lr_.x;
		y=lr_.y;
		e=lr_.e;
		dam=lr_.dam;
		s=lr_.s;
		slow=lr_.slow;
		speedx=lr_.speedx;
		speedy=lr_.speedy;
		t=lr_.t;
		return this;
	}
}
