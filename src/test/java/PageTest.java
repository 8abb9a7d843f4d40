/*
 * Opens each of the three pages under INFO (help, about and the score table) as a DataForm. It
 * checks their titles, how the text wraps, scrolling by keys and by drags, and the way back to
 * menu 6 with the page's row still selected. Each page is painted into an off-screen frame before
 * it is checked, as the phone would draw it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class PageTest extends Phone {

    /** Main menu, INFO, then the row of menu 6; returns the page it opens. */
    static DataForm page(int row) throws Exception {
        mainMenu();
        choose(2);
        choose(row);
        DataForm frm = (DataForm) shown(DataForm.class);
        frm.paint(frame());
        return frm;
    }

    static void back(DataForm frm, int row) throws Exception {
        // -7, the right soft key, leaves the page for menu 6.
        frm.keyPressed(-7);
        shown(AMenu.class);
        assertEquals(6, midlet.menuNo);
        assertEquals(row, midlet.menu.getSelectedIndex());
    }

    /** The wrapped lines, each followed by |. */
    static String lines(DataForm frm) {
        StringBuffer all = new StringBuffer();
        for (int i = 0; i < frm.lineCount; i++) {
            all.append(frm.lineStr[i]).append('|');
        }
        return all.toString();
    }

    @Test
    public void helpPageScrollsAndGoesBack() throws Exception {
        DataForm frm = page(0);
        assertEquals("HELP", frm.title);
        // Game.txt's Help text, wrapped to more lines than one screen shows
        assertTrue(frm.lineCount > frm.lineEnd);
        // One DOWN scrolls one line, and UP brings it back.
        frm.keyPressed(frm.getKeyCode(Canvas.DOWN));
        assertEquals(1, frm.startLine);
        frm.keyPressed(frm.getKeyCode(Canvas.UP));
        assertEquals(0, frm.startLine);
        back(frm, 0);
    }

    @Test
    public void aboutPage() throws Exception {
        DataForm frm = page(1);
        assertEquals("ABOUT US", frm.title);
        assertEquals(5, midlet.menuNo);
        assertEquals("Developed by:", frm.lineStr[0]);
        assertTrue(lines(frm), lines(frm).indexOf("|Version:|") > 0);
        back(frm, 1);
    }

    @Test
    public void scorePageDrawsTheTable() throws Exception {
        DataForm frm = page(2);
        assertEquals("Description", frm.title);
        // The score page belongs to menu 3 and the about page to menu 5.
        assertEquals(3, midlet.menuNo);
        assertTrue(frm.lineCount >= 2);
        // the five rows of the table were drawn: that loop leaves its index at 5, then 6
        assertEquals(6, frm.lineEnd);
        back(frm, 2);
    }

    @Test
    public void scrollingStopsAtBothEnds() throws Exception {
        DataForm frm = page(0);
        // UP at the top leaves startLine at 0.
        frm.keyPressed(frm.getKeyCode(Canvas.UP));
        assertEquals(0, frm.startLine);
        int before = -1;
        // DOWN and a repaint repeat until startLine stops moving; at that point the last line
        // drawn should be the last wrapped line.
        while (frm.startLine != before) {
            before = frm.startLine;
            frm.keyPressed(frm.getKeyCode(Canvas.DOWN));
            frm.paint(frame());
        }
        assertEquals(frm.lineCount, frm.lineEnd);
        assertTrue(before > 0);
    }

    @Test
    public void dragsScrollAndLowerRightTapGoesBack() throws Exception {
        DataForm frm = page(0);
        frm.pointerPressed(60, 100);
        // Dragging 30 pixels up scrolls one line down, and the opposite drag scrolls back.
        frm.pointerDragged(60, 70);
        assertEquals(1, frm.startLine);
        frm.pointerPressed(60, 70);
        frm.pointerDragged(60, 100);
        assertEquals(0, frm.startLine);
        // A press in the lower right goes back like the soft key, to row 0.
        frm.pointerPressed(120, 150);
        shown(AMenu.class);
        assertEquals(6, midlet.menuNo);
        assertEquals(0, midlet.menu.getSelectedIndex());
    }

    @Test
    public void wrapsAtSpacesBreaksLongWordsAndLineEnds() throws Exception {
        DataForm frm = page(0);
        String word = "WWWWWWWWWWWWWWWWWWWW";
        // The line should break after nine at the \r, and the long run of W's must be split so
        // that every line fits.
        frm.setMessage("one two three four five six seven eight nine\r" + word);
        // The widest text a line may hold: the page width, less one M and less view_width.
        int limit = frm.width - frm.font.stringWidth("M") - frm.view_width;
        for (int i = 0; i < frm.lineCount; i++) {
            assertTrue(frm.lineStr[i], SFont.stringWidth(frm.lineStr[i].trim(), 16) <= limit);
        }
        String all = lines(frm);
        assertTrue(all, all.startsWith("one two three "));
        assertTrue(all, all.indexOf("nine|WWW") > 0);
        assertTrue(frm.lineCount >= 4);
    }
}
