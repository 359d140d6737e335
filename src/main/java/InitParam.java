/**
 * A named int value; Copy puts param into a new String, copies val and returns this.
 */
public class InitParam
{
	public String param;
	public int val;
	public InitParam()
	{
		param=new String();
		val=0;
	}
	public InitParam Copy(InitParam lr_)
	{
		param=new String(lr_.param);
		val=lr_.val;
		return this;
	}
}
