//particle:
public class Particle
{
	public int x;
	public int y;
	public int sx;
	public int sy;
	public int w;
	public int h;
	public int life;
	public int start_life;
	public int form;
	public int r;
	public int g;
	public int b;
	public Particle()
	{
		x=0;
		y=0;
		sx=0;
		sy=0;
		w=0;
		h=0;
		life=0;
		start_life=0;
		form=0;
		r=0;
		g=0;
		b=0;
	}
	/**
	 * Overwrites all twelve fields, position, sizes, both life values, form and the r, g, b
	 * values, from lr_ and returns this, so calls can be chained.
	 */
	public Particle Copy(Particle lr_)
	{
		x=lr_.x;
		y=lr_.y;
		sx=lr_.sx;
		sy=lr_.sy;
		w=lr_.w;
		h=lr_.h;
		life=lr_.life;
		start_life=lr_.start_life;
		form=lr_.form;
		r=lr_.r;
		g=lr_.g;
		b=lr_.b;
		return this;
	}
}
