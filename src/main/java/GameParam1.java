/*
 * Holds game settings, progress and high scores, and keeps them in the record store "Divas".
 * Record 1 holds the sound flag, record 2 the vibration flag, record 3 a packed block of scores
 * and levels, and record 4 the locki flags. saveParamsToDB appends records while the store has
 * fewer than three and overwrites them by ID after that. readParamsFromDB decodes those records
 * back into the fields, and on a near-empty store it writes defaults first. Exceptions are
 * swallowed throughout, so a failed step leaves fields as they were.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

class GameParam1 {
    AgileBuddyView can;
    public boolean soundoff, vibrationoff;
    public int maxscore = 0, maxlevel1 = 0;
    public boolean ispaused, isResumable;
    public boolean levelwait = false, nxt = false;
    public int delay, grace, line_complete;
    public boolean form_arrow;
    boolean  game_over, level_comp,
              congrats, gateopenflag,  oppdir,
            startplay, lifelost, doubleflag, endAnim;
    byte gridArray[][];
    /**
     * Fourteen flags saved as record 4; getBoolData falls back to true for each one it cannot
     * read.
     */
    boolean locki[] = { false, false, false, false, false, false, false,
            false, false, false, false, false, false, false };
    byte levelNo, life, strikerX, strikerY, windowX,endAnimno;
    byte ano, counter;
    byte tmpR, tmpC, doubleX, doubleY;
    short oppX, oppY,windowY,time;
    public String[] name;
    public int highscores[];
    public int[] maxlevel ;
    boolean dbFlag;

    public GameParam1(AgileBuddyView can) {
        this.can = can;
    }

    public int getScore() {
        return maxscore;
    }

    /**
     * Returns maxscore, the same value as getScore.
     */
    public int getHighScore() {
        return maxscore;
    }

    /**
     * Layout: int maxscore, int maxlevel1, byte levelNo, then five ints of highscores and five of
     * maxlevel, 49 bytes in all. Both arrays need at least five entries; on any failure null is
     * returned.
     */
    byte[] compressToByte() {
        byte[] arr = null;
        ByteArrayOutputStream out1 = null;
        DataOutputStream out = null;
        try {
            out1 = new ByteArrayOutputStream();
            out = new DataOutputStream(out1);
            out.writeInt(maxscore);
            out.writeInt(maxlevel1);
            out.writeByte(levelNo);
            
            for (int i = 0; i<5; i++)
                out.writeInt(highscores[i]);
            
            for (int i = 0; i<5; i++)
                out.writeInt(maxlevel[i]);

            arr = out1.toByteArray();
            
        } catch (Exception e) {

        } finally {
            try {
                out.close();
            } catch (Exception e) {

            }
            try {
                out1.close();
            } catch (Exception e) {

            }
        }
        return arr;

    }

    /**
     * Reads the fields in the same order compressToByte writes them. The new arrays have ten
     * slots, of which only the first five are filled. A short record stops reading part-way,
     * keeping the values read so far.
     */
    void expandToVars(byte[] arr) {
        DataInputStream in = null;
        try {
            in = new DataInputStream(new ByteArrayInputStream(arr));
            maxscore = in.readInt();
            maxlevel1 = in.readInt();
            
            levelNo = in.readByte();

            highscores = new int[10];
            for (int i = 0; i<5; i++)
                 this.highscores[i] = in.readInt();
            
            maxlevel = new int[10];
            for (int i = 0; i<5; i++)
                maxlevel[i] = in.readInt();
          
        } catch (Exception e) {
        } finally {
            try {
                in.close();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Appends when dbFlag is set, which in an empty store gets IDs 1, 2, 3 in call order.
     * Otherwise it overwrites record id.
     */
    private void insertData(RecordStore db, byte[] arr, int id) {
        try {
            if (dbFlag) {
                db.addRecord(arr, 0, arr.length);
            } else {
                db.setRecord(id, arr, 0, arr.length);
            }
        } catch (RecordStoreNotFoundException r_notFnd) {

        } catch (Exception e) {

        }
    }

    /**
     * Writes one byte per flag and appends or overwrites by the same dbFlag rule as insertData.
     */
    public void setBoolData(RecordStore recStore,
            boolean[] arr,
            int len,
            int RecID) {
        try {

            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            DataOutputStream writer = new DataOutputStream(bytestream);

            for (int i = 0; i < len; i++) {
                writer.writeBoolean(arr[i]);
            }

            byte outputRecord[] = bytestream.toByteArray();

            if (dbFlag) {
                recStore.addRecord(outputRecord, 0, outputRecord.length);
            } else {
                recStore.setRecord(RecID, outputRecord, 0, outputRecord
                        .length);
            }
        } catch (Exception e) {

        }

    }

    public boolean[] getBoolData(RecordStore recStore,
             int len, int RecID) {

        // Defaults are all true, so a missing or short record leaves the unread flags true.
        boolean values[] = {true, true, true,true, true, true, true,true, true, true,true, true, true,true,};
        try {
            byte[] rec = recStore.getRecord(RecID);

            ByteArrayInputStream stream = new ByteArrayInputStream(rec);
            DataInputStream reader = new DataInputStream(stream);

            for (int i = 0; i < len; i++) {
                values[i] = reader.readBoolean();
            }
            reader.close();
            stream.close();
        } catch (Exception e) {

        }
        return values;
    }

    /**
     * Shared static handle, opened and closed inside getGallary.
     */
    static RecordStore recStore;

    /**
     * Opens or creates the named store and reads the first boolean of record RecID only when it
     * has more than 22 records; otherwise it returns false.
     */
    public static boolean getGallary(String recordStoreName, int RecID){
        boolean result = false;
        try{
                recStore = RecordStore.openRecordStore(recordStoreName, 
                                              true); 
                if (recStore.getNumRecords() > 22) {
                    byte[] rec = recStore.getRecord(RecID);

                    ByteArrayInputStream stream = new ByteArrayInputStream(rec);
                    DataInputStream reader = new DataInputStream(stream);
                    result = reader.readBoolean();


                    reader.close();
                    stream.close();
                }
                recStore.closeRecordStore();

     } catch (Exception e) {

    }
    return result;
        
    }
    
    public void saveSettings(){
        saveParamsToDB(false);
    }
    public void saveParamsToDB() {
        saveParamsToDB(true);
    }

    public void saveParamsToDB(boolean hole) {
        byte[] arr = new byte[1];
        try {
            RecordStore db = RecordStore.openRecordStore("Divas", true);

            int count = db.getNumRecords();

            // Fewer than three records counts as a first save, so records are appended rather than
            // overwritten.
            if (count < 3) {
                dbFlag = true;
            } else {
                dbFlag = false;
            }

            // Stored as 1 when sound is on, which is the inverse of soundoff.
            if (!soundoff) {
                arr[0] = 1;
            } else {
                arr[0] = 0;
            }
            insertData(db, arr, 1);
            if (!vibrationoff) {
                arr[0] = 1;
            } else {
                arr[0] = 0;
            }
            insertData(db, arr, 2);

            // saveSettings passes false, so only the two flags and locki are written and record 3
            // is left alone.
            if (hole) {
                insertData(db, compressToByte(), 3);
            }

            setBoolData(db, locki, locki.length, 4);

            db.closeRecordStore();

        } catch (Exception e) {

        }
    }

    public void readParamsFromDB() {
        try {
            RecordStore db = RecordStore.openRecordStore("Divas", true);
            int count = db.getNumRecords();
            if (count < 3) {
                // If no data is present in datamodel of database.
                // Initiating the data to some default values for first run
                db.closeRecordStore();
                initParam();

                // The no-argument save passes true, so all four records are written.
                saveParamsToDB(); // Inserting the initial data to database
                return;
            }

            byte[] arr = db.getRecord(1);
            // Only 1 means on; any other byte turns sound off.
            if (arr[0] == 1) {
                soundoff = false;
            } else {
                soundoff = true;
            }
            arr = db.getRecord(2);
            if (arr[0] == 1) {
                vibrationoff = false;
            } else {
                vibrationoff = true;
            }

            arr = db.getRecord(3);
            expandToVars(arr);

            locki = getBoolData(db, locki.length, 4);

            db.closeRecordStore();
        } catch (Exception e) {
        }
    }

    public void defaultParam() {
        ispaused = true;
    }

    /**
     * First-run defaults: high scores 50 down to 10 and level 1 in each slot. maxlevel1, levelNo
     * and locki keep their current values.
     */
    public void initParam() {
        defaultParam();
        isResumable = false;
        maxscore = 0;
        
        soundoff = false;
        vibrationoff = false;
        highscores = new int[5];
        maxlevel = new int[5];
        
        maxlevel[0] = 1;
        maxlevel[1] = 1;
        maxlevel[2] = 1;
        maxlevel[3] = 1;
        maxlevel[4] = 1;
        highscores[0] = 50;
        highscores[1] = 40;
        highscores[2] = 30;
        highscores[3] = 20;
        highscores[4] = 10;

    }

    public void setLevel(int level) {
        ispaused = true;
    }
}
