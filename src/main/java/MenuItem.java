/**
 * Holds text with int check and enable fields; Copy duplicates text as a new String and returns
 * this.
 */
public class MenuItem
{
	public int check;
	public String text;
	public int enable;
	public MenuItem()
	{
		check=0;
		text=new String();
		enable=0;
	}
	public MenuItem Copy(MenuItem lr_)
	{
		check=lr_.check;
		text=new String(lr_.text);
		enable=lr_.enable;
		return this;
	}
}
