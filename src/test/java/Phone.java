import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.microemu.app.Headless;

/**
 * Starts LiftMaster in headless MicroEmulator, in this JVM, once for each test class (surefire
 * gives every class its own JVM), and drives it the way the phone does.
 */
public abstract class Phone {

    static LiftMaster midlet;

    @BeforeClass
    public static void startPhone() throws Exception {
        // Memory RMS gives each JVM empty record stores. The system class loader lets the tests
        // reach the MIDlet's statics.
        Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "LiftMaster"});
        midlet = LiftMaster.getInstance();
        // Waits for the welcome screen the start shows.
        shown(WelcomeCanvas.class);
    }

    /** Waits for a screen of this class to be current and returns it. */
    static Displayable shown(Class screen) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart: 5 seconds.
        for (int i = 0; i < 100 && !screen.isInstance(midlet.getDisplay().getCurrent()); i++) {
            Thread.sleep(50);
        }
        Displayable current = midlet.getDisplay().getCurrent();
        assertTrue(screen.getName() + " expected, shown: " + current, screen.isInstance(current));
        return current;
    }

    /** Shows the welcome screen as the start does, then opens the main menu with a key. */
    static AMenu mainMenu() throws InterruptedException {
        // Starting again brings back the welcome screen, even in the middle of a test.
        midlet.startMIDlet();
        // setCurrent only queues the screen: wait for this welcome before leaving it
        for (int i = 0; i < 100 && midlet.getDisplay().getCurrent() != midlet.welcome; i++) {
            Thread.sleep(50);
        }
        midlet.welcome.keyPressed(midlet.welcome.getKeyCode(Canvas.FIRE));
        return (AMenu) shown(AMenu.class);
    }

    /** Moves the menu cursor to the row with DOWN, then selects it with FIRE. */
    static void choose(int row) {
        AMenu menu = midlet.menu;
        // DOWN wraps around, so any row is reached.
        while (menu.getSelectedIndex() != row) {
            menu.keyPressed(menu.getKeyCode(Canvas.DOWN));
        }
        menu.keyPressed(menu.getKeyCode(Canvas.FIRE));
    }

    static String[] rows() {
        String[] rows = new String[midlet.menu.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = midlet.menu.items[i].label;
        }
        return rows;
    }

    /** A frame of the canvas, drawn as the phone draws it. */
    static Graphics frame() {
        // A mutable image the size of the screen.
        return Image.createImage(midlet.width, midlet.height).getGraphics();
    }
}
