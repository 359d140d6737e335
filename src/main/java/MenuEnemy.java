/**
 * Five int fields, zero when built; Copy overwrites mode, x, y, speed and check from lr_ and
 * returns this.
 */
public class MenuEnemy
{
	public int mode;
	public int x;
	public int y;
	public int speed;
	public int check;
	public MenuEnemy()
	{
		mode=0;
		x=0;
		y=0;
		speed=0;
		check=0;
	}
	public MenuEnemy Copy(MenuEnemy lr_)
	{
		mode=lr_.mode;
		x=lr_.x;
		y=lr_.y;
		speed=lr_.speed;
		check=lr_.check;
		return this;
	}
}
