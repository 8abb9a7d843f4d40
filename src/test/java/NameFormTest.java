/*
 * Checks the player-name form: its title, its 32-character limit, the 'please enter your name!'
 * alert when OK is pressed with an empty name, and the return to the main menu when OK is pressed
 * with a name.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class NameFormTest extends Phone {

    @Test
    public void okAsksForAnEmptyNameAndLeavesWithOne() throws Exception {
        mainMenu();
        TextField field = midlet.playerName();
        Form form = (Form) shown(Form.class);
        assertEquals("Enter your name", form.getTitle());
        assertEquals(32, field.getMaxSize());

        field.setString("");
        // On this form OK is the reset command, the second command labelled OK.
        midlet.commandAction(midlet.getResetCommand(), form);
        Alert alert = (Alert) shown(Alert.class);
        assertEquals("please enter your name!", alert.getString());
        assertSame(alert, midlet.getAlert());

        // with a name, OK leaves the form for the main menu; the caller keeps the field
        field.setString("Ann");
        midlet.commandAction(midlet.getResetCommand(), form);
        assertSame(midlet.menu, shown(AMenu.class));
        assertEquals(1, midlet.menuNo);
        assertEquals("Ann", field.getString());
    }
}
