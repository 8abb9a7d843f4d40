import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game: lifts rise from the bottom of the screen and the buddy rides them. LEFT and RIGHT move
 * it sideways; off a lift it falls. Each new lift it lands on scores a point, every 10 points the
 * level goes up and the lifts rise faster. Carried past the top or fallen past the bottom, it loses
 * a life; with none left the game is over. The right soft key pauses to the main menu.
 */
public class AgileBuddyView extends Canvas implements Runnable {

    /**
     * Sizes and steps in pixels: MOVE per key press, FALL per tick while the buddy is off a lift.
     */
    static final int LIFTS = 4, LIFT_W = 32, LIFT_H = 5, BUDDY_W = 8, BUDDY_H = 12, MOVE = 4, FALL = 4;
    LiftMaster midlet;
    public GameParam1 param;
    /**
     * The game loop steps while this is true and waits while it is false.
     */
    public boolean mythread;
    Thread thread;
    Random random = new Random();
    int liftX[] = new int[LIFTS], liftY[] = new int[LIFTS];
    int buddyX, buddyY;
    /**
     * The lift the buddy stands on, -1 while it falls; lastLift is the one it last stood on, so
     * landing there again scores nothing.
     */
    int onLift = -1, lastLift = -1;

    public AgileBuddyView(LiftMaster midlet) {
        this.midlet = midlet;
        midlet.setScreen(this);
        param = new GameParam1(this);
        param.readParamsFromDB();
        thread = new Thread(this);
        thread.start();
    }

    public synchronized void restartGame() {
        param.maxscore = 0;
        param.levelNo = 1;
        param.life = 3;
        for (int i = 0; i < LIFTS; i++) {
            // Lifts start evenly spaced down the screen: with height 160 they sit at y 40, 80, 120
            // and 160, the last one below the bottom edge.
            liftY[i] = (i + 1) * midlet.height / LIFTS;
            // nextInt needs a positive bound, so the screen must be wider than LIFT_W.
            liftX[i] = random.nextInt(midlet.width - LIFT_W);
        }
        placeBuddy();
        mythread = true;
        notify();
    }

    /**
     * Puts the buddy in the middle of the lowest lift that is wholly on screen.
     */
    void placeBuddy() {
        int low = -1;
        for (int i = 0; i < LIFTS; i++) {
            // At least one lift must lie wholly on screen, or low stays -1 and liftX[low] throws.
            if (liftY[i] + LIFT_H <= midlet.height && (low < 0 || liftY[i] > liftY[low])) {
                low = i;
            }
        }
        onLift = lastLift = low;
        buddyX = liftX[low] + (LIFT_W - BUDDY_W) / 2;
        buddyY = liftY[low] - BUDDY_H;
    }

    boolean over(int lift) {
        return buddyX + BUDDY_W > liftX[lift] && buddyX < liftX[lift] + LIFT_W;
    }

    /**
     * One tick of the game: the lifts rise by the level, the buddy rides or falls.
     */
    synchronized void step() {
        int speed = param.levelNo;
        for (int i = 0; i < LIFTS; i++) {
            liftY[i] -= speed;
            if (liftY[i] + LIFT_H < 0) {
                // a lift that passed the top comes back at the bottom as a new lift
                liftY[i] += midlet.height + LIFT_H;
                liftX[i] = random.nextInt(midlet.width - LIFT_W);
                // Once recycled, the lift counts as new, so landing on it scores again.
                if (lastLift == i) {
                    lastLift = -1;
                }
            }
        }
        if (onLift >= 0) {
            buddyY = liftY[onLift] - BUDDY_H;
        } else {
            buddyY += FALL;
            int bottom = buddyY + BUDDY_H;
            for (int i = 0; i < LIFTS; i++) {
                // Lands when the buddy's bottom crossed the lift's top during this tick. The
                // window is the fall plus the lift's rise: 5 pixels at level 1.
                if (over(i) && bottom >= liftY[i] && bottom - FALL - speed <= liftY[i]) {
                    onLift = i;
                    buddyY = liftY[i] - BUDDY_H;
                    if (i != lastLift) {
                        param.maxscore++;
                        // Every 10th point raises the level, which is also the lift rise in pixels
                        // per tick.
                        if (param.maxscore % 10 == 0) {
                            param.levelNo++;
                        }
                    }
                    lastLift = i;
                    break;
                }
            }
        }
        // Above 0 means carried past the top; below the height means fallen past the bottom.
        if (buddyY < 0 || buddyY > midlet.height) {
            param.life--;
            if (param.life > 0) {
                placeBuddy();
            } else {
                // Stop the loop before leaving. A false continue_flag makes the menu drop
                // CONTINUE.
                mythread = false;
                midlet.notifyScore(param.maxscore, param.levelNo);
                midlet.playSound(4);
                midlet.continue_flag = false;
                midlet.set(1);
            }
        }
    }

    synchronized void move(int dx) {
        // Clamped to 0..width - BUDDY_W. Stepping off the lift's edge drops the buddy.
        buddyX = Math.max(0, Math.min(midlet.width - BUDDY_W, buddyX + dx));
        if (onLift >= 0 && !over(onLift)) {
            onLift = -1;
        }
    }

    public void run() {
        while (true) {
            synchronized (this) {
                if (mythread) {
                    step();
                } else {
                    try {
                        // Releases the lock until restartGame or showNotify calls notify.
                        wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
            // Repaint and sleep run outside the lock so key presses can move the buddy between
            // ticks. 50 ms is about 20 ticks a second.
            repaint();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    public void paint(Graphics g) {
        g.setColor(16, 52, 68);
        g.fillRect(0, 0, midlet.width, midlet.height);
        g.setColor(255, 200, 0);
        for (int i = 0; i < LIFTS; i++) {
            g.fillRect(liftX[i], liftY[i], LIFT_W, LIFT_H);
        }
        g.setColor(0, 220, 0);
        g.fillRect(buddyX, buddyY, BUDDY_W, BUDDY_H);
        SFont.drawString(g, "SCORE " + param.maxscore, 2, 2, 0, 10, 0);
        SFont.drawString(g, "LEVEL " + param.levelNo, 2, 14, 0, 10, 0);
        SFont.drawString(g, "LIFE " + param.life, midlet.width - 2, 2, Graphics.TOP | Graphics.RIGHT, 10, 0);
        SFont.drawString(g, "PAUSE", midlet.width - 2, midlet.height, Graphics.BOTTOM | Graphics.RIGHT, 10, 0);
    }

    public void keyPressed(int keyCode) {
        if (keyCode == midlet.RIGHT_COMMAND) {
            // The loop waits on its next pass. continue_flag makes the menu offer CONTINUE for
            // this same game.
            mythread = false;
            midlet.continue_flag = true;
            midlet.set(1);
        } else if (getGameAction(keyCode) == LEFT) {
            move(-MOVE);
        } else if (getGameAction(keyCode) == RIGHT) {
            move(MOVE);
        }
    }

    public void showNotify() {
        midlet.playSound(3);
        synchronized (this) {
            // Wakes a waiting loop; it steps only if mythread is set by then.
            notify();
        }
    }

    public void hideNotify() {
        midlet.stopSound(3);
    }
}
