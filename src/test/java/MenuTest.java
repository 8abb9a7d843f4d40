/*
 * Checks the main menu. The SOUND row toggles the sound flag, saves it to the first record of the
 * Digeebird store, and starts or drops player 1. The saved flag comes back when the MIDlet starts
 * again. INFO opens menu 6, and its back key returns to the INFO row. The cursor wraps, and taps
 * select rows while the lower corners act as soft keys.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class MenuTest extends Phone {

    static boolean savedSound() throws Exception {
        RecordStore rs = RecordStore.openRecordStore("Digeebird", false);
        // The flag is read from the store itself, as the boolean that begins record 1, so the test
        // checks what was written and not the field.
        boolean on = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1))).readBoolean();
        rs.closeRecordStore();
        return on;
    }

    @Test
    public void soundRowTogglesSavesAndPlays() throws Exception {
        mainMenu();
        midlet.midletsound = false;
        // Turning the flag off and rebuilding the rows gives the toggle a known starting state,
        // whatever an earlier test saved.
        midlet.addToMenu();
        choose(1);
        assertTrue(midlet.midletsound);
        assertEquals("SOUND OFF", rows()[1]);
        assertEquals(1, midlet.menu.getSelectedIndex());
        assertTrue(savedSound());
        // Turning sound on while the menu shows starts player slot 1; turning it off leaves that
        // slot null.
        assertEquals(Player.STARTED, midlet.player[1].getState());

        choose(1);
        assertFalse(midlet.midletsound);
        assertEquals("SOUND ON", rows()[1]);
        assertFalse(savedSound());
        assertNull(midlet.player[1]);
    }

    @Test
    public void savedSoundIsReadAtStart() throws Exception {
        mainMenu();
        // Makes sure the saved value is on, choosing the row only when it is off now.
        if (!midlet.midletsound) {
            choose(1);
        }
        // Only the field is cleared, not the store, so reading true after the restart proves the
        // value came from the store.
        midlet.midletsound = false;
        mainMenu();
        assertTrue(midlet.midletsound);
        assertEquals("SOUND OFF", rows()[1]);
    }

    @Test
    public void infoMenuAndBackToInfoRow() throws Exception {
        mainMenu();
        choose(2);
        assertEquals(6, midlet.menuNo);
        assertArrayEquals(new String[] {"HELP", "ABOUT US", "Score"}, rows());
        // -7 on menu 6 returns to menu 1, with the cursor on INFO at row 2.
        midlet.menu.keyPressed(-7);
        assertEquals(1, midlet.menuNo);
        assertEquals(3, midlet.menu.size());
        assertEquals(2, midlet.menu.getSelectedIndex());
        // the show and the hide it queues for the screen it replaces have run: images stay loaded
        final Object done = new Object();
        synchronized (done) {
            // Each callSerially runs after the events already queued, so nesting two of them waits
            // for the show and for the hide that it queues. done stays locked while they are
            // queued, so the notify cannot come before the wait.
            midlet.getDisplay().callSerially(new Runnable() {
                public void run() {
                    midlet.getDisplay().callSerially(new Runnable() {
                        public void run() {
                            synchronized (done) {
                                done.notify();
                            }
                        }
                    });
                }
            });
            // The 5-second limit keeps the test from hanging if the runnables never run.
            done.wait(5000);
        }
        assertNotNull(midlet.menu.bg);
        assertNotNull(midlet.menu.info0);
    }

    @Test
    public void cursorWrapsAround() throws Exception {
        AMenu menu = mainMenu();
        // DOWN reaches row 0 from any row because the cursor wraps.
        while (menu.getSelectedIndex() != 0) {
            menu.keyPressed(menu.getKeyCode(Canvas.DOWN));
        }
        menu.keyPressed(menu.getKeyCode(Canvas.UP));
        // Menu 1 has three rows here, so UP from row 0 wraps to row 2.
        assertEquals(2, menu.getSelectedIndex());
        menu.keyPressed(menu.getKeyCode(Canvas.DOWN));
        assertEquals(0, menu.getSelectedIndex());
    }

    @Test
    public void tapsSelectRowsAndCornersActAsSoftKeys() throws Exception {
        AMenu menu = mainMenu();
        // a tap on the third row as drawn: labels 30 pixels apart from y = 35
        menu.pointerPressed(60, 35 + 2 * 30 + 5);
        menu.pointerReleased(60, 35 + 2 * 30 + 5);
        assertEquals(6, midlet.menuNo);
        // The lower right corner acts as the right soft key: back to menu 1 with INFO selected.
        menu.pointerPressed(120, 155);
        menu.pointerReleased(120, 155);
        assertEquals(1, midlet.menuNo);
        assertEquals(2, menu.getSelectedIndex());
        // The lower left corner acts as the left soft key and selects INFO again, and menu 6 opens
        // on the same canvas.
        menu.pointerPressed(10, 155);
        menu.pointerReleased(10, 155);
        assertEquals(6, midlet.menuNo);
        assertSame(menu, midlet.getDisplay().getCurrent());
        // with a paused game the fourth row, INFO, lies just above the soft keys
        midlet.continue_flag = true;
        // set(1) rebuilds menu 1 with CONTINUE on top, which moves INFO to the fourth row.
        midlet.set(1);
        menu.pointerPressed(60, 35 + 3 * 30 + 5);
        menu.pointerReleased(60, 35 + 3 * 30 + 5);
        // The flag is cleared before the assert, so a failure cannot leave later tests with the
        // paused layout.
        midlet.continue_flag = false;
        assertEquals(6, midlet.menuNo);
    }
}
