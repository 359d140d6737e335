/**
 * Ten public int fields for one enemy, all zero after construction; Copy overwrites every field
 * from lr_ and returns this, so calls can be chained.
 */
public class Enemy
{
	public int mode;
	public int cost;
	public int check;
	public int life;
	public int maxhp;
	public int alive;
	public int x;
	public int y;
	public int speed;
	public int slow;
	public Enemy()
	{
		mode=0;
		cost=0;
		check=0;
		life=0;
		maxhp=0;
		alive=0;
		x=0;
		y=0;
		speed=0;
		slow=0;
	}
	public Enemy Copy(Enemy lr_)
	{
		mode=lr_.mode;
		cost=lr_.cost;
		check=lr_.check;
		life=lr_.life;
		maxhp=lr_.maxhp;
		alive=lr_.alive;
		x=lr_.x;
		y=lr_.y;
		speed=lr_.speed;
		slow=lr_.slow;
		return this;
	}
}
