/**
 * Four int fields; Copy overwrites all of them and returns this for chaining.
 */
public class R_1002
{
	public int mode;
	public int life;
	public int speed;
	public int cost;
	public R_1002()
	{
		mode=0;
		life=0;
		speed=0;
		cost=0;
	}
	public R_1002 Copy(R_1002 lr_)
	{
		mode=lr_.mode;
		life=lr_.life;
		speed=lr_.speed;
		cost=lr_.cost;
		return this;
	}
}
