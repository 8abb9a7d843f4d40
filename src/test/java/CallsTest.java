/*
 * Checks what LiftMaster exposes for logging, the reset alert, the help form and the command
 * labels. Then checks that GameParam1 saves its scores, sound flag and lock flags to the record
 * store and reads them back through new instances.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class CallsTest extends Phone {

    @Test
    public void logsAlertsFormsAndCommands() {
        // Clearing first keeps anything logged earlier out of the expected text; each log call
        // adds its text and then a newline.
        LiftMaster.clearLog();
        LiftMaster.log("one");
        LiftMaster.log("two");
        assertEquals("one\ntwo\n", LiftMaster.getLogContents());
        LiftMaster.clearLog();
        assertEquals("", LiftMaster.getLogContents());

        Alert alert = midlet.getAlert();
        assertEquals(" !!! ", alert.getTitle());
        assertEquals("Are you sure to reset the high scores?", alert.getString());
        assertEquals(Alert.FOREVER, alert.getTimeout());

        Form help = midlet.getFormHelp();
        assertEquals("Help", help.getTitle());
        // Equality alone would also pass with both sides null or empty; the length check rules
        // that out.
        assertEquals(LocalizationSupport.getMessage("HELP"), ((StringItem) help.get(0)).getText());
        assertTrue(((StringItem) help.get(0)).getText().length() > 0);

        assertEquals("OK", midlet.getOkCommand().getLabel());
        assertEquals("Back", midlet.getBackCommand().getLabel());
        assertEquals("Exit", midlet.getExitCommand().getLabel());
        assertEquals("OK", midlet.getResetCommand().getLabel());
        // Reset shares the OK label, so only object identity tells the two commands apart.
        assertNotSame(midlet.getOkCommand(), midlet.getResetCommand());
    }

    @Test
    public void gameParamSavesAndReadsItsRecords() {
        AgileBuddyView view = midlet.mAgileBuddyView;
        GameParam1 param = new GameParam1(view);
        param.readParamsFromDB();
        // The memory record store Phone asks for starts empty in each JVM, so this first read
        // expects the starting table, 50 at the top down to 10 at the bottom.
        assertEquals(50, param.highscores[0]);
        assertEquals(10, param.highscores[4]);
        param.highscores = new int[] {90, 80, 70, 60, 50};
        param.soundoff = true;
        param.locki[3] = true;
        param.saveParamsToDB();

        // A second instance reads what the first one saved, so the checks cover the stored records
        // and not the fields of one object.
        GameParam1 read = new GameParam1(view);
        read.readParamsFromDB();
        assertEquals(90, read.highscores[0]);
        assertEquals(50, read.highscores[4]);
        assertTrue(read.soundoff);
        assertTrue(read.locki[3]);

        // the settings alone leave the score record as it was
        read.highscores[0] = 99;
        read.soundoff = false;
        read.saveSettings();
        GameParam1 again = new GameParam1(view);
        again.readParamsFromDB();
        assertEquals(90, again.highscores[0]);
        assertFalse(again.soundoff);
    }
}
