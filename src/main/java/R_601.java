/**
 * Five int fields including a mode and position; Copy overwrites them all and returns this.
 */
public class R_601
{
	public int mode;
	public int x;
	public int y;
	public int speed;
	public int check;
	public R_601()
	{
		mode=0;
		x=0;
		y=0;
		speed=0;
		check=0;
	}
	public R_601 Copy(R_601 lr_)
	{
		mode=lr_.mode;
		x=lr_.x;
		y=lr_.y;
		speed=lr_.speed;
		check=lr_.check;
		return this;
	}
}
