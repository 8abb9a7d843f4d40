import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * First screen: the menu background with the name banner. Tune 1 plays while sound is on; any key
 * or tap opens the main menu.
 */
public class WelcomeCanvas extends Canvas {

    LiftMaster midlet;
    Image bg, name;

    public WelcomeCanvas(LiftMaster midlet) {
        this.midlet = midlet;
        try {
            bg = Image.createImage("/menuback.png");
            name = Image.createImage("/name.png");
        } catch (Exception e) {
            System.out.println("WelcomeCanvas images missing");
        }
    }

    public void paint(Graphics g) {
        g.drawImage(bg, 0, 0, Graphics.TOP | Graphics.LEFT);
        // The banner is centred on the screen.
        g.drawImage(name, midlet.width / 2, midlet.height / 2, Graphics.VCENTER | Graphics.HCENTER);
    }

    public void showNotify() {
        midlet.playSound(1);
    }

    public void keyPressed(int keyCode) {
        // Every key, soft keys included, opens main menu 1.
        midlet.set(1);
    }

    public void pointerPressed(int x, int y) {
        midlet.set(1);
    }
}
