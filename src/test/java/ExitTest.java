import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends Phone {

    /** Exit destroys the MIDlet, so it has a JVM of its own. */
    @Test
    public void rightSoftKeyOnMainMenuExits() throws Exception {
        AMenu menu = mainMenu();
        assertNotNull(MIDletBridge.getMIDletContext(midlet));
        // -7 is the right soft key code here; on the main menu it exits.
        menu.keyPressed(-7);
        // A destroyed MIDlet has no context left.
        assertNull(MIDletBridge.getMIDletContext(midlet));
    }
}
