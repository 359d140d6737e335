/*
 * Asks the player for a name on a form and waits until Ok is pressed. It then stores the name and
 * ehelper.levelcomplite in the "nick.cfg" record store, and rewrites the high-score store when a
 * score is waiting to be saved. Finally it puts the game canvas back on screen and picks the next
 * ehelper.status.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

public class esungetmenu
{
    public static Command cmdok          = new Command("", Command.SCREEN, 1);
    public static int     namefield = 0;

    /**
     * Rebuilds "highscores.cfg" from scratch as nine records: a nick, a level and a score for each
     * of entries 0 to 2. The entry whose index equals save_scores gets ehelper.user_name in place
     * of its stored nick.
     */
    public static void savescorestofile() throws Exception
    {
        ehelper.highscores[ehelper.stat-0].nick = ehelper.user_name;
        Records.delete("highscores.cfg");
        ehelper.rs = Records.open("highscores.cfg");
        for(int i = 0; i <= 2; i++)
        {
            if(ehelper.save_scores==i) Records.add(ehelper.rs, ehelper.user_name);
            else Records.add(ehelper.rs, ehelper.highscores[i-0].nick);
            Records.add(ehelper.rs, "" + ehelper.highscores[i-0].level);
            Records.add(ehelper.rs, "" + ehelper.highscores[i-0].score);
        }
        Records.close(ehelper.rs);
    }

    public static void draw() throws Exception
    {
        Display.getDisplay(FW.fw).setCurrent(FW.current=FW.form);
        FW.form = new Form("");
        FW.form.setCommandListener(FW.fw);
        Display.getDisplay(FW.fw).setCurrent(FW.current=FW.form);
        namefield = FormFields.addTextField("Enter your name", ehelper.user_name, 8, 0);
        
        // FW.lastCommand is cleared once, before the Ok command exists, so only an Ok pressed after
        // this point ends the loop.
        FW.lastCommand = null;
        cmdok = new Command("Ok", Command.OK, 1);
        FW.current.addCommand(cmdok);
        
        M.canvas.repaint();
        M.canvas.serviceRepaints();

        // wait until the Ok command is pressed
        Command command;
        // The loop spins and compares by reference. Because cmdok is a new Command on each call,
        // only the Ok added to this form can end it.
        do
        {
            command = FW.lastCommand;
        }
        while(command != cmdok);

        
        ehelper.user_name = FormFields.getText(namefield);
        Records.delete("nick.cfg");
        ehelper.rs = Records.open("nick.cfg");
        Records.add(ehelper.rs, ehelper.user_name);
        Records.add(ehelper.rs, ""+ehelper.levelcomplite);
        Records.close(ehelper.rs);
        
        // A save_scores of -1 means no high-score entry is waiting; resetting it stops a later
        // call from rewriting the table again.
        if(ehelper.save_scores!=-1) savescorestofile();
        ehelper.save_scores=-1;

        Display.getDisplay(FW.fw).setCurrent(FW.current=M.canvas);
        if(ehelper.tooptions!=0) ehelper.status=2;
        else ehelper.status=1;
        // Coming from a game overrides both earlier status choices, for this visit only.
        if(ehelper.from_game!=0)   ehelper.status=10;
        ehelper.from_game=0;
    }
}
