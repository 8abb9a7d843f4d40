/*
 * Checks that the welcome screen gives way to menu 1 on a key or a tap, showing three rows with
 * the cursor on NEW GAME.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StartTest extends Phone {

    @Test
    public void welcomeThenKeyOpensMainMenu() throws Exception {
        mainMenu();
        assertEquals(1, midlet.menuNo);
        assertArrayEquals(new String[] {"NEW GAME", "SOUND ON", "INFO"}, rows());
        assertEquals(0, midlet.menu.getSelectedIndex());
    }

    @Test
    public void tapOnWelcomeOpensMainMenu() throws Exception {
        midlet.startMIDlet();
        // WelcomeCanvas.pointerPressed ignores its coordinates, so any point works.
        midlet.welcome.pointerPressed(60, 80);
        assertSame(midlet.menu, shown(AMenu.class));
        assertEquals(1, midlet.menuNo);
    }
}
