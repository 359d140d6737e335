/**
 * High score entry; Copy takes a fresh copy of the nick.
 */
public class R_1
{
	public String nick;
	public int level;
	public int score;
	public R_1()
	{
		nick=new String();
		level=0;
		score=0;
	}
	public R_1 Copy(R_1 lr_)
	{
		nick=new String(lr_.nick);
		level=lr_.level;
		score=lr_.score;
		return this;
	}
}
