/*
 * Full-screen menu canvas that draws image-based menu rows and two corner buttons, and turns key
 * and touch input into command callbacks on the listener given to the constructor. Items are
 * appended as labels into a fixed array. Up and down keys move a selection index that wraps modulo
 * the item count, and fire or the left command key sends List.SELECT_COMMAND so the listener can
 * read getSelectedIndex. Which row images are drawn depends on the midlet's menuNo and
 * continue_flag, read on every paint. A thread started by the constructor repaints about every 100
 * ms while the canvas is shown; showNotify loads the images and wakes it, and hideNotify releases
 * the images and stops the repaint cycle.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

/**
 * Implements Runnable so the constructor can start a repaint thread on this instance; that thread
 * and the UI callbacks share threadFlag1 and this object's monitor.
 */
public class AMenu extends Canvas implements Runnable {

    WelcomeCanvas welcome;
    LiftMaster midlet;
    /**
     * run keeps looping only while the executing thread is the one stored here, so assigning
     * another value ends the loop after its current pass.
     */
    Thread main_thread1;
    /**
     * True from showNotify until hideNotify; run uses it to choose between timed repainting and an
     * indefinite wait.
     */
    private boolean threadFlag1;

    /**
     * Copied from midlet.width and midlet.height at the end of the constructor, and 0 until then,
     * including while field initializers run.
     */
    public int maxx, maxy;
    /**
     * Capacity of items; append writes at items[count], so a 31st append throws
     * ArrayIndexOutOfBoundsException.
     */
    public int maxitem = 30;
    /**
     * Receives every command this canvas raises; setCommandListener leaves it unchanged.
     */
    CommandListener parent;

    String title;

    boolean tmp;
    /**
     * Starts at 0, so the first append fills items[0].
     */
    int count = 0;
    Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    /**
     * Starts at row 1, not 0; key navigation keeps it in 0..count-1, while taps and
     * setSelectedIndex store values as computed.
     */
    int currentSelect = 1;
    /**
     * Offset added to the tapped row number in pointerReleased; nothing in this class changes it,
     * so a tap on row k selects index k.
     */
    int curStart = 0;
    int anchor = Graphics.TOP | Graphics.LEFT;
    MenuItem items[] = new MenuItem[maxitem];
    /**
     * Filled by addCommand and cleared by removeCommand; keyPressed checks them before forwarding
     * the raw-key commands.
     */
    Command leftcmd, rightcmd;
    Command SELECT_COMMAND = List.SELECT_COMMAND;

    /**
     * displacing is computed while maxy is still 0, so it is 0 and the row step strgap +
     * displacing is 15 px.
     */
    public int displacing = maxy / 5, starty = -10, starty1 = 20, setmenuItem = 6, button = 15;
    public int menutxtINCy = 28;
    /**
     * Pixel layout for the rows: clipImage crops menuboard to menuboardWDT x menuboardHGT at x =
     * menuX, and the button heights bound the tap area in pointerReleased.
     */
    int menuboardWDT = 105, menuboardHGT = 56, menuX = 22, button_x = 43, gap = 17, strgap = 15, buttonHeight = 20, buttonHeight1 = 20, leftButtonWidth = 90, rightButtonWidth = 60,bottomY=30,starty12=103 ;
    int hg3=20;
    public int monsterpozX = 71, monsterpozX1 = 71, menumonsterY = 0, monsterWDT = 26, monsterHGT = 24;
    int fontHGT = 10;
    int cornerXgreater = 78;
    int cornerXless = 50;
    int cornerY = 140;
    Image bg = null;
    Image name = null;
    Image button_sel, button_unsel;
    Image menuboard = null;
    Image resume0 = null;
    Image resume1 = null;
    Image newgame0 = null;
    Image newgame1 = null;
    Image soundon0 = null;
    Image soundon1 = null;
    Image soundoff0 = null;
    Image soundoff1 = null;
    Image info0 = null;
    Image info1 = null;
    Image help0 = null;
    Image help1 = null;
    Image highscore0 = null;
    Image highscore1 = null;
    Image aboutus0 = null;
    Image aboutus1 = null;
    Image exit0 = null;
    Image exit1 = null;
   
    
    public Image help = null;
    public Image selectbtn = null;
    public Image backbtn = null;
    public Image exitbtn = null;


    public boolean temp = false;
    public int paramInt;
    /**
     * When updwnflag is false, up and down keys and row taps leave the selection unchanged, though
     * the keys still repaint; monsterflag is set by the -6 key when a left command exists.
     */
    public boolean monsterflag, updwnflag = true;
    private int tempv = 0;

    /**
     * Each image is loaded only while its field is null, so calling this again after nullImage
     * reloads everything and calling it twice in a row does nothing the second time.
     */
    public void loadImage() {
        try {
            // All loads share one try block, so a failing resource leaves it and every image after
            // it null; paint then throws at that draw and its catch ends the frame early.
            if (bg == null) {
                bg = Image.createImage("/menuback.png");
            }
            if (name == null) {
                name = Image.createImage("/name.png");

            }
            if (menuboard == null) {
                menuboard = Image.createImage("/menuboard.png");
            }
            if (resume0 == null) {
                resume0 = Image.createImage("/resume0.png");
            }
            if (resume1 == null) {
                resume1 = Image.createImage("/resume1.png");
            }
            if (newgame0 == null) {
                newgame0 = Image.createImage("/newgame0.png");
            }
            if (newgame1 == null) {
                newgame1 = Image.createImage("/newgame1.png");
            }
            if (soundon0 == null) {
                soundon0 = Image.createImage("/soundon0.png");
            }
            if (soundon1 == null) {
                soundon1 = Image.createImage("/soundon1.png");
            }
            if (soundoff0 == null) {
                soundoff0 = Image.createImage("/soundoff0.png");
            }
            if (soundoff1 == null) {
                soundoff1 = Image.createImage("/soundoff1.png");
            }
            if (info0 == null) {
                info0 = Image.createImage("/info0.png");
            }
            if (info1 == null) {
                info1 = Image.createImage("/info1.png");
            }
            if (help0 == null) {
                help0 = Image.createImage("/help0.png");
            }
            if (help1 == null) {
                help1 = Image.createImage("/help1.png");
            }
            if (highscore0 == null) {
                highscore0 = Image.createImage("/highscore0.png");
            }
            if (highscore1 == null) {
                highscore1 = Image.createImage("/highscore1.png");
            }
            if (aboutus0 == null) {
                aboutus0 = Image.createImage("/aboutus0.png");
            }
            if (aboutus1 == null) {
                aboutus1 = Image.createImage("/aboutus1.png");
            }
            if (exit0 == null) {
                exit0 = Image.createImage("/exit0.png");
            }
            if (exit1 == null) {
                exit1 = Image.createImage("/exit1.png");
            }
           

        } catch (Exception e) {
            System.out.println("AMenu canvas error in there    22................4444444.");
        }

    }

    /**
     * Drops the image references so they can be collected; selectbtn and help are not cleared here
     * and stay loaded across hide and show.
     */
    public void nullImage() {
        bg = null;
        name = null;
        button_sel = null;
        button_unsel = null;
        menuboard = null;
        resume0 = null;
        resume1 = null;
        newgame0 = null;
        newgame1 = null;
        soundon0 = null;
        soundon1 = null;
        soundoff0 = null;
        soundoff1 = null;
        info0 = null;
        info1 = null;
        help0 = null;
        help1 = null;
        highscore0 = null;
        highscore1 = null;
        aboutus0 = null;
        aboutus1 = null;
        exit0 = null;
        exit1 = null;
        
        System.gc();
    }

    /**
     * Two switches run in sequence on the same key: the first on its game action for navigation
     * and select, the second on the raw key code for the two command keys.
     */
    public void keyPressed(int keyCode) {
        switch (getGameAction(keyCode)) {
            case -2:
            case Canvas.DOWN:
                if (updwnflag) {
                    // Wraps past the last row to the top: with count 5, index 4 becomes (4 + 1) %
                    // 5 = 0. With count 0 the modulo throws ArithmeticException.
                    currentSelect = (currentSelect + 1) % count;
                }
                repaint();

                break;
            case -1:
            case Canvas.UP:
                if (updwnflag) {
                    // Java's % keeps the sign of the dividend, so the extra + count and second %
                    // keep the result non-negative: with count 5, index 0 gives -1 % 5 = -1, then
                    // (-1 + 5) % 5 = 4, the last row.
                    currentSelect = (((currentSelect - 1) % count) + count) % count;
                }
                repaint();
                break;



            case Canvas.LEFT:
                repaint();
                break;
            case Canvas.RIGHT:
                repaint();
                break;

            case -5:
            case Canvas.FIRE:
                // Fire sends SELECT_COMMAND whether or not a left command was added; the listener
                // reads the chosen row through getSelectedIndex.
                parent.commandAction(List.SELECT_COMMAND, this);
                break;

            default:
                break;
        }


        // pointerPressed and pointerReleased reach these cases by passing midlet.LEFT_COMMAND and
        // midlet.RIGHT_COMMAND as key codes.
        switch (keyCode) {
            case -7:
                if (rightcmd != null) {
                    // Forwarded only when a right command was added; with none the key does
                    // nothing here.
                    parent.commandAction(rightcmd, this);
                }
                break;
            case -6:
                if (leftcmd != null) {
                    monsterflag = true;
                }
                // Sends SELECT_COMMAND even when leftcmd is null; only the monsterflag update
                // depends on it.
                parent.commandAction(List.SELECT_COMMAND, this);
                break;
            default:
                break;
        }
    }

    /**
     * A held key repeats the same handling, so held up or down keeps scrolling and a held fire key
     * sends repeated selects.
     */
    public void keyRepeated(int keyCode) {
        keyPressed(keyCode);
    }
    /**
     * pressFlag is set on press and cleared once a release selects a row, so one press produces at
     * most one row selection.
     */
    boolean pressFlag, dragFlag, showPlaySoundFlag;
    int x1, y1;

    /**
     * Records the press and turns taps in the two bottom corners into command keys at once, before
     * any release.
     */
    public void pointerPressed(int x, int y) {
        x1 = x;
        y1 = y;
        pressFlag = true;
        // Bottom-left corner (x below 50, y above 140, the soft-key buttons of the 128x160 screen)
        // acts as the left soft key, bottom-right (x above 78) as the right one.
        if (x > 0 && x < cornerXless && y > cornerY) {
            keyPressed(midlet.LEFT_COMMAND);
        }
        if (x > cornerXgreater && y > cornerY) {
            keyPressed(midlet.RIGHT_COMMAND);
        }

    }

    /**
     * All four branches map the tap the same way; they differ only in which button height bounds
     * the tap area from below, and both heights are 20 px.
     */
    public void pointerReleased(int x, int y) {
        if(midlet.continue_flag){
        if (midlet.menuNo == 6||midlet.menuNo==2) {

            // The bottom band of buttonHeight pixels is excluded so taps on the corner buttons,
            // already handled in pointerPressed, do not also select a row.
            if (pressFlag && y > starty && y < (maxy - buttonHeight) && updwnflag) {
                pressFlag = false;
                // Maps a tap to the row drawn there: labels start at starty + gap + menutxtINCy
                // (35) and lie 30 px apart, so y = 100 gives (100 - 35) / 30 = 2. The result is
                // not range-checked against count before being stored.
                int totalY = y - (starty + gap + menutxtINCy);
                int k = totalY / (2 * (strgap + displacing));
                currentSelect = curStart + k;

                // Treats the tapped row as chosen by sending the left command key through
                // keyPressed, which reaches the listener with SELECT_COMMAND.
                keyPressed(midlet.LEFT_COMMAND);
            }


        }else{
             if (pressFlag && y > starty && y < (maxy - buttonHeight1) && updwnflag) {
                pressFlag = false;
                int totalY = y - (starty + gap + menutxtINCy);
                int k = totalY / (2 * (strgap + displacing));
                currentSelect = curStart + k;

                keyPressed(midlet.LEFT_COMMAND);
            }
        }
        }else{
            if (midlet.menuNo == 6||midlet.menuNo==2) {

            if (pressFlag && y > starty && y < (maxy - buttonHeight) && updwnflag) {
                pressFlag = false;
                int totalY = y - (starty + gap + menutxtINCy);
                int k = totalY / (2 * (strgap + displacing));
                currentSelect = curStart + k;

                keyPressed(midlet.LEFT_COMMAND);
            }


        }else{
             if (pressFlag && y > starty && y < (maxy - buttonHeight) && updwnflag) {
                pressFlag = false;
                int totalY = y - (starty + gap + menutxtINCy);
                int k = totalY / (2 * (strgap + displacing));
                currentSelect = curStart + k;

                keyPressed(midlet.LEFT_COMMAND);
            }
        }


        }
    }

    /**
     * The repaint thread starts before maxx and maxy are set; it waits without painting because
     * threadFlag1 stays false until showNotify. Any exception here is only printed, leaving the
     * fields set so far.
     */
    public AMenu(LiftMaster midlet, CommandListener parent, String title, Image backImage){
           try{
             
            this.midlet = midlet;
            this.parent = parent;
            setFullScreenMode(true);
             main_thread1 = new Thread(this);
            main_thread1.start();
            
            midlet.setScreen(this);
            
            maxx = midlet.width;
            maxy = midlet.height;

        } catch (Exception c) {
             System.out.println("amenu constract");
        }
    }

    /**
     * Draws in a fixed order: backlight call, lazy load of the button and help images, background,
     * corner buttons, then the menu rows. Any exception, such as a null image after hideNotify,
     * ends the frame silently in the catch at the end.
     */
    public void paint(Graphics g) {
        LiftMaster.backLightOn();
      int j = 0;
         try{
        if (selectbtn == null) {
            selectbtn = Image.createImage("/btn.png");
        }
        if (help == null) {
            help = Image.createImage("/help.jpg");
        }

        // bg is the only full-screen background here; every later draw goes on top of it.
        g.drawImage(bg, 0, 0, anchor);

        drawMenu1(g);
        if (title != null) {
            midlet.start = (short)((maxx - title.length() * 9) / 4);
            g.setClip(0, 0, maxx, maxy);
        }
       
           g.setFont(font);
        g.setColor(255, 255, 255);
        // An empty menu, e.g. after deleteAll, shows the no-data message.
        if (count <= 0) {
            g.drawString("No Data", (maxx - g.getFont().stringWidth("No Data")) / 2 + 1, (maxy - strgap) / 2 + 1, anchor);
        } else {
            int showstart, showend;

            // The test divides by count times the row step; count is above 0 here.
            if ((maxx - 2 * strgap - 5) / (count * (strgap + displacing)) <= 0) {
                showstart = count - ((maxx - strgap - 5) / (strgap + displacing));
                showstart = showstart < 0 ? 0 : showstart;
                // Clamps the window start to 0..currentSelect, so the selected row is not above
                // the first drawn row.
                showstart = showstart > currentSelect ? currentSelect : showstart;
                showend = showstart + ((maxx - strgap - 5) / (strgap + displacing));
            } else {
                showstart = 0;
                showend = count;
            }

            // With continue_flag set the main menu has five rows starting with resume; without it
            // there are four and each index shifts down by one. menuNo 6 or 2 draws a three-row
            // help, about and high-score menu; other values draw a full-screen help image.
            if (midlet.continue_flag) {


                if (midlet.menuNo == 6 || midlet.menuNo == 2) {
                    for (int i = showstart; i < showend; i++) {
                        if (currentSelect == i) {
                            midlet.start = (short) ((maxx - items[i].label.length() * 6) / 2);
                            // Each row draws the cropped menuboard panel, then its label image
                            // centred horizontally menutxtINCy below the panel top. With j
                            // stepping by 2, panels sit at y = 7, 37, 67 and labels at 35, 65, 95.
                            clipImage(g, menuX, starty + gap + j * (strgap + displacing), menuboard, 0, 0, menuboardWDT, menuboardHGT);
                            if (currentSelect == 0) {
                                g.drawImage(help1, (midlet.width - help1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            } else if (currentSelect == 1) {
                                g.drawImage(aboutus1, (midlet.width - aboutus1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            } else if (currentSelect == 2) {
                                g.drawImage(highscore1, (midlet.width - highscore1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            }
                            // clipImage leaves a fixed 240 x 320 clip, so this resets it to the
                            // canvas size before the next row.
                            g.setClip(0, 0, maxx, maxy);
                        } else {
                            midlet.start = (short) ((maxx - items[i].label.length() * 6) / 2);
                            clipImage(g, menuX, starty + gap + j * (strgap + displacing), menuboard, 0, 0, menuboardWDT, menuboardHGT);
                            if (i == 0) {
                                g.drawImage(help0, (midlet.width - help0.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            } if (i == 1) {
                                g.drawImage(aboutus0, (midlet.width - aboutus0.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            } if (i == 2) {
                                g.drawImage(highscore0, (midlet.width - highscore0.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            }
                        }
                        // Advancing j by 2 spaces rows two steps apart, 30 px each, matching the
                        // divisor in pointerReleased.
                        j += 2;
                    }
                } else if (midlet.menuNo == 1) {


                    for (int i = showstart; i < showend; i++) {
                        if (currentSelect == i) {
                            midlet.start = (short) ((maxx - items[i].label.length() * 6) / 2);
                            clipImage(g, menuX, starty + gap + j * (strgap + displacing), menuboard, 0, 0, menuboardWDT, menuboardHGT);
                            if (currentSelect == 0) {
                                g.drawImage(resume1, (midlet.width - resume1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            } else if (currentSelect == 1) {
                                g.drawImage(newgame1, (midlet.width - newgame1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            } else if (currentSelect == 2) {
                                // When midletsound is true the soundoff image is drawn, otherwise
                                // soundon, so the row image follows the current sound flag.
                                if (midlet.midletsound) {
                                    g.drawImage(soundoff1, (midlet.width - soundoff1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                                }else{
                                    g.drawImage(soundon1, (midlet.width - soundoff1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                                }
                            } else if (currentSelect == 3) {
                                g.drawImage(info1, (midlet.width - info1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            } else if (currentSelect == 4) {
                                g.drawImage(exit1, (midlet.width - exit1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            }

                            g.setClip(0, 0, maxx, maxy);
                        } else {
                            midlet.start = (short) ((maxx - items[i].label.length() * 6) / 2);
                            clipImage(g, menuX, starty + gap + j * (strgap + displacing), menuboard, 0, 0, menuboardWDT, menuboardHGT);
                            if (i == 0) {
                                g.drawImage(resume0, (midlet.width - resume0.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            } else if (i == 1) {
                                g.drawImage(newgame0, (midlet.width - newgame1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            } else if (i == 2) {
                                if (midlet.midletsound) {
                                    g.drawImage(soundoff0, (midlet.width - soundoff1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                                }else{
                                    g.drawImage(soundon0, (midlet.width - soundoff1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                                }
                            }  else if (i == 3) {
                                g.drawImage(info0, (midlet.width - info1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            } else if (i == 4) {
                                g.drawImage(exit0, (midlet.width - exit1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            }
                        }
                        // Reset after each row so the value does not carry over to the next row or
                        // frame.
                        midlet.start = 0;

                        j += 2;
                    }
                } else {
                    // Any other menuNo shows the help picture across the screen and the name image
                    // centred near the top, raised by midlet.frm.nameDECY.
                    g.drawImage(help, 0, 0, 0);
                    g.drawImage(name, (midlet.width - name.getWidth()) / 2, (name.getHeight() / 2) - midlet.frm.nameDECY, 0);
                }



            } else {

                // Same layout as the continue_flag branch above; only the main-menu indices differ
                // between the two.
                if (midlet.menuNo == 6 || midlet.menuNo == 2) {
                    for (int i = showstart; i < showend; i++) {
                        if (currentSelect == i) {
                            midlet.start = (short) ((maxx - items[i].label.length() * 6) / 2);
                            clipImage(g, menuX, starty + gap + j * (strgap + displacing), menuboard, 0, 0, menuboardWDT, menuboardHGT);
                            if (currentSelect == 0) {
                                g.drawImage(help1, (midlet.width - help1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            } else if (currentSelect == 1) {
                                g.drawImage(aboutus1, (midlet.width - aboutus1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            } else if (currentSelect == 2) {
                                g.drawImage(highscore1, (midlet.width - highscore1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            }
                            g.setClip(0, 0, maxx, maxy);
                        } else {
                            midlet.start = (short) ((maxx - items[i].label.length() * 6) / 2);
                            clipImage(g, menuX, starty + gap + j * (strgap + displacing), menuboard, 0, 0, menuboardWDT, menuboardHGT);
                            if (i == 0) {
                                g.drawImage(help0, (midlet.width - help0.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            } if (i == 1) {
                                g.drawImage(aboutus0, (midlet.width - aboutus0.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            } if (i == 2) {
                                g.drawImage(highscore0, (midlet.width - highscore0.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            }
                        }
                        j += 2;
                    }
                } else if (midlet.menuNo == 1) {


                    // Without a paused game the menu has no resume row, so indices shift down by
                    // one compared with the branch above.
                    for (int i = showstart; i < showend; i++) {
                        if (currentSelect == i) {
                            midlet.start = (short) ((maxx - items[i].label.length() * 6) / 2);
                            clipImage(g, menuX, starty + gap + j * (strgap + displacing), menuboard, 0, 0, menuboardWDT, menuboardHGT);
                            if (currentSelect == 0) { 
                                g.drawImage(newgame1, (midlet.width - newgame1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            } else if (currentSelect == 1) {
                                if (midlet.midletsound) {
                                    g.drawImage(soundoff1, (midlet.width - soundoff1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                                }else{
                                    g.drawImage(soundon1, (midlet.width - soundoff1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                                }
                            } else if (currentSelect == 2) {
                                g.drawImage(info1, (midlet.width - info1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            } else if (currentSelect == 3) {  
                                g.drawImage(exit1, (midlet.width - exit1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            }

                            
                        } else {
                            clipImage(g, menuX, starty + gap + j * (strgap + displacing), menuboard, 0, 0, menuboardWDT, menuboardHGT);
                            if (i == 0) {
                                // Index 0 is the new-game row here because the resume row exists
                                // only when continue_flag is set.
                                g.drawImage(newgame0, (midlet.width - newgame1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            } else if (i == 1) {
                                if (midlet.midletsound) {
                                    g.drawImage(soundoff0, (midlet.width - soundoff1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                                }else{
                                    g.drawImage(soundon0, (midlet.width - soundoff1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                                }
                            }  else if (i == 2) {
                                g.drawImage(info0, (midlet.width - info1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            } else if (i == 3) {
                                g.drawImage(exit0, (midlet.width - exit1.getWidth()) / 2, starty + gap + j * (strgap + displacing) + menutxtINCy, 0);
                            }
                        }
                        midlet.start = 0;

                        // Keeps the same 30 px row spacing as the other branches so tap mapping
                        // stays aligned.
                        j += 2;
                    }
                } else {
                    g.drawImage(help, 0, 0, 0);
                    g.drawImage(name, (midlet.width - name.getWidth()) / 2, (name.getHeight() / 2) - midlet.frm.nameDECY, 0);
                }

            }
        }      
}catch(Exception e){}
    }



    /**
     * Both continue_flag branches draw the same buttons: menuNo 1 labels them SELECT and EXIT,
     * menuNo 6 SELECT and BACK, and other values, including 2, draw none.
     */
    public void drawMenu1(Graphics g) {
        if (midlet.continue_flag) {
            if (midlet.menuNo == 1) {
                // The buttons are pinned to the lower corners at y = screen height.
                g.drawImage(selectbtn, 0, midlet.height, Graphics.BOTTOM | Graphics.LEFT);
                // The label is centred in the button: x = width / 2 - text width / 2, and y =
                // screen height - button height + button height / 2 - fontHGT / 2; a 20 px button
                // on a 320 px screen gives y = 300 + 10 - 5 = 305.
                SFont.drawString(g, "SELECT", (selectbtn.getWidth() / 2) - (SFont.stringWidth("SELECT", fontHGT) / 2), (midlet.height-selectbtn.getHeight() + ((selectbtn.getHeight() / 2) - (fontHGT / 2))), 0, fontHGT, 0);
                
                // The right button uses the same image, anchored at the bottom-right corner.
                g.drawImage(selectbtn, midlet.width, midlet.height, Graphics.BOTTOM | Graphics.RIGHT);
                SFont.drawString(g, "EXIT", midlet.width - (selectbtn.getWidth() / 2) - (SFont.stringWidth("EXIT", fontHGT) / 2), (midlet.height - selectbtn.getHeight() + ((selectbtn.getHeight() / 2) - (fontHGT / 2))), 0, fontHGT, 0);
            }
            if (midlet.menuNo == 6) {
                g.drawImage(selectbtn, 0, midlet.height, Graphics.BOTTOM | Graphics.LEFT);
                SFont.drawString(g, "SELECT", (selectbtn.getWidth() / 2) - (SFont.stringWidth("SELECT", fontHGT) / 2), (midlet.height-selectbtn.getHeight() + ((selectbtn.getHeight() / 2) - (fontHGT / 2))), 0, fontHGT, 0);
                
                g.drawImage(selectbtn, midlet.width, midlet.height, Graphics.BOTTOM | Graphics.RIGHT);
                SFont.drawString(g, "BACK", midlet.width - (selectbtn.getWidth() / 2) - (SFont.stringWidth("BACK", fontHGT) / 2), (midlet.height - selectbtn.getHeight() + ((selectbtn.getHeight() / 2) - (fontHGT / 2))), 0, fontHGT, 0);
            }
        } else {
            if (midlet.menuNo == 1) {
                //select
                g.drawImage(selectbtn, 0, midlet.height, Graphics.BOTTOM | Graphics.LEFT);
                SFont.drawString(g, "SELECT", (selectbtn.getWidth() / 2) - (SFont.stringWidth("SELECT", fontHGT) / 2), (midlet.height - selectbtn.getHeight() + ((selectbtn.getHeight()/2) - (fontHGT / 2))), 0, fontHGT, 0);

                //EXIT
                g.drawImage(selectbtn, midlet.width, midlet.height, Graphics.BOTTOM | Graphics.RIGHT);
                SFont.drawString(g, "EXIT",midlet.width - (selectbtn.getWidth() / 2) - (SFont.stringWidth("EXIT", fontHGT) / 2), (midlet.height - selectbtn.getHeight() + ((selectbtn.getHeight() / 2) - (fontHGT / 2))), 0, fontHGT, 0);
            }
            if (midlet.menuNo == 6 ) {
                //select
                g.drawImage(selectbtn, 0, midlet.height, Graphics.BOTTOM | Graphics.LEFT);
                SFont.drawString(g, "SELECT", (selectbtn.getWidth() / 2) - (SFont.stringWidth("SELECT", fontHGT) / 2), (midlet.height - selectbtn.getHeight() + ((selectbtn.getHeight() / 2) - (fontHGT / 2))), 0, fontHGT, 0);
                
                g.drawImage(selectbtn, midlet.width, midlet.height, Graphics.BOTTOM | Graphics.RIGHT);
                SFont.drawString(g, "BACK", midlet.width - (selectbtn.getWidth() / 2) - (SFont.stringWidth("BACK", fontHGT) / 2), (midlet.height - selectbtn.getHeight() + ((selectbtn.getHeight() / 2) - (fontHGT / 2))), 0, fontHGT, 0);
            }
        }
           


    }

    /**
     * Draws a scroll bar whose thumb offset is proportional to curstart over the scrollable item
     * count; nothing is drawn when all items fit (count <= maxdisplayableitems).
     */
    public void scrollBar(Graphics g, int scrollx, int scrollupy, int scrolldowny, int count, int maxdisplayableitems, int curstart, int curend, int currentselect, int height1) {
        try {
            int scrolldiff = scrolldowny - height1;
            int v = 0;
            int t = count - maxdisplayableitems;
            if (t > 0) {
                // Example: count 10, 5 visible, track 100 and thumb 20 give scrolldiff 80 and t =
                // 5, so curstart 2 puts the thumb at 80 * 2 / 5 = 32.
                v = (scrolldiff * curstart) / t;
                if (curend - currentselect < maxdisplayableitems) {
                    // When the window ends at the last item, the thumb snaps to the bottom of the
                    // track instead of the proportional offset.
                    if (curend == count - 1) {
                        v = scrolldiff;
                    }
                }
                g.setColor(0, 0, 0);
                g.fillRect(scrollx - 2, scrollupy, 6, scrolldowny);
                g.setColor(255, 255, 255);
                g.drawRect(scrollx - 2, scrollupy, 6, scrolldowny);
                g.fillRect(scrollx - 1, scrollupy + v + 1, 5, height1 - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares by reference; a command in neither slot is ignored, and if the same command sits in
     * both slots only the left one is cleared.
     */
    public void removeCommand(Command c) {
        if (c == leftcmd) {
            leftcmd = null;
        } else if (c == rightcmd) {
            rightcmd = null;
        }
    }

    /**
     * Slot 0 is the left command and any other value the right; a new command replaces whatever
     * was in that slot.
     */
    public void addCommand(Command c, int pos) {
        if (pos == 0) {
            leftcmd = c;
        } else {
            rightcmd = c;
        }
    }

    /**
     * Calls leave the listener unchanged; commands keep going to the parent given to the
     * constructor.
     */
    public void setCommandListener(CommandListener cls) {
    }

    /**
     * Fills the next free slot and grows count but does not repaint; the new row shows on the next
     * repaint from the running thread.
     */
    public void append(String label) {
        items[count] = new MenuItem();
        items[count].label = label;
        count++;
    }

    public void setTitle(String str) {
        title = str;
    }

    /**
     * Stores the label and its icon at items[count], like append(label).
     */
    public void append(String label, Image img) {
        // paint picks row images by index, not by label or icon; the label is read only for its
        // length.
        items[count] = new MenuItem();
        items[count].label = label;
        items[count].icon = img;
        count++;
    }

    public int getSelectedIndex() {
        return currentSelect;
    }

    /**
     * Stores the index as given, without wrapping or range limits.
     */
    public void setSelectedIndex(int i, boolean flag) {
        currentSelect = i;
    }

    public int size() {
        return count;
    }

    /**
     * Shifts each later entry down one slot over index i, then shrinks count and repaints; with
     * count 3, delete(0) copies items[1], items[2] and items[3] down. Indexes at or beyond count
     * are ignored, and currentSelect is not adjusted.
     */
    public void delete(int i) {
        if ((i < count) && (count > 0)) {
            int j;
            for (j = i; j < count; j++) {
                items[j] = items[j + 1];
            }
            count--;
            repaint();
        }
    }

    /**
     * Removes entries from the last to the first until count is 0, repainting each time; paint
     * then shows the No Data message.
     */
    public void deleteAll() {
        int size = count;
        for (int i = size - 1; i >= 0; i--) {
            delete(i);
        }
    }

    /**
     * One menu entry: the label string and an optional icon from append(label, img).
     */
    class MenuItem {

        public String label;
        public Image icon;
    }

    /**
     * Loads the images before resuming repaints so the first frame has them, swaps the playing
     * sound when midletsound is set, then sets the flag and wakes the waiting repaint thread.
     */
    public void showNotify() {
        loadImage();
        if (midlet.midletsound) {
            midlet.stopSound(1);
            midlet.playSound(2);
        }
        try {
            threadFlag1 = true;
            synchronized (this) {
                notify();
            }

        } catch (Exception e) {
        }
    }

    /**
     * Stops the sound, releases the images, then clears the flag; the repaint thread may finish
     * its current 100 ms wait and repaint once more before it parks, and that paint ends early in
     * its catch.
     */
    public void hideNotify() {
        try {
            midlet.stopSound(2);
        } catch (Exception e) {
        }
        nullImage();
        System.gc();
        try {
            threadFlag1 = false;

        } catch (Exception e) {
        }
    }

    /**
     * Repaints about ten times a second while shown; a notify from showNotify can end a wait
     * early. The loop exits only when main_thread1 is changed.
     */
    public void run() {
        Thread cur = Thread.currentThread();
        while (cur == main_thread1) {
            if (threadFlag1) {
                try {
                    synchronized (this) {
                        wait(100);
                    }
                } catch (Exception e) {
                }

                repaint();
            } else {
                // sleep until showNotify wakes the thread; the flag is checked again under the lock
                // so a notify sent since the check above is not lost
                try {
                    synchronized (this) {
                        if (!threadFlag1) {
                            wait();
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Draws portion of an image directly
     */
    private boolean clipImage(Graphics g, int x, int y, Image image, int srcX, int srcY, int w, int h) {
        boolean ok = true;
        try {

            // Limits drawing to the w x h box at (x, y) and shifts the image so source point
            // (srcX, srcY) lands at (x, y); with source 0, 0 the top-left 105 x 56 of menuboard is
            // shown.
            g.setClip(x, y, w, h);
            g.drawImage(image, x - srcX, y - srcY, 0);
            // Resets the clip to a fixed 240 x 320 area, not the canvas size; paint sets its own
            // clip afterwards where it needs one.
            g.setClip(0, 0, 240, 320);


        } catch (Exception e) {
            // Any exception from drawing, such as a null image, is reported through the false
            // return; paint ignores that result.
            ok = false;
        }
        return ok;
    }
}
