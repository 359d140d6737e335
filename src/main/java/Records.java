import javax.microedition.rms.RecordStore;

/**
 * Record stores. Records are numbered from 1; a missing store or record reads as "", since an
 * exception would end the game loop.
 */
public class Records
{
	public static RecordStore open(String name) throws Exception
	{
		// true creates the store when it does not exist yet.
		return RecordStore.openRecordStore(name, true);
	}
	public static int count(RecordStore rs) throws Exception
	{
		return rs.getNumRecords();
	}
	public static String read(RecordStore rs, int id)
	{
		try
		{
			// Decoded with the platform's default encoding, as add encodes, so the string reads
			// back as written.
			return new String(rs.getRecord(id));
		}
		catch (Exception e)
		{
			return "";
		}
	}
	public static void delete(String name)
	{
		try
		{
			// Deleting a store that is missing or still open throws; both are ignored.
			RecordStore.deleteRecordStore(name);
		}
		catch (Exception e)
		{
		}
	}
	public static void close(RecordStore rs) throws Exception
	{
		rs.closeRecordStore();
	}
	public static void add(RecordStore rs, String s) throws Exception
	{
		byte[] b=s.getBytes();
		rs.addRecord(b, 0, b.length);
	}
}
