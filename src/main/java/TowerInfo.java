/**
 * Three groups of six int stats: price, radius, damage, speed, splash and slow, then the same
 * names with suffix 1, then with suffix 2. The constructor zeroes all eighteen. Copy overwrites
 * every one of them from lr_ and returns this, so a fresh TowerInfo can be filled and used in one
 * expression.
 */
public class TowerInfo
{
	public int price;
	public int radius;
	public int damage;
	public int speed;
	public int splash;
	public int slow;
	public int price1;
	public int radius1;
	public int damage1;
	public int speed1;
	public int splash1;
	public int slow1;
	public int price2;
	public int radius2;
	public int damage2;
	public int speed2;
	public int splash2;
	public int slow2;
	public TowerInfo()
	{
		price=0;
		radius=0;
		damage=0;
		speed=0;
		splash=0;
		slow=0;
		price1=0;
		radius1=0;
		damage1=0;
		speed1=0;
		splash1=0;
		slow1=0;
		price2=0;
		radius2=0;
		damage2=0;
		speed2=0;
		splash2=0;
		slow2=0;
	}
	public TowerInfo Copy(TowerInfo lr_)
	{
		price=lr_.price;
		radius=lr_.radius;
		damage=lr_.damage;
		speed=lr_.speed;
		splash=lr_.splash;
		slow=lr_.slow;
		price1=lr_.price1;
		radius1=lr_.radius1;
		damage1=lr_.damage1;
		speed1=lr_.speed1;
		splash1=lr_.splash1;
		slow1=lr_.slow1;
		price2=lr_.price2;
		radius2=lr_.radius2;
		damage2=lr_.damage2;
		speed2=lr_.speed2;
		splash2=lr_.splash2;
		slow2=lr_.slow2;
		return this;
	}
}
