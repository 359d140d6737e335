/**
 * Named parameter with one value; Copy takes a fresh copy of param.
 */
public class R_1001
{
	public String param;
	public int val;
	public R_1001()
	{
		param=new String();
		val=0;
	}
	public R_1001 Copy(R_1001 lr_)
	{
		param=new String(lr_.param);
		val=lr_.val;
		return this;
	}
}
