/*
 * Runs a game's menus, sound and saved sound setting on top of MIDP. startApp calls initialize and
 * then startMIDlet. Those build the game view, read back the saved sound flag, create the MIDI
 * players and show the welcome canvas. set(1) later builds one shared AMenu, and the menuNo field
 * decides which rows addToMenu puts into it. commandAction dispatches on the command and on menuNo
 * and the selected row, and the fields menuNo, index, continue_flag and midletsound carry the
 * state between these calls. The sound flag is stored as a one-byte boolean in record 1 of the
 * record store, and playSound and stopSound share the player array.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The constructor stores the single running instance in a static field so other classes can reach
 * it through getInstance.
 */
public class LiftMaster extends MIDlet implements CommandListener , Observer{

    /**
     * Name entry field created by playerName; the reset command handler reads its length.
     */
    TextField textfield;
    /**
     * Set by pauseApp. startApp reads it to choose between resuming and a first-time start, then
     * clears it.
     */
    public boolean midletPaused = false;
    public AgileBuddyView mAgileBuddyView;
    private Alert alertLanguage;
    /**
     * Chooses the rows of the shared menu: 1 is the main menu, 2 is sound ON/OFF and 6 is the info
     * menu. Values 3, 4 and 5 are set while the form shows the description, help and about text.
     */
    public int menuNo;
    /**
     * One form reused for help, about and description; each use sets its colors, title and message
     * again.
     */
    DataForm frm = new DataForm("INFORMATION", this);
    WelcomeCanvas welcome;
    public AMenu menu;
    /**
     * Text source read from the /Game.txt resource, queried with the keys "Help" and
     * "Description".
     */
    TextReader txt = new TextReader("/Game.txt");
    private Command backCommand;
    private Command cancelCommand;
    private Command exitCommand;
    private Command pauseCommand;
    private Command resumeCommand;
    private Command resetCommand;
    private Command okCommand;
    private Alert alert;
    private List listMenu;
    private Form formAbout;
    private StringItem stringItemHaveFun;
    private StringItem stringItemAuthor;
    private StringItem stringItemVersion;
    private Spacer spacer40;
    private Form formHelp;
    private StringItem strItemHelp;
    private Form formSettings;
    private Spacer spacer;
    private ChoiceGroup choiceLanguage;
    int size;
    /**
     * When true, the main menu starts with a CONTINUE row, which moves every other main row down
     * by one. This is why commandAction keeps two copies of the menu dispatch.
     */
    boolean continue_flag = false;
    boolean count_flag;
    boolean Load_flag;
    Form form1;
    /**
     * Logger
     */
    private static StringBuffer logger = new StringBuffer();
    /**
     * About text
     */
    public static final String[] aboutText = {"", "", "Examplesoft", "", "", "", "http://www.examplesoft.example",};
    /**
     * Large font
     */
    public static final Font largeFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
    /**
     * Medium font
     */
    public static final Font mediumFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    /**
     * Small font
     */
    public static final Font smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public TextField txtPlayerName;
    /**
     * Sound toggle. It is saved to the record store on each change and must be true for playSound
     * to do anything.
     */
    public boolean midletsound;
    public byte[] arr;
    public byte[] arr1;
    public boolean aboutflag;
    public int paramInt;
    /**
     * Resource names under /sound/. Sound number n uses entry n - 1, so playSound(2) plays
     * "1.mid".
     */
    String player_name[] = {"0.mid", "1.mid", "2.mid", "3.mid"};
    /**
     * One player slot per resource name. A slot is null until it is created and again after
     * stopSound closes it.
     */
    Player[] player = new Player[player_name.length];
    private int loopi;
    public boolean menuglage = true;
    /**
     * Selected menu row. set(1) uses it to restore the highlight when the main menu comes back.
     */
    int index; //selected menu index
    int optionSelector;
    int width;
    int height;
    short start = 32;//'SPACE';
    int LEFT_COMMAND;
    int RIGHT_COMMAND;
    int totalMenuItems = 34;
    public Display display;
    /**
     * Set in the constructor and returned by getInstance.
     */
    private static LiftMaster instance;
    /**
     * Set by set() to the window number minus one, so window 1 gives 0.
     */
    int curWindow;

    /**
     * Called only on the first startApp, before startMIDlet, so the game view exists before any
     * menu command can reach it.
     */
    public void initialize() {
         

        mAgileBuddyView = new AgileBuddyView(this);
    }

    public void startMIDlet() {
         
        // This local shadows the display field, but both come from Display.getDisplay(this), so
        // they refer to the same display.
        Display display = getDisplay();

        // The sound toggle's saved flag, record 1 of "Digeebird", is read back before the welcome
        // screen plays.
        try {
            RecordStore rs1 = RecordStore.openRecordStore("Digeebird", true);
            // getRecord(1) needs at least one record. On an empty store, or on any exception,
            // midletsound keeps the value it already had, which is false on a first run.
            if (rs1.getNumRecords() > 0) {
                midletsound = new DataInputStream(new ByteArrayInputStream(rs1.getRecord(1))).readBoolean();
            }
            rs1.closeRecordStore();
        } catch (Exception e) {
        }
        // The players are created before the welcome canvas appears, so they are ready before any
        // sound is requested.
        createSound();
        welcome = new WelcomeCanvas(this);
        // Puts the canvas into full-screen mode and records the fixed screen size.
        setScreen(welcome);
        display.setCurrent(welcome);
    }

    public void resumeMIDlet() {
         
    }

    public static void backLightOn() {
        
    }

    /**
     * With an alert, the alert is shown first and the given displayable becomes current once the
     * alert is dismissed. Without one, the displayable is shown at once.
     */
    public void switchDisplayable(Alert alert, Displayable displayable) {


        Display display = getDisplay();

        if (alert == null) {
            display.setCurrent(displayable);
        } else {
            display.setCurrent(alert, displayable);
        }
    }

    /**
     * Commands are told apart by object identity. The OK command and the menu's own select command
     * both run the menu dispatch, which first reads the selected row from the menu.
     */
    public void commandAction(javax.microedition.lcdui.Command command, Displayable displayable) {
        if (command == okCommand || command == menu.SELECT_COMMAND) {
            index = menu.getSelectedIndex();
            // With CONTINUE present the main rows are 0 continue, 1 new game, 2 sound and 3 info.
            // The else branch handles the same menus with each main row one lower.
            if (continue_flag) {
                switch (menuNo) {
                    case 1: //for select continue,new game,sound,information
                        switch (index) {
                            case 0: //to continue
                                // Sets the game view's mythread flag to true before showing it.
                                // The main-menu highlight is reset to the first row.
                                mAgileBuddyView.mythread = true;
                                display.setCurrent(mAgileBuddyView);
                                menu.setSelectedIndex(0, true);
                                index = 0;
                                break;
                            case 1: //to start new game
                                // Restarts the game view before showing it, so the old game state
                                // is not displayed.
                                mAgileBuddyView.restartGame();
                                display.setCurrent(mAgileBuddyView);
                                menu.setSelectedIndex(0, true);
                                index = 0;
                                break;
                            case 2: //to toggle sound
                                // The flag is flipped before it is written, so the stored record
                                // always holds the new value.
                                midletsound = !midletsound;
                                try {
                                    byte[] arr = null;
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    DataOutputStream dos = new DataOutputStream(baos);

                                    try {

                                        dos.writeBoolean(midletsound);
                                    } catch (Exception expe) {
                                    }
                                    // writeBoolean emits one byte, so arr holds a single byte for
                                    // the record.
                                    arr = baos.toByteArray();
                                    // the sound setting is kept in the first record
                                    RecordStore rs1 = RecordStore.openRecordStore("Digeebird", true);
                                    // The first save adds the record, which takes ID 1 in a new
                                    // store. Later saves overwrite ID 1, the same record
                                    // startMIDlet reads back.
                                    if (rs1.getNumRecords() == 0) {
                                        rs1.addRecord(arr, 0, arr.length);

                                    } else {
                                        rs1.setRecord(1, arr, 0, arr.length);

                                    }
                                    try {
                                        baos.flush();
                                        baos.close();
                                        rs1.closeRecordStore();
                                    } catch (Exception ipe) {
                                    }

                                    // Sound 2 maps to player slot 1. Turning sound off closes that
                                    // player, and playSound rebuilds it later.
                                    if (midletsound) {

                                        playSound(2);

                                    } else {
                                        stopSound(2);
                                    }

                                    // addToMenu rebuilds the main list, so the sound row's label
                                    // changes between SOUND ON and SOUND OFF.
                                    menu.setSelectedIndex(index, true);
                                    optionSelector = index;
                                    addToMenu();
                                } catch (RecordStoreException rse) {
                                    rse.printStackTrace();
                                }
                                break;

                            case 3: //to show information
                                // Switches the shared menu to the info rows HELP, ABOUT US and
                                // Score.
                                menuNo = 6;
                                menu.setSelectedIndex(0, true);
                                optionSelector = index;
                                addToMenu();
                                break;

                        } //end of menu switch
                        break; //end of menuNo 1
                    // ON/OFF list. Row 0 turns sound on and row 1 turns it off. Both return to the
                    // main menu with row 1 highlighted (0 + 1 for ON, 1 for OFF), and the choice
                    // is saved like the toggle.
                    case 2: //** Settings for sound.
                        try {
                            byte[] arr = null;
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            DataOutputStream dos = new DataOutputStream(baos);

                            try {

                                switch (index) {
                                    case 0:
                                        menu.setSelectedIndex(index + 1, true);
                                        optionSelector = index + 1;
                                        menuNo = 1;
                                        addToMenu();
                                        midletsound = true;
                                        dos.writeBoolean(true);
                                        break;

                                    case 1:
                                        menu.setSelectedIndex(index, true);
                                        optionSelector = index;
                                        menuNo = 1;
                                        addToMenu();
                                        midletsound = false;
                                        dos.writeBoolean(false);
                                        break;
                                }
                            } catch (Exception expe) {
                            }
                            // Same save steps as the sound toggle: add record 1 on an empty store,
                            // otherwise overwrite it.
                            arr = baos.toByteArray();
                            RecordStore rs1 = RecordStore.openRecordStore("Digeebird", true);
                            if (rs1.getNumRecords() == 0) {
                                rs1.addRecord(arr, 0, arr.length);

                            } else {
                                rs1.setRecord(1, arr, 0, arr.length);

                            }
                            try {
                                baos.flush();
                                baos.close();
                                rs1.closeRecordStore();
                            } catch (Exception ipe) {
                            }
                        } catch (RecordStoreException rse) {
                            rse.printStackTrace();
                        }
                        break;

                    // end of menuNo 2
                    case 6:  // for menu help, aboutus, descripton
                        // Each info row sets menuNo to 4, 5 or 3 to mark the form that is showing.
                        // It restyles the shared form, loads its text and shows it. Setting index
                        // to 3 makes the next set(1) highlight INFO in the main menu that has
                        // CONTINUE.
                        switch (index) {

                            case 0://to display help menu 
                                menuNo = 4;
                                frm.setBackgroundColor(16, 52, 68);
                                frm.setTitle("HELP", true);
                                frm.setForegroundColor(255, 255, 255);
                                frm.setMessage(txt.get("Help"));
                                frm.drawBack(true);
                                frm.draw_ok = false;
                                menu.setSelectedIndex(2, true);
                                display.setCurrent(frm);
                                index = 3;
                                break;
                            case 1:
                                menuNo = 5;
                                frm.setBackgroundColor(16, 52, 68);
                                frm.setTitle("ABOUT US", true);
                                frm.setForegroundColor(255, 255, 255);
                                frm.setMessage("Developed by:\rExamplesoft Games Company, Sampletown\rApplication Name:\rMonster Caves \rVersion:\r1.0");
                                frm.drawBack(true);
                                frm.draw_ok = false;
                                menu.setSelectedIndex(2, true);
                                display.setCurrent(frm);

                                index = 3;
                                break;

                            case 2: //to display description
                                menuNo = 3;
                                frm.setBackgroundColor(16, 52, 68);
                                frm.setTitle("Description", true);
                                frm.setForegroundColor(255, 255, 255);
                                frm.setMessage(txt.get("Description"));
                                frm.drawBack(true);
                                frm.draw_ok = false;
                                menu.setSelectedIndex(2, true);
                                display.setCurrent(frm);
                                index = 3;
                                break;
                        }
                        break; // end of menuNo 6 
                }
            } else {
                // Main menu without CONTINUE: row 0 new game, 1 sound, 2 info. The other menus
                // behave as in the branch above.
                switch (menuNo) {

                    case 1: //for menu when continue is not there.
                        switch (index) {
                            case 0: //to start new game
                                mAgileBuddyView.restartGame();
                                display.setCurrent(mAgileBuddyView);
                                menu.setSelectedIndex(0, true);
                                index = 0;
                                break;
                            case 1: //to toggle sound
                                midletsound = !midletsound;
                                try {
                                    byte[] arr = null;
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    DataOutputStream dos = new DataOutputStream(baos);

                                    try {

                                        dos.writeBoolean(midletsound);
                                    } catch (Exception expe) {
                                    }
                                    arr = baos.toByteArray();
                                    RecordStore rs1 = RecordStore.openRecordStore("Digeebird", true);
                                    if (rs1.getNumRecords() == 0) {
                                        rs1.addRecord(arr, 0, arr.length);

                                    } else {
                                        rs1.setRecord(1, arr, 0, arr.length);

                                    }
                                    try {
                                        baos.flush();
                                        baos.close();
                                        rs1.closeRecordStore();
                                    } catch (Exception ipe) {
                                    }

                                    if (midletsound) {

                                        playSound(2);
                                    } else {
                                        stopSound(2);
                                    }

                                    menu.setSelectedIndex(index, true);
                                    optionSelector = index;
                                    addToMenu();
                                } catch (RecordStoreException rse) {
                                    rse.printStackTrace();
                                }
                                break;

                            case 2: //to show information
                                menuNo = 6;
                                menu.setSelectedIndex(0, true);
                                optionSelector = index;
                                addToMenu();
                                break;



                        } //end of menu switch
                        break; //end of menuNo 1
                    case 2: //** Settings for sound.
                        try {
                            byte[] arr = null;
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            DataOutputStream dos = new DataOutputStream(baos);
                            try {
                                switch (index) {
                                    case 0:
                                        menu.setSelectedIndex(index + 1, true);
                                        optionSelector = index + 1;
                                        menuNo = 1;
                                        addToMenu();
                                        midletsound = true;
                                        dos.writeBoolean(true);
                                        break;

                                    case 1:
                                        menu.setSelectedIndex(index, true);
                                        optionSelector = index;
                                        menuNo = 1;
                                        addToMenu();
                                        midletsound = false;
                                        dos.writeBoolean(false);
                                        break;
                                }
                            } catch (Exception expe) {
                            }
                            arr = baos.toByteArray();
                            RecordStore rs1 = RecordStore.openRecordStore("Digeebird", true);
                            if (rs1.getNumRecords() == 0) {
                                rs1.addRecord(arr, 0, arr.length);

                            } else {
                                rs1.setRecord(1, arr, 0, arr.length);

                            }
                            try {
                                baos.flush();
                                baos.close();
                                rs1.closeRecordStore();
                            } catch (Exception ipe) {
                            }
                        } catch (RecordStoreException rse) {
                            rse.printStackTrace();
                        }
                        break;
// end of menuNo 2
                    case 6:
                        switch (index) {

                            case 0:
                                // Here index becomes 2, the INFO row of the main menu without
                                // CONTINUE, so set(1) highlights INFO when the user returns.
                                menu.setSelectedIndex(2, true);
                                menuNo = 4;
                                frm.setBackgroundColor(16, 52, 68);
                                frm.setTitle("HELP", true);
                                frm.setForegroundColor(255, 255, 255);
                                frm.setMessage(txt.get("Help"));
                                frm.drawBack(true);
                                frm.draw_ok = false;
                                display.setCurrent(frm);
                                index = 2;
                                break;
                            case 1:
                                menuNo = 5;
                                frm.setBackgroundColor(16, 52, 68);
                                frm.setTitle("ABOUT US", true);
                                frm.setForegroundColor(255, 255, 255);
                                frm.setMessage("Developed by:\rExamplesoft Games Company, Sampletown\rApplication Name:\rPlumber The Bumber \rVersion:\r1.0");
                                frm.drawBack(true);
                                frm.draw_ok = false;
                                menu.setSelectedIndex(2, true);
                                display.setCurrent(frm);
                                index = 2;
                                break;

                            case 2:
                                menuNo = 3;
                                frm.setBackgroundColor(16, 52, 68);
                                frm.setTitle("Description", true);
                                frm.setForegroundColor(255, 255, 255);
                                frm.setMessage(txt.get("Description"));
                                frm.drawBack(true);
                                frm.draw_ok = false;
                                menu.setSelectedIndex(2, true);
                                display.setCurrent(frm);
                                index = 2;
                                break;

                        }

                        break; //end of menuNo 6
                } // end of menuno switch.
            } // else of continue_flag
        } //end of ok condition 
        else if (command == exitCommand) {

            // destroyApp is empty here, so notifyDestroyed alone ends the MIDlet.
            destroyApp(true);
            notifyDestroyed();
        } // end of exit condition else
        else if (command == backCommand) {
            // Back rebuilds the main menu only from the main or info menus. For any other menuNo,
            // for example the ON/OFF list that also carries Back, it does nothing.
            if (menuNo == 1 || menuNo == 6) {
                set(1);
            }
        } // end of back condition
        else if (command == resetCommand) {
            // The reset command is the OK on the name form. It shows an alert when the name is
            // empty. The alert has no next screen, so when it is dismissed the display goes back
            // to the screen that was current before it. With a name, the caller holds the field
            // and the main menu comes back.
            if (textfield.getString().length() == 0) {

                alert = new Alert("sorry for intrruption", "please enter your name!", null, null);
                alert.setTimeout(Alert.FOREVER);
                display.setCurrent(alert);
            } else {
                set(1);
            }
        }
    }

    /**
     * Rebuilds the shared menu from menuNo. The list is cleared first, so any menuNo other than 1,
     * 2 or 6 leaves it empty. The commands and this listener are attached again on every rebuild.
     */
    public void addToMenu() {
        menu.deleteAll();
        if (menuNo == 1) {
            size = menu.size();
            menu.deleteAll();
            try {
                // CONTINUE goes first, which is what moves the other main rows down by one.
                if (continue_flag) {

                    menu.append("CONTINUE");
                }

                menu.append("NEW GAME");


                // The label names the action the row will perform: with sound on, the row offers
                // SOUND OFF.
                if (midletsound) { // for appending the sound option
                    menu.append("SOUND OFF");
                } else {
                    menu.append("SOUND ON");
                }

                menu.append("INFO");

                // Any exception from append or addCommand is swallowed, so the menu can be left
                // with only some of its rows.
                menu.addCommand(getOkCommand(), 0);
                menu.addCommand(getExitCommand(), 1);
                menu.setCommandListener(this);
            } catch (Exception e) {
            }
        } else if (menuNo == 2) {
            size = menu.size();
            menu.deleteAll();
            try {
                menu.append("ON");
                menu.append("OFF");
                menu.addCommand(getOkCommand(), 0);
                menu.addCommand(getBackCommand(), 1);
                menu.setCommandListener(this);
            } catch (Exception e) {
            }
        } else if (menuNo == 6) {

            size = menu.size();
            menu.deleteAll();
            try {
                menu.append("HELP");
                menu.append("ABOUT US");
                menu.append("Score");
                menu.addCommand(getOkCommand(), 0);
                menu.addCommand(getBackCommand(), 1);
                menu.setCommandListener(this);
            } catch (Exception e) {
            }


        }
    }

    /**
     * Always deletes row 0, since each delete moves the remaining rows up. With 4 rows it runs
     * delete(0) four times. The size is read once, before the loop.
     */
    public void deleteAll() {


        int size = menu.size();

        for (int i = 0; i < size; i++) {
            menu.delete(0);
        }

    }

    /**
     * Built once on first use, with its title and text taken from LocalizationSupport. Back
     * returns through commandAction.
     */
    public Form getFormHelp() {
        if (formHelp == null) {
            formHelp = new Form(LocalizationSupport.getMessage("MAIN_MENU_HELP"), new Item[]{getStrItemHelp()});
            formHelp.addCommand(getBackCommand());
            formHelp.setCommandListener(this);
        }

        return formHelp;
    }

    public StringItem getStrItemHelp() {
        if (strItemHelp == null) {
            strItemHelp = new StringItem("", LocalizationSupport.getMessage("HELP"));
        }

        return strItemHelp;
    }

    /**
     * Each command is created once and then reused, which commandAction needs because it compares
     * commands by identity.
     */
    public Command getOkCommand() {
        if (okCommand == null) {
            okCommand = new Command(LocalizationSupport.getMessage("COMMAND_OK"), Command.OK, 1);
        }

        return okCommand;
    }

    public Command getBackCommand() {
        if (backCommand == null) {
            backCommand = new Command(LocalizationSupport.getMessage("COMMAND_BACK"), Command.BACK, 0);
        }

        return backCommand;
    }

    public Command getExitCommand() {
        if (exitCommand == null) {
            exitCommand = new Command(LocalizationSupport.getMessage("COMMAND_EXIT"), Command.EXIT, 1);
        }

        return exitCommand;
    }

    /**
     * Has the same label and OK type as the OK command but is a separate object. commandAction can
     * therefore tell the name form's OK apart from the menu's OK.
     */
    public Command getResetCommand() {
        if (resetCommand == null) {
            resetCommand = new Command(LocalizationSupport.getMessage("COMMAND_OK"), Command.OK, 1);
        }

        return resetCommand;
    }

    /**
     * Builds the reset-scores alert once. The reset handler in commandAction assigns a new alert
     * to the same field, and after that this method returns that alert instead.
     */
    public Alert getAlert() {
        if (alert == null) {

            alert = new Alert(" !!! ", "Are you sure to reset the high scores?", null, null);
            alert.addCommand(getOkCommand());
            alert.setCommandListener(this);
            alert.setTimeout(Alert.FOREVER);
        }

        return alert;
    }

    /**
     * Uses a fixed width and height rather than the canvas's reported size, and stores the command
     * key codes for later key handling.
     */
    public void setScreen(Canvas mCanvas) {
        width = 128;
        height = 160;

        mCanvas.setFullScreenMode(true);

        LEFT_COMMAND = -6;

        RIGHT_COMMAND = -7;
    }

    public Display getDisplay() {
        return Display.getDisplay(this);
    }

    /**
     * With a null alert, switchDisplayable calls setCurrent(null) before the MIDlet is destroyed.
     */
    public void exitMIDlet() {

        switchDisplayable(null, null);
        destroyApp(true);
        notifyDestroyed();
    }

    /**
     * The display field is set here, and commandAction and playerName use it to change screens.
     */
    public LiftMaster() {
        SFont.initFont();
        instance = this;
        display = Display.getDisplay(this);
    }

    /**
     * Only window 1 is handled. The menu is created on the first call, reset to the main rows and
     * given back the row kept in index.
     */
    public void set(int window) {
         
        curWindow = window - 1;

        switch (window) {
            
            case 1:


                if (menu == null) {
                    menu = new AMenu(this, this, null, null);
                }
                menuNo = 1;
                addToMenu();
                menu.setSelectedIndex(index, true);



                // Shown only when another screen is current: showing the current menu again
                // would queue its own hideNotify, which drops its images.
                if (getDisplay().getCurrent() != menu) {
                    getDisplay().setCurrent(menu);
                }
                break;

                
           
        }
    }

    /**
     * On a first start it builds the game view and welcome screen. After a pause it calls the
     * empty resumeMIDlet, so all fields keep their state.
     */
    public void startApp() {
        if (midletPaused) {

            resumeMIDlet();

        } else {
            initialize();
            startMIDlet();
        }
        midletPaused = false;
    }

    public void pauseApp() {
        midletPaused = true;
    }

    public void destroyApp(boolean unconditional) {
        
    }

    /**
     * Builds a new name form on each call, shows it and returns its field at once. The field is
     * empty at that point, so callers read the name only after the reset command confirms it.
     */
    public TextField playerName() {
        try {

             
            form1 = new Form("Enter your name");
            form1.append("Enter Your Name ");
            // The name field takes up to 32 characters with no input constraint.
            textfield = new TextField("", "", 32, TextField.ANY);
            form1.append(textfield);
            form1.addCommand(getResetCommand());
            display.setCurrent(form1);
            form1.setCommandListener(this);
        } catch (Exception exception) {
        }
        return textfield;
    }

    public static LiftMaster getInstance() {
        return instance;
    }

    /**
     * Adds string to the log. Logs are used to store some informations about events happened in
     * application.
     *
     * @param logMessage
     *            string to log
     */
    public static void log(String logMessage) {
        // Each message is stored on its own line, ended by a newline.
        logger.append(logMessage).append('\n');
    }

    /**
     * Clears logs.
     */
    public static void clearLog() {
        // Replaces the buffer rather than clearing it in place.
        logger = new StringBuffer();
    }

    /**
     * Gets log contents.
     *
     * @return log in string
     */
    public static String getLogContents() {
        return logger.toString();
    }

    /**
     * A score that beats the lowest of the five rows takes its place in order, with its level in
     * the same row of maxlevel; the rows below move down and the last drops off.
     */
    public boolean notifyScore(int score, byte level) {
        // Example: highscores [50,40,30,20,10] and score 35. Rows 4 and 3 move down, the loop
        // stops at row 2 because 35 is not above 40, and the result is [50,40,35,30,20]. A score
        // equal to the lowest is rejected, and a score equal to a higher row goes below it. The
        // arrays need at least five entries.
        GameParam1 param = mAgileBuddyView.param;
        if (score <= param.highscores[4]) {
            return false;
        }
        int row = 4;
        for (; row > 0 && score > param.highscores[row - 1]; row--) {
            param.highscores[row] = param.highscores[row - 1];
            param.maxlevel[row] = param.maxlevel[row - 1];
        }
        param.highscores[row] = score;
        param.maxlevel[row] = level;
        param.saveParamsToDB();
        return true;
    }

    /**
     * Players are created but not realized. The loop stops at the first failure, and later slots
     * stay null until playSound creates them.
     */
    void createSound() {
        int i = 0;
        try {
            for (; i < player.length; i++) {

                player[i] = Manager.createPlayer(
                        new DataInputStream(getClass().getResourceAsStream("/sound/" + player_name[i])), "audio/midi");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Resets loopi, then deallocates, stops and closes the matching player. Any exception is
     * swallowed.
     */
    public void stopSound(int sound) {
        loopi = 0;
        int i = 0;
        try {
            for (; i < player.length; i++) {
                // Only the 1-based sound number is closed, and its slot is set to null so it
                // will be rebuilt. A number outside 1..4 matches no slot and does nothing.
                if ((sound - 1 == i) && (player[i] != null)) {
                    player[i].deallocate();
                    player[i].stop();
                    player[i].close();
                    player[i] = null;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing while sound is off. Other open players are deallocated and stopped but kept for
     * reuse. A missing player is created, realized and prefetched, and a player that is not
     * already started is set to loop forever and started; sound 4 plays once. A number outside 1
     * to 4 ends in an exception that is swallowed.
     */
    public void playSound(int sound) {
         
        if (midletsound) {
            try {
                for (int i = 0; i < player.length; i++) {
                    if ((sound - 1 != i) && (player[i] != null)) {
                        player[i].deallocate();
                        player[i].stop();
                    }
                }



                if (player[sound - 1] == null) {
                    player[sound - 1] = Manager.createPlayer(
                            new DataInputStream(getClass().getResourceAsStream("/sound/" + player_name[sound - 1])),
                            "audio/midi");
                    player[sound - 1].realize();
                    player[sound - 1].prefetch();
                }
                if (player[sound - 1].getState() != Player.STARTED) {
                    if (player[sound - 1] == null) {
                        player[sound - 1] = Manager.createPlayer(
                                new DataInputStream(getClass().getResourceAsStream("/sound/" + player_name[sound - 1])),
                                "audio/midi");
                    }
                    // Sound 4 keeps its default single play, and every other sound repeats until
                    // it is stopped.
                    if (sound != 4) {
                        player[sound - 1].setLoopCount(-1);
                    }
                    player[sound - 1].start();
                }
            } catch (Exception e) {
            }
        }
    }
}
