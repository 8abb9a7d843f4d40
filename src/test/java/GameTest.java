/*
 * Drives the game canvas. Games are started from the main menu to check that the loop raises the
 * lifts, that arrow keys move the buddy, and that pausing keeps the game while NEW GAME resets it.
 * Other tests stop the loop and call step and move by hand on laid-out lifts to trace landing,
 * scoring, the level rise, lost lives and game over. The last test checks that notifyScore keeps
 * the five-row table sorted.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class GameTest extends Phone {

    /** NEW GAME from the main menu, whichever layout it has. */
    static AgileBuddyView newGame() throws Exception {
        mainMenu();
        // With a paused game the menu has CONTINUE first, which moves NEW GAME down to row 1.
        choose(midlet.continue_flag ? 1 : 0);
        return (AgileBuddyView) shown(AgileBuddyView.class);
    }

    /** A new game with its loop stopped and the lifts laid out by hand; the test steps it. */
    static AgileBuddyView stopped(int[] x, int[] y) throws Exception {
        AgileBuddyView view = newGame();
        // The loop checks mythread while holding this same lock, so after this it waits instead of
        // stepping. That leaves the test's own step and move calls as the only changes.
        synchronized (view) {
            view.mythread = false;
        }
        // The arrays are replaced whole, and each must hold one entry for each of the four lifts.
        view.liftX = x;
        view.liftY = y;
        return view;
    }

    static void fallFrom(AgileBuddyView view, int x, int y) {
        // Setting onLift to -1 makes the next step treat the buddy as falling rather than riding.
        view.onLift = -1;
        view.buddyX = x;
        view.buddyY = y;
    }

    @Test
    public void newGameRunsAndArrowsMoveTheBuddy() throws Exception {
        AgileBuddyView view = newGame();
        assertEquals(0, view.param.getScore());
        assertEquals(1, view.param.levelNo);
        assertEquals(3, view.param.life);
        // restartGame calls placeBuddy, which stands the buddy on the lowest lift that is wholly
        // on screen.
        assertTrue(view.onLift >= 0);
        int y = view.liftY[0];
        // At about 50 ms a tick and a speed of 1 at level 1, 300 ms is several steps, so lift 0
        // has moved even if it wrapped to the bottom.
        Thread.sleep(300);
        assertTrue(view.liftY[0] != y);
        int x = view.buddyX;
        view.keyPressed(view.getKeyCode(Canvas.RIGHT));
        // placeBuddy puts the buddy 12 pixels into a 32-pixel lift, so a 4-pixel move either way
        // stays clear of the screen-edge clamp.
        assertEquals(x + 4, view.buddyX);
        view.keyPressed(view.getKeyCode(Canvas.LEFT));
        view.keyPressed(view.getKeyCode(Canvas.LEFT));
        assertEquals(x - 4, view.buddyX);
    }

    @Test
    public void pauseContinuesTheSameGameAndNewGameStartsAfresh() throws Exception {
        AgileBuddyView view = newGame();
        // A score set by hand shows whether CONTINUE keeps the game and whether NEW GAME resets
        // it.
        view.param.maxscore = 7;
        // This pauses only if -7 equals midlet.RIGHT_COMMAND on this emulator.
        view.keyPressed(-7);
        shown(AMenu.class);
        assertFalse(view.mythread);
        assertArrayEquals(new String[] {"CONTINUE", "NEW GAME", "SOUND ON", "INFO"}, rows());
        int y = view.liftY[0];
        Thread.sleep(200);
        // With mythread false the loop waits, so lift 0 stays put for the whole 200 ms.
        assertEquals(y, view.liftY[0]);

        choose(0);
        shown(AgileBuddyView.class);
        assertTrue(view.mythread);
        assertEquals(7, view.param.maxscore);
        Thread.sleep(200);
        assertTrue(view.liftY[0] != y);

        view.keyPressed(-7);
        shown(AMenu.class);
        // Here row 1 is NEW GAME, which goes through restartGame: score 0 and three lives.
        choose(1);
        shown(AgileBuddyView.class);
        assertEquals(0, view.param.maxscore);
        assertEquals(3, view.param.life);
    }

    @Test
    public void lastLifeLostEndsTheGameAndRecordsTheScore() throws Exception {
        // Lift 2 covers x 80..111 and the buddy x 110..117, so it is over lift 2. At level 5 lift
        // 2 rises to 115 and the buddy falls to 164 with its bottom at 176. 176 - 4 - 5 = 167 is
        // below 115, so it does not land. The test relies on 164 being past the screen height,
        // which costs the last life.
        AgileBuddyView view = stopped(new int[] {0, 40, 80, 0}, new int[] {40, 80, 120, 160});
        view.param.highscores = new int[] {50, 40, 30, 20, 10};
        view.param.maxscore = 45;
        view.param.levelNo = 5;
        view.param.life = 1;
        fallFrom(view, 110, 160);
        view.step();
        shown(AMenu.class);
        assertFalse(midlet.continue_flag);
        assertEquals("NEW GAME", rows()[0]);
        GameParam1 saved = new GameParam1(view);
        saved.readParamsFromDB();
        // 45 enters the saved table at row 1, between 50 and 40, with level 5 stored beside it.
        assertEquals(45, saved.highscores[1]);
        assertEquals(5, saved.maxlevel[1]);
    }

    @Test
    public void landingOnANewLiftScoresAndOffALiftTheBuddyFalls() throws Exception {
        // Lifts cover x 0..31, 30..61, 80..111 and 0..31.
        AgileBuddyView view = stopped(new int[] {0, 30, 80, 0}, new int[] {40, 80, 120, 160});
        view.onLift = view.lastLift = 0;
        view.buddyX = 24;
        // After one step the buddy rides lift 0 at x 24..31.
        view.step();
        view.move(4);
        assertEquals(0, view.onLift);
        view.move(4);
        // After the first move the buddy spans 28..35 and still overlaps lift 0. After the second
        // it spans 32..39, which misses lift 0 but is over lift 1, so it falls onto lift 1.
        assertEquals(-1, view.onLift);
        while (view.onLift < 0) {
            view.step();
        }
        assertEquals(1, view.onLift);
        assertEquals(view.liftY[1] - 12, view.buddyY);
        // Lift 1 is not lastLift 0, so the landing scores a point.
        assertEquals(1, view.param.maxscore);

        // The buddy's bottom starts 2 above lift 1. After one step the lift is 1 higher and the
        // buddy 4 lower, so its bottom is 3 below the lift top, within the FALL + speed window of
        // 5. It lands again, but lift 1 is lastLift and scores nothing.
        fallFrom(view, 40, view.liftY[1] - 14);
        view.step();
        assertEquals(1, view.onLift);
        assertEquals(1, view.param.maxscore);
    }

    @Test
    public void tenthPointRaisesTheLevelAndTheSpeed() throws Exception {
        AgileBuddyView view = stopped(new int[] {0, 30, 80, 0}, new int[] {40, 80, 120, 160});
        view.param.maxscore = 9;
        view.lastLift = 0;
        // The buddy spans x 90..97 over lift 2. After the step lift 2 is at 119 and the buddy's
        // bottom at 122, and 122 - 5 <= 119, so it lands.
        fallFrom(view, 90, 120 - 14);
        view.step();
        assertEquals(10, view.param.maxscore);
        assertEquals(2, view.param.levelNo);
        view.step();
        // Score 10 raised levelNo to 2, so the next step lifts every lift by 2.
        assertEquals(119 - 2, view.liftY[2]);
    }

    @Test
    public void carriedPastTheTopOrFallenPastTheBottomCostsALife() throws Exception {
        // Lift 0 at 12 rises to 11 and carries the buddy to y -1, above the top.
        AgileBuddyView view = stopped(new int[] {0, 30, 80, 0}, new int[] {12, 80, 120, 160});
        view.onLift = 0;
        view.step();
        assertEquals(2, view.param.life);
        // The test expects placeBuddy to skip lift 3 at 159 as not wholly on screen and pick lift
        // 2 at 119.
        assertEquals(2, view.onLift);
        assertEquals(view.liftY[2] - 12, view.buddyY);

        // The buddy falls from 157 to 161, misses lift 2 at 118 and goes past the bottom, costing
        // the second life.
        fallFrom(view, 110, 157);
        view.step();
        assertEquals(1, view.param.life);
        assertEquals(2, view.onLift);
    }

    @Test
    public void notifyScoreKeepsTheTableInOrder() throws Exception {
        GameParam1 param = newGame().param;
        param.highscores = new int[] {50, 40, 30, 20, 10};
        param.maxlevel = new int[] {1, 1, 1, 1, 1};
        // 60 goes to the top and pushes 10 out; each level moves along with its score.
        assertTrue(midlet.notifyScore(60, (byte) 3));
        assertArrayEquals(new int[] {60, 50, 40, 30, 20}, param.highscores);
        assertArrayEquals(new int[] {3, 1, 1, 1, 1}, param.maxlevel);
        assertTrue(midlet.notifyScore(35, (byte) 2));
        assertArrayEquals(new int[] {60, 50, 40, 35, 30}, param.highscores);
        assertArrayEquals(new int[] {3, 1, 1, 2, 1}, param.maxlevel);
        // A score equal to the lowest entry, 30, does not enter, and nothing changes.
        assertFalse(midlet.notifyScore(30, (byte) 9));
        assertArrayEquals(new int[] {60, 50, 40, 35, 30}, param.highscores);
        assertArrayEquals(new int[] {3, 1, 1, 2, 1}, param.maxlevel);
    }
}
