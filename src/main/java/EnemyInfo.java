/**
 * Four int fields, zeroed by the constructor; Copy takes all four from lr_ and returns this.
 */
public class EnemyInfo
{
	public int mode;
	public int life;
	public int speed;
	public int cost;
	public EnemyInfo()
	{
		mode=0;
		life=0;
		speed=0;
		cost=0;
	}
	public EnemyInfo Copy(EnemyInfo lr_)
	{
		mode=lr_.mode;
		life=lr_.life;
		speed=lr_.speed;
		cost=lr_.cost;
		return this;
	}
}
