/**
 * One high-score entry of nick, level and score; Copy gives nick a new String with lr_'s
 * characters and returns this.
 */
public class HighScore
{
	public String nick;
	public int level;
	public int score;
	public HighScore()
	{
		nick=new String();
		level=0;
		score=0;
	}
	public HighScore Copy(HighScore lr_)
	{
		nick=new String(lr_.nick);
		level=lr_.level;
		score=lr_.score;
		return this;
	}
}
