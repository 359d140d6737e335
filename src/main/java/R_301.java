/**
 * Text entry with check and enable values; Copy takes a fresh copy of text.
 */
public class R_301
{
	public int check;
	public String text;
	public int enable;
	public R_301()
	{
		check=0;
		text=new String();
		enable=0;
	}
	public R_301 Copy(R_301 lr_)
	{
		check=lr_.check;
		text=new String(lr_.text);
		enable=lr_.enable;
		return this;
	}
}
