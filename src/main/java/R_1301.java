/**
 * A String param with three int values; Copy puts param into a new String, copies the ints and
 * returns this.
 */
public class R_1301
{
	public String param;
	public int val1;
	public int val2;
	public int val3;
	public R_1301()
	{
		param=new String();
		val1=0;
		val2=0;
		val3=0;
	}
	public R_1301 Copy(R_1301 lr_)
	{
		param=new String(lr_.param);
		val1=lr_.val1;
		val2=lr_.val2;
		val3=lr_.val3;
		return this;
	}
}
