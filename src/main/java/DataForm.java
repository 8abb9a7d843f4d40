/*
 * Shows a full-screen text page (help, about or high-score table, chosen by midlet.menuNo) over a
 * background image. setMessage wraps a message into lineStr and paint draws it from startLine
 * downward. keyPressed and pointer drags move startLine one line at a time, and BACK returns to
 * the midlet's menu. Up and down arrow images appear when lines lie above or below the drawn
 * window. Images are loaded in showNotify and released in hideNotify, so paint expects showNotify
 * to have run first.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DataForm extends Canvas {

    String msg;
    String defaultStr = " ";
    /**
     * Wrapped lines from setMessage; it starts with five slots and checkLength grows it five at a
     * time.
     */
    String lineStr[] = { null, null, null, null, null };
    /**
     * customBackground keeps the image passed to setBackground so NullImage can restore it after
     * help.jpg is dropped; up, down and name are loaded in createImage.
     */
    Image background = null, up, down, name = null, customBackground = null;
    String title;
    LiftMaster midlet;
    int tmp_y;
    boolean draw_back, draw_next_or_ok, draw_ok, draw_title;
    /**
     * lineCount is the number of wrapped lines, startLine the first line drawn, endLine the count
     * from the last setMessage, and lineEnd the index just past the last line paint drew, which
     * keyPressed checks before scrolling down.
     */
    int lineCount, startLine, endLine, lineEnd;
    int curIndex;
    int width, height;
    int spaceHeight = 4;     // Space Betweeen two successive lines.
    int endCount;
    int backColor[] = { 255, 255, 255 };
    int foreColor[] = { 0, 0, 0 };
    Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
            Font.SIZE_SMALL);
    private Image aboutus = null;
    private boolean updwn = true;

    /**
     * Registers itself with the midlet and copies the screen size, which setMessage uses to find
     * the wrap width.
     */
    public DataForm(String msg, LiftMaster midlet) {
        this.midlet = midlet;
        midlet.setScreen(this);
        width = this.midlet.width;
        height = this.midlet.height;
        setFullScreenMode(true);
    }

    int rectRound1 = 20, rectRound2 = 20;

    int fontHGT = 10;

    int aboutusINC = 0;
    int helpstrX = 20;
    int nameDECY = 0;

    int rectX = 0, rectY = 60, rectWidth = 238, rectHeight = 220;

    int strHeight = 20;

    int currentYValue = 20;

    int rightButtonWidth = 90, buttonHeight = 20;

    int strback_x = 0, strback_y = 16;

    /**
     * Negative margin on the paint loop's bottom limit, so lines stop 10 pixels above the screen
     * bottom.
     */
    int view_str = -10;

    int up_x = 6, up_y = 20;

    /**
     * The negative down_y lifts the down arrow 25 pixels above the bottom edge.
     */
    int down_x = 6, down_y = -25, view_width = 2;

    int title_x = 7;

    int LevelXDEC = 20, ScoreXINC = 20;

    int scorenumGAPY = 20;

    int numscrX = 10;

    int numlvelX = 10;

    int x1, y1;
    /**
     * x1 and y1 hold the last pointer position; pointerDragged moves y1 after each scroll step so
     * the next step is measured from there.
     */
    boolean pressFlag;

    boolean dragFlag;

    public void setBackground(Image img) {
        background = customBackground = img;
    }

    public void setTitle(String title, boolean flag) {
        this.title = title;
        this.draw_title = flag;
    }

    public void drawBack(boolean flag) {
        this.draw_back = flag;
    }

    public void drawNextOrOk(boolean flag) {
        this.draw_next_or_ok = flag;
    }

    /**
     * Draws in order: background, optional BACK and NEXT labels, the text or table, then the
     * scroll arrows, so later items paint over earlier ones.
     */
    public void paint(Graphics g) {
        LiftMaster.backLightOn();
        int alignment = Graphics.TOP | Graphics.LEFT;
        int currentY = currentYValue;

        g.setFont(font);
        g.drawImage(background, 0, 0, alignment);

        if (draw_back) {
            // The button image is pinned to the lower right corner by the screen size.
            g.drawImage(midlet.menu.selectbtn, midlet.width, midlet.height, Graphics.BOTTOM | Graphics.RIGHT);
            SFont.drawString(g, "BACK", midlet.width - SFont.stringWidth("BACK", fontHGT),
                    midlet.height - (midlet.menu.selectbtn.getHeight()) + ((midlet.menu.selectbtn.getHeight() / 2) - (fontHGT / 2)),
                    0, fontHGT, 0);
        }

        if (draw_next_or_ok) {
            // midlet.start is set to 1 and used as the x position of the NEXT label.
            midlet.start=1;
            SFont.drawString(g, "NEXT", midlet.start,height - 5,
                    alignment, fontHGT, 0);
        }

        g.setFont(font);
        // With no lines, defaultStr is centred with the LCDUI font; with one line it is drawn with
        // SFont; two or more lines use the scrolling loop below.
        if (lineCount == 0) {
            g.setColor(foreColor[0], foreColor[1], foreColor[2]);
            g.drawString(defaultStr, (width - font
                    .stringWidth(defaultStr)) / 2, currentY + spaceHeight / 2,
                    alignment);
        } else if (lineCount == 1) {
           
            SFont.drawString(g, lineStr[0], (width - SFont
                    .stringWidth(lineStr[0], fontHGT)) / 2, currentY,
                    Graphics.TOP | Graphics.HCENTER, fontHGT, 0);
        } else {
         
            g.setColor(foreColor[0], foreColor[1], foreColor[2]);
            int i;
            // Draws while the next line's bottom stays above height + view_str. For example, with
            // height 320 and lines from y 20 in 20-pixel steps, the loop stops before y 300
            // because 300 + 20 is not below 310, so 14 lines fit.
            for (i = startLine; (i < lineCount)
                    && (currentY + strHeight < height + view_str); i++) {
                // About page: the image is reloaded and drawn centred, shifted by aboutusINC.
                // While aboutus is still null the arrows are suppressed, and a failed load only
                // skips the drawing.
                if (midlet.menuNo == 5) {
                    try {
                        if (aboutus == null) {
                            updwn = false;
                        }
                        aboutus = Image.createImage("/aboutus.png");
                        g.drawImage(aboutus, midlet.width / 2 ,(midlet.height/2)+aboutusINC, Graphics.VCENTER | Graphics.HCENTER);
                    } catch (Exception exe) {
                    }

                    SFont.stringWidth(lineStr[i], fontHGT);
                } else if (midlet.menuNo == 3) { // high score table
                    updwn = false;
                    for (i = 0; i < 5; i++) {

                    // The Score header starts one and a half header widths left of centre, and
                    // each score is shifted right by half its own width.
                    SFont.drawString(g, "Score", (midlet.width/2) -(SFont
                            .stringWidth("Score",fontHGT) ) -(SFont.stringWidth("Score",fontHGT)/2 )  , (midlet.height
                            / 2)-(name.getHeight() ), 0, fontHGT, 0);
                    // The Level header starts half its width right of centre; each level value is
                    // placed a further one and a half times its own width to the right.
                    SFont.drawString(g, "Level", (midlet.width/2) +(SFont
                            .stringWidth("Level",fontHGT)/2 ) , (midlet.height
                            / 2)-(name.getHeight() ), 0, fontHGT, 0);
                    
                        SFont.drawString(g,
                                ("" + midlet.mAgileBuddyView.param.highscores[i]), (midlet.width/2) -(SFont
                            .stringWidth("Score",fontHGT) ) -(SFont.stringWidth("Score",fontHGT)/2 ) +(SFont
                            .stringWidth("" + midlet.mAgileBuddyView.param.highscores[i],
                                    fontHGT)/2), (midlet.height/2)-(name.getHeight() )+ ((i + 1) * scorenumGAPY),
                                0, fontHGT, 0);

                        SFont.drawString(
                                g,
                                ("" + midlet.mAgileBuddyView.param.maxlevel[i]),
                                (midlet.width/2) +(SFont
                            .stringWidth("Level",fontHGT)/2 )+(SFont.stringWidth(""
                                            + midlet.mAgileBuddyView.param.maxlevel[i],
                                    fontHGT)/2 )+ (SFont.stringWidth(""
                                    + midlet.mAgileBuddyView.param.maxlevel[i],
                            fontHGT) ) , (midlet.height
                            / 2)-(name.getHeight() )+((i + 1) * scorenumGAPY) , 0, fontHGT,
                                0);
                    

                    }
                } else {
                    // Plain pages draw each line at helpstrX and allow the arrows.
                    updwn = true;
                    SFont.drawString(g, lineStr[i], helpstrX, currentY, alignment, fontHGT, 0);
                }
                currentY += strHeight;
                // The BACK button is drawn on each pass, with its text centred over the button
                // image: x = width - (button width / 2 + text width / 2).
                g.drawImage(midlet.menu.selectbtn,midlet.width,midlet.height,Graphics.BOTTOM | Graphics.RIGHT);
                SFont.drawString(g,"BACK",(midlet.width- ((midlet.menu.selectbtn.getWidth() / 2 ) + (SFont.stringWidth("BACK", fontHGT)/2) ) ) ,midlet.height -(midlet.menu.selectbtn.getHeight() ) + ((midlet.menu.selectbtn.getHeight()/2) - (fontHGT/2) ), 0,fontHGT, 0);
            }
            // Index just past the last drawn line; keyPressed compares it with endLine.
            lineEnd = i;
        }
        tmp_y = currentY;

        // Up shows when lines are scrolled off the top, down when some lines were not drawn. The
        // flag is then cleared, so a later paint shows arrows only if a branch sets it again.
        if (updwn) {
            if (startLine > 0) {
                g.drawImage(up, width - up.getWidth() - up_x, up_y, 0);
            }
            if (lineEnd < lineCount) {
                g.drawImage(down, width - down.getWidth() - down_x , height
                        - down.getHeight() +down_y, 0);
            }
            updwn = false;
        }

    }
    
    public void setBackgroundColor(int red, int green, int blue) {
        backColor[0] = red;
        backColor[1] = green;
        backColor[2] = blue;
    }

    public void setForegroundColor(int red, int green, int blue) {
        foreColor[0] = red;
        foreColor[1] = green;
        foreColor[2] = blue;
    }

    /**
     * A tap in the bottom-right rightButtonWidth × buttonHeight area acts as the right softkey; on
     * a 240×320 screen that is x ≥ 150 and y ≥ 300.
     */
    public void pointerPressed(int x, int y) {
        x1 = x;
        y1 = y;
        pressFlag = true;
        if (x1 >= width - rightButtonWidth && y1 >= (height - buttonHeight)) {
            keyPressed(midlet.RIGHT_COMMAND);
        }
    }

    /**
     * A vertical drag of more than 20 pixels scrolls one line, and the drag goes on from there.
     * Dragging up sends -2, which is mapped to DOWN, and dragging down sends -1, mapped to UP.
     * Both flag branches behave the same.
     */
    public void pointerDragged(int x, int y) {
        if (midlet.continue_flag || midlet.Load_flag) {
            if ((y1 - y) > 20) {
                pressFlag = false;
                keyPressed(-2);
                y1 = y;
            } else if ((y - y1) > 20) {
                pressFlag = false;
                keyPressed(-1);
                y1 = y;
            }
        } else {
            if ((y1 - y) > 20) {
                pressFlag = false;
                keyPressed(-2);
                y1 = y;
            } else if ((y - y1) > 20) {
                pressFlag = false;
                keyPressed(-1);
                y1 = y;
            }
        }

    }

    /**
     * Greedy word wrap: counter marks the start of the pending word, tempWidth is its width and
     * curWidth the width already on the line. The wrap width is the screen width less an "M" and
     * view_width, while characters are measured with SFont size 16.
     */
    public void setMessage(String msg) {
        int counter = 0;
        int tempWidth = 0;
        int curWidth = 0;
        int stdWidth = width - font.stringWidth("M") - view_width;
        startLine = 0;
        lineCount = 0;
        lineStr[lineCount] = "";
        // The trailing space makes the last word go through the space branch, so it is appended to
        // the final line.
        msg += " ";
        char strData[] = msg.toCharArray();
        boolean space = false;
        for (int i = 0; i < strData.length; i++) {
            tempWidth += SFont.charWidth(strData[i], 16);
            // A line break closes the current line with the pending text and starts an empty one.
            if ((strData[i] == '\r') || (strData[i] == '\n')) {
                lineStr[lineCount] += new String(strData, counter, i - counter);
                lineCount++;
                checkLength(lineCount);
                lineStr[lineCount] = "";
                curWidth = 0;
                tempWidth = 0;
                counter = i + 1;
            } else if (strData[i] == ' ') {
                lineStr[lineCount] += new String(strData, counter, i - counter)
                        + " ";
                tempWidth = 0;
                curWidth = SFont.stringWidth(lineStr[lineCount], 16);
                counter = i + 1;
                space = true;
                continue;
            } else if ((tempWidth + curWidth) > stdWidth) {
                if (space) {
                    lineCount++;
                    checkLength(lineCount);
                    lineStr[lineCount] = new String(strData, counter, i
                            - counter);
                    space = false;
                } else {
                    lineStr[lineCount] += new String(strData, counter, i
                            - counter);
                    lineCount++;
                    checkLength(lineCount);
                    lineStr[lineCount] = "";
                }
                tempWidth = SFont.charWidth(strData[i], 16);
                curWidth = SFont.stringWidth(lineStr[lineCount], 16);

                // counter becomes i, not i + 1, because character i has not been copied yet and
                // starts the next chunk.
                counter = i;
            }
        }

        // Turns the last line's index into a count; a message with no breaks gives lineCount 1.
        lineCount++;
        checkLength(lineCount);

        endLine = lineCount;
    }

    /**
     * Same wrap measured with SFont at fontHGT and a 30-pixel margin. It returns the lineStr array
     * itself, so slots past lineCount may still hold lines from an earlier message.
     */
    public String[] setMessage(String msg, int wd) {
        int counter = 0;
        int tempWidth = 0;
        int curWidth = 0;
        int stdWidth = width - SFont.stringWidth("M", fontHGT) - 30;
        startLine = 0;
        lineCount = 0;
        lineStr[lineCount] = "";
        msg += " ";
        char strData[] = msg.toCharArray();
        boolean space = false;
        for (int i = 0; i < strData.length; i++) {
            tempWidth += SFont.charWidth(strData[i], fontHGT);
            if ((strData[i] == '\r') || (strData[i] == '\n')) {
                lineStr[lineCount] += new String(strData, counter, i - counter);
                lineCount++;
                checkLength(lineCount);
                lineStr[lineCount] = "";
                curWidth = 0;
                tempWidth = 0;
                counter = i + 1;
            } else if (strData[i] == ' ') {
                lineStr[lineCount] += new String(strData, counter, i - counter)
                        + " ";
                tempWidth = 0;
                curWidth = SFont.stringWidth(lineStr[lineCount], fontHGT);
                counter = i + 1;
                space = true;
                continue;
            } else if ((tempWidth + curWidth) > stdWidth) {
                if (space) {
                    lineCount++;
                    checkLength(lineCount);
                    lineStr[lineCount] = new String(strData, counter, i
                            - counter);
                    space = false;
                } else {
                    lineStr[lineCount] += new String(strData, counter, i
                            - counter);
                    lineCount++;
                    checkLength(lineCount);
                    lineStr[lineCount] = "";
                }
                tempWidth = SFont.charWidth(strData[i], fontHGT);
                curWidth = SFont.stringWidth(lineStr[lineCount], fontHGT);
                counter = i;
            }
        }

        lineCount++;
        checkLength(lineCount);

        endLine = lineCount;
        return lineStr;
    }

    /**
     * Called after each lineCount increment and before writing lineStr[lineCount]. When the index
     * equals the length, the array grows by five, e.g. index 5 turns 5 slots into 10.
     */
    public void checkLength(int lineCount) {
        if (lineCount == lineStr.length) {
            String temp[] = new String[lineStr.length + 5];
            System.arraycopy(lineStr, 0, temp, 0, lineStr.length);
            lineStr = temp;
            System.gc();
        }
    }

    /**
     * DOWN scrolls only while some line was not drawn on the last paint, and UP only while
     * startLine > 0. Each key ends with a repaint.
     */
    public void keyPressed(int code) {
        if (getGameAction(code) == DOWN) {
            if (endLine > lineEnd) {
                startLine++;
            }
        } else if (getGameAction(code) == UP) {
            if (startLine > 0) {
                startLine--;
            }
        } else if (code == midlet.RIGHT_COMMAND && draw_back) {
            if (midlet.menuNo == 4) {
                midlet.menuNo = 6;
                midlet.menu.setSelectedIndex(0, true);
            }
            if (midlet.menuNo == 5) {
                midlet.menuNo = 6;
                midlet.menu.setSelectedIndex(1, true);
            }
            if (midlet.menuNo == 3) {
                midlet.menuNo = 6;
                midlet.menu.setSelectedIndex(2, true);
            }
            midlet.addToMenu();

            midlet.display.setCurrent(midlet.menu);
        }

        repaint();
    }

    /**
     * Returns the index of the first space, or -1 if there is none or msg is empty.
     */
    int getIndex(String msg) {
        for (int i = 0; i < msg.length(); i++)
            if (msg.charAt(i) == ' ')
                return i;
        return -1;
    }

    public void showNotify() {
       
        createImage();
    }

    /**
     * Releases the images when the canvas leaves the screen; showNotify reloads them.
     */
    public void hideNotify() {
        NullImage();
        System.gc();
    }

    public void NullImage() {
        // A background given to setBackground stays; help.jpg is dropped.
        background = customBackground;
        name = null;
        up = null;
        down = null;
    }

    /**
     * up and down are reloaded on each show; help.jpg and name.png only when missing. Any load
     * failure ends the attempt, leaving later images unloaded.
     */
    public void createImage() {
        try {
         
            up = Image.createImage("/up.png");
            down = Image.createImage("/down.png");
            if (background == null)
                background = Image.createImage("/help.jpg");
            if (name == null)
                name = Image.createImage("/name.png");
        } catch (Exception e) {
        }
    }
}
