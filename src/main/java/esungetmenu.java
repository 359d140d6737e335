import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

public class esungetmenu
{
    public static Command cmdok          = new Command("", Command.SCREEN, 1);
    public static int     namefield = 0;

    public static void savescorestofile() throws Exception
    {
        // The player's own entry in the high-score table is renamed before writing, so the file
        // gets the new nick.
        ehelper.highscores[ehelper.stat-0].nick = ehelper.user_name;
        RS.L("highscores.cfg");
        ehelper.rs = RS.j("highscores.cfg");
        // Exactly three rows are written, each as nick, level, score; the slot equal to
        // save_scores takes the typed name.
        for(int i = 0; i <= 2; i++)
        {
            if(ehelper.save_scores==i) RS.L(ehelper.rs, ehelper.user_name);
            else RS.L(ehelper.rs, ehelper.highscores[i-0].nick);
            RS.L(ehelper.rs, "" + ehelper.highscores[i-0].level);
            RS.L(ehelper.rs, "" + ehelper.highscores[i-0].score);
        }
        RS.L(ehelper.rs);
    }

    public static void draw() throws Exception
    {
        Display.getDisplay(FW.fw).setCurrent(FW.CD=FW.F);
        FW.F = new Form("");
        FW.F.setCommandListener(FW.fw);
        Display.getDisplay(FW.fw).setCurrent(FW.CD=FW.F);
        namefield = FS.Lj("Enter your name", ehelper.user_name, 8, 0);
        
        // FW.LC is cleared once, before the Ok command exists, so only an Ok pressed after this
        // point ends the loop.
        FW.LC = null;
        cmdok = new Command("Ok", Command.OK, 1);
        FW.CD.addCommand(cmdok);
        
        M.T.repaint();
        M.T.serviceRepaints();

        // wait until the Ok command is pressed
        Command command;
        do
        {
            command = FW.LC;
        }
        while(command != cmdok);

        
        // The typed name is saved with the completed-level count to nick.cfg before any high score
        // is written.
        ehelper.user_name = new String (FS.ja(namefield));
        RS.L("nick.cfg");
        ehelper.rs = RS.j("nick.cfg");
        RS.L(ehelper.rs, ehelper.user_name);
        RS.L(ehelper.rs, ""+ehelper.levelcomplite);
        RS.L(ehelper.rs);
        
        if(ehelper.save_scores!=-1) savescorestofile();
        // Reset to -1 so the same score is not saved twice on the next visit.
        ehelper.save_scores=-1;

        Display.getDisplay(FW.fw).setCurrent(FW.CD=M.T);
        if(ehelper.tooptions!=0) ehelper.status=2;
        else ehelper.status=1;
        // Coming from a game overrides both earlier status choices, for this visit only.
        if(ehelper.from_game!=0)   ehelper.status=10;
        ehelper.from_game=0;
    }
}
