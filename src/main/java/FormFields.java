/*
 * Adds text fields to the shared form FW.form; the index that append answers is the one getText
 * later reads the field's string by.
 */
import javax.microedition.lcdui.TextField;

/**
 * Text fields of the form FW.form.
 */
public class FormFields
{
	public static int addTextField(String label, String text, int maxSize, int constraints)
	{
		return FW.form.append(new TextField(label, text, maxSize, constraints));
	}
	public static String getText(int index)
	{
		return ((TextField)FW.form.get(index)).getString();
	}
}
