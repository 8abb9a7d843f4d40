/*
 * Renders text from bitmap font strips, where each glyph is a range of pixel columns in a PNG
 * image. Static width tables give each glyph's pixel width, and initFont turns them into running x
 * offsets and loads the strip images, so it must run before any drawing. drawString turns
 * alignment anchors into a top-left position using stringWidth, drawString1 walks the characters
 * and advances the pen by what drawChar returns, and drawChar clips to one glyph cell and paints
 * the shifted strip. All state is static and shared, including the Graphics clip, which
 * drawString1 resets after each string.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SFont {
  
  final static int SMALL_BLACK = 0;
  final static int SMALL_WHITE = 1;
  final static int BIG_GREEN = 2;
  final static int BIG_RED = 3;
  final static int BIG_WHITE = 4;
  
  // Glyph widths for the uppercase-only fonts ('A'..'Z')
  static byte wd_22[] = {
    0x0C, 0x0A, 0x09, 0x0B, 0x08, 0x0A, 0x0B, 0x0A, 
    0x06, 0x09, 0x0A, 0x08, 0x0D, 0x0D, 0x0B, 0x0A, 
    0x0B, 0x09, 0x09, 0x09, 0x0B, 0x0C, 0x0F, 0x0B,
    0x0B, 0x0C
  }; 
  
  static byte wd_20[] = {
    0x0E, 0x0C, 0x0B, 0x0E, 0x0A, 0x0A, 0x0D, 0x0C,
    0x07, 0x0A, 0x0C, 0x09, 0x0F, 0x0F, 0x0D, 0x0B, 
    0x0E, 0x0A, 0x0A, 0x0B, 0x0C, 0x0E, 0x13, 0x0D, 
    0x0C, 0x0E
  }; 
  
 
    static byte wd_18[] = {
    0x12, 0x0F, 0x0E, 0x12, 0x0D, 0x0D, 0x11, 0x0F, 
    0x09, 0x0D, 0x0F, 0x0C, 0x13, 
    0x13, 0x11, 0x0E, 0x12, 0x0D, 
    0x0D, 0x0E, 0x10, 0x12, 0x18, 
    0x10, 0x10, 0x12
  };
  
  // Glyph widths for the full printable fonts ('!'..'~')
  static byte wd_16[] = {
    0x04, 0x08, 0x09, 0x09, 0x10, 0x0C, 0x04, 
    0x05, 0x05, 0x06, 0x09, 0x04, 0x05, 0x04, 
    0x05, 0x09, 0x09, 0x09, 0x09, 0x09, 0x09, 
    0x09, 0x09, 0x09, 0x09, 0x06, 0x06, 0x09,
    0x09, 0x09, 0x0A, 0x10, 0x0B, 0x0C,
    0x0C, 0x0C, 0x0B, 0x0A, 0x0C, 0x0C, 
    0x04, 0x09, 0x0C, 0x0A, 0x0D, 0x0C, 
    0x0C, 0x0B, 0x0C, 0x0C, 0x0B, 0x0A,
    0x0C, 0x0C, 0x0F, 0x0B, 0x0B, 0x09, 
    0x05, 0x05, 0x05, 0x09, 0x0A, 0x05,
    0x09, 0x0A, 0x09, 0x0A, 0x09, 0x06, 
    0x0A, 0x0A, 0x03, 0x04, 0x09, 0x04, 
    0x0E, 0x0A, 0x0A, 0x0A, 0x0A, 0x07,
    0x09, 0x05, 0x0A, 0x09, 0x0D, 0x09,
    0x09, 0x09, 0x06, 0x04, 0x06, 0x09
  }; 
  
   /**
    * Heights 14, 12 and 10 use the same '!'..'~' layout as wd_16 and are indexed by ch - '!'.
    */
   static byte wd_14[] = {
    0x04, 0x07, 0x08, 0x08, 0x0A, 0x0A, 0x03,
    0x05, 0x05, 0x05, 0x08, 0x04, 0x05, 0x04,
    0x05, 0x08, 0x08, 0x08, 0x08, 0x08, 0x08,
    0x08, 0x08, 0x08, 0x08, 0x04, 0x04, 0x08,
    0x08, 0x08, 0x09, 0x0E, 0x09, 0x0A, 0x0A,
    0x0A, 0x09, 0x09, 0x0B, 0x0A, 0x04, 0x08,
    0x0A, 0x08, 0x0D, 0x0A, 0x0B, 0x09, 0x0B,
    0x0A, 0x09, 0x08, 0x0A, 0x09, 0x0D, 0x09,
    0x0A, 0x09, 0x05, 0x05, 0x05, 0x08, 0x09,
    0x05, 0x08, 0x09, 0x08, 0x09, 0x09, 0x05,
    0x09, 0x09, 0x04, 0x04, 0x08, 0x04, 0x0C,
    0x09, 0x09, 0x09, 0x09, 0x07, 0x08, 0x05,
    0x09, 0x09, 0x0B, 0x08, 0x07, 0x07, 0x05,
    0x03, 0x05, 0x08
    
  }; 
  
  static byte wd_12[] =  {
    0x03, 0x06, 0x08, 0x06, 0x09, 0x09,
    0x03, 0x04, 0x05, 0x04, 0x07, 0x03,
    0x04, 0x04, 0x04, 0x07, 0x06, 0x07,
    0x07, 0x07, 0x07, 0x07, 0x07, 0x07,
    0x07, 0x07, 0x03, 0x03, 0x07, 0x07,
    0x07, 0x07, 0x0C, 0x08, 0x08, 0x08,
    0x08, 0x07, 0x06, 0x08, 0x08, 0x03,
    0x07, 0x08, 0x07, 0x0A, 0x08, 0x09,
    0x08, 0x09, 0x09, 0x08, 0x07, 0x08,
    0x0A, 0x0C, 0x08, 0x09, 0x07, 0x04,
    0x04, 0x04, 0x07, 0x08, 0x04, 0x07,
    0x07, 0x07, 0x07, 0x07, 0x05, 0x07,
    0x07, 0x03, 0x04, 0x07, 0x03, 0x0B,
    0x07, 0x07, 0x07, 0x07, 0x05, 0x07,
    0x05, 0x07, 0x08, 0x0A, 0x07, 0x08,
    0x06, 0x06, 0x02, 0x06, 0x07};
  
   static byte wd_10[] = {
    0x03, 0x05, 0x07, 0x06, 0x09, 0x07,
    0x02, 0x03, 0x03, 0x04, 0x06, 0x03, 
    0x03, 0x02, 0x04, 0x06, 0x04, 0x06,
    0x06, 0x06, 0x06, 0x06, 0x06, 0x06,
    0x06, 0x06, 0x02, 0x02, 0x06, 0x06,
    0x06, 0x06, 0x0B, 0x08, 0x06, 0x06,
    0x06, 0x06, 0x05, 0x07, 0x06, 0x02,
    0x05, 0x06, 0x05, 0x08, 0x06, 0x07,
    0x06, 0x07, 0x06, 0x06, 0x06, 0x06,
    0x08, 0x09, 0x07, 0x06, 0x05, 0x03,
    0x04, 0x03, 0x05, 0x07, 0x03, 0x06,
    0x06, 0x06, 0x06, 0x06, 0x04, 0x06,
    0x06, 0x02, 0x04, 0x05, 0x02, 0x08,
    0x06, 0x06, 0x06, 0x06, 0x04, 0x06,
    0x04, 0x06, 0x07, 0x0A, 0x06, 0x06,
    0x05, 0x04, 0x03, 0x05, 0x08
    };
  
    static byte wd_8[];
    static byte wd_9[];

  	static int counter1 = 0;
	static int counter2 = 0;

  // Horizontal offsets of each glyph inside the font strip image
  static short pos_8[];
  static short pos_9[];
  static short pos_10[];
  static short pos_12[];
  static short pos_14[];
  static short pos_16[];
  static short pos_18[];
  static short pos_20[];
  static short pos_22[];

  /**
   * initFont creates the red, white and green arrays with six slots each and fills only slot 2;
   * the height-9 branch of drawChar reads slot 0 of the white or black array.
   */
  static Image font_image_b[];
  static Image font_image_w[];
  static Image font_image_r[];
  static Image font_image_g[];

  static int current_font = 0;
  static int SPACE_WIDTH = 4;
  static int TAB_WIDTH = 8;
  static int HCENTER = 1;
  static boolean whiteFlag = false;  

  /**
   * Builds one offset table per width table and loads the three colour strips; each failure is
   * printed and does not stop the later steps.
   */
  public static void initFont() {
    
   
    // Each offset table has one slot per width entry, so both are indexed by the same character
    // offset.
    pos_10 = new short[wd_10.length];
    pos_12 = new short[wd_12.length];
    pos_14 = new short[wd_14.length];
    pos_16 = new short[wd_16.length];
    pos_18 = new short[wd_18.length];
    pos_20 = new short[wd_20.length];
    pos_22 = new short[wd_22.length];
    
   
    pos_10[0] = 0;
    pos_12[0] = 0;
    pos_14[0] = 0;
    pos_16[0] = 0;
    pos_18[0] = 0;
    pos_20[0] = 0;
    pos_22[0] = 0;
    
    
    try {
    
      // pos[i] is the sum of all widths before glyph i, which is that glyph's left edge in its
      // strip; for wd_22, 'A' is 12 wide and 'B' 10, so pos_22 begins 0, 12, 22.
      for (int i = 1; i < wd_10.length; i++) {
	pos_10[i] = (short)(pos_10[i-1] + wd_10[i-1]);
      }
      
      for (int i = 1; i < wd_12.length; i++) {
	pos_12[i] = (short)(pos_12[i-1] + wd_12[i-1]);
      }
      
      for (int i = 1; i < wd_14.length; i++) {
	pos_14[i] = (short)(pos_14[i-1] + wd_14[i-1]);
      }
      
      for (int i = 1; i < wd_16.length; i++) {
	pos_16[i] = (short)(pos_16[i-1] + wd_16[i-1]);
      }

      for (int i = 1; i < wd_18.length; i++) {
	pos_18[i] = (short)(pos_18[i-1] + wd_18[i-1]);
      }
      
      for (int i = 1; i < wd_20.length; i++) {
	pos_20[i] = (short)(pos_20[i-1] + wd_20[i-1]);
      }
      
      for (int i = 1; i < wd_22.length; i++) {
	pos_22[i] = (short)(pos_22[i-1] + wd_22[i-1]);
      }
    
    } 
    catch(Exception e) {
      e.printStackTrace();
    
    }
   
    
    // A failed load is printed and leaves slot 2 of that colour null.
    try {
    	font_image_r = new Image[6];
        // The red and green strips hold the uppercase fonts, heights 18 to 22, in slot 2.
        font_image_r[2] = Image.createImage("/r1.png");
      
    } catch(Exception e) {
      e.printStackTrace();
    }
    
    try {
    	font_image_w = new Image[6];
        // drawChar uses this white strip for every height from 10 to 16, whatever fontno is.
        font_image_w[2] = Image.createImage("/w1.png");
      
    } catch(Exception e) {
      e.printStackTrace();
    }
    
    try {
    	font_image_g = new Image[6];
        font_image_g[2] = Image.createImage("/g1.png");
      
    } catch(Exception e) {
      e.printStackTrace();
    }
    
  }

  /**
   * Returns a fixed 10 for every font and height; it does not consult the tables.
   */
  static int getHeight() {
    return 10;
  }

  /**
   * Heights 18, 20 and 22 index by ch - 'A', so only 'A'..'Z' fall inside their 26-entry tables.
   * Space gives SPACE_WIDTH, tab gives TAB_WIDTH, and any other character, or a height not listed,
   * gives 0.
   */
  static int charWidth(char ch, int height) {
	  
	  if(ch > ' ' && ch < 127) {
	    switch(height) {
	    case 9: return wd_9[ch -'A'];
	    case 10: return wd_10[ch -'!'];
	    case 12: return wd_12[ch -'!'];
	    case 14: return wd_14[ch -'!'];
	    case 16: return wd_16[ch -'!'];
	    case 18: return wd_18[ch -'A'];
	    case 20: return wd_20[ch -'A'];
	    case 22: return wd_22[ch -'A'];
	    }
	  }
	  else {
	    if(ch == ' ')
	      return SPACE_WIDTH;
	    else if(ch == '\t') 
	      return TAB_WIDTH;
	  }
	  
	  return 0;
	}
  
  /**
   * Sums charWidth over the string, so "AB" at height 22 measures 12 + 10 = 22 pixels; a null
   * string throws.
   */
  static int stringWidth(String str, int height) {
    int wd = 0;
    
    int len = str.length();
    
    for(int i = 0; i < len; i++)
      wd += charWidth(str.charAt(i), height);
    
    return wd;
  }
  

  /**
   * Turns Graphics anchor bits into a top-left origin and then calls drawString1. When several
   * bits are set, LEFT wins over RIGHT and RIGHT over HCENTER, and TOP wins over BOTTOM and BOTTOM
   * over VCENTER. BASELINE alone, or no bits at all, leaves the point unchanged.
   */
  static void drawString(Graphics g, String str, int x, int y, int align, int height, int fontno) 
  {
    
	  int halign = 0, valign = 0;
	  
	  if((align & Graphics.LEFT) != 0)
	    halign = 1;
	  else if((align & Graphics.RIGHT) != 0)
	    halign = 2;
	  else if((align & Graphics.HCENTER) != 0)
	    halign = 3;
	  
	  if((align & Graphics.TOP) != 0)
	    valign = 1;
	  else if((align & Graphics.BOTTOM) != 0)
	    valign = 2;
	  else if((align & Graphics.VCENTER) != 0)
	    valign = 3;
	  
	  switch(halign) {
	    
	  // RIGHT moves the start left by the full width, and HCENTER by half of it, rounded toward
	  // zero. Centring "AB" at height 22 on x = 100 subtracts 22 / 2 = 11, so drawing starts at
	  // 89.
	  case 2: x -= stringWidth(str, height);
	    break;
	    
	  case 3: x -= stringWidth(str, height)/2;
	    break;
	  }
	 
	  switch(valign) {
	    
	  // Vertical shifts use the height argument itself, which for heights 20 and 22 differs from
	  // the 14-row clip that drawChar applies.
	  case 2: y -= height;
	    break;
	    
	  case 3: y -= height/2;
	    break;
	  }

	  drawString1(g, str, x, y, height,fontno);
	}

  	/**
  	 * Draws from a top-left origin with no alignment; glyphs sit edge to edge because each
  	 * drawChar return value is added straight to curx.
  	 */
  	public static void drawString1(Graphics g, String str, int x, int y, int height, int fontno) 
  	{
	    int curx = x;
	    
	    int len = str.length();
	    
	    for(int i = 0; i < len; i++)
	      curx += drawChar(g, str.charAt(i),curx,y, height, fontno);
	    
	    // drawChar leaves the clip narrowed to the last glyph cell, so it is reset to a fixed 360
	    // by 640 rectangle; any clip the caller had set before is not restored.
	    g.setClip(0,0,360,640);
	}
  

  // Draws one glyph by clipping to its cell and shifting the font strip image; returns its width
  static int drawChar(Graphics g, char ch, int x, int y, int height, int fontno) 
  {
    
	  // Only '!' to '~' are painted; space, tab and other characters go to the width lookup at the
	  // end and draw nothing.
	  if(ch > ' ' && ch < 127) 
	  {
	    
	    switch(height)
	    {
	    case 9: g.setClip(x, y, wd_9[ch -'!'], height);
                  // whiteFlag is read only in this branch.
                  if(whiteFlag)
                    g.drawImage(font_image_w[0], x - pos_9[ch -'!'], y, Graphics.TOP | Graphics.LEFT);
                  else
                    g.drawImage(font_image_b[0], x - pos_9[ch -'!'], y, Graphics.TOP | Graphics.LEFT);
                  return wd_9[ch -'!'];
	    	  
	    	  
	    // The clip exposes a single glyph, and the strip is drawn at x minus the glyph's offset,
	    // so that glyph's columns land at x.
	    case 10:    g.setClip(x, y, wd_10[ch -'!'], height);
		                g.drawImage(font_image_w[2], x - pos_10[ch -'!'], y, Graphics.TOP | Graphics.LEFT);
		                return wd_10[ch -'!'];
	    case 12:    g.setClip(x, y, wd_12[ch -'!'], height);
	                g.drawImage(font_image_w[2], x - pos_12[ch -'!'], y, Graphics.TOP | Graphics.LEFT);
	                return wd_12[ch -'!'];
	    case 14:    g.setClip(x, y, wd_14[ch -'!'], height);
	                g.drawImage(font_image_w[2], x - pos_14[ch -'!'], y, Graphics.TOP | Graphics.LEFT);
	                return wd_14[ch -'!'];
	    case 16:    g.setClip(x, y, wd_16[ch -'!'], height);
	                g.drawImage(font_image_w[2], x - pos_16[ch -'!'], y, Graphics.TOP | Graphics.LEFT);
		            return wd_16[ch -'!'];
		    // For heights 18 to 22, fontno 1 picks the red strip and 2 the green; any other fontno
		    // draws nothing but still returns the width, so the pen advances over a blank.
		    case 18:    if(fontno == 1){
		    					
		    					g.setClip(x, y, wd_18[ch -'A'], height);
		    					g.drawImage(font_image_r[2], x - pos_18[ch -'A'], y, Graphics.TOP | Graphics.LEFT);
		    			}
		    			else if(fontno == 2){
		    					
		    					g.setClip(x, y, wd_18[ch -'A'], height);
		    					g.drawImage(font_image_g[2], x - pos_18[ch -'A'], y, Graphics.TOP | Graphics.LEFT);
		    			}
		    			return wd_18[ch -'A'];
		    			
		    	case 20:    if(fontno == 1){
	    					
	    					// Heights 20 and 22 clip to 14 rows instead of the full height, so
	    					// only the top 14 rows of the strip below y are shown.
	    					g.setClip(x, y, wd_20[ch -'A'], 14);
	    					g.drawImage(font_image_r[2], x - pos_20[ch -'A'], y, Graphics.TOP | Graphics.LEFT);
	    			}
	    			else if(fontno == 2){
	    					
	    					g.setClip(x, y, wd_20[ch -'A'], 14);
	    					g.drawImage(font_image_g[2], x - pos_20[ch -'A'], y, Graphics.TOP | Graphics.LEFT);
	    			}
	    			return wd_20[ch -'A'];
	    			
	    	// 'C' at height 22 has width wd_22[2] = 9 and offset pos_22[2] = 22, so the clip spans
	    	// x to x + 8 and the strip drawn at x - 22 shows only its columns 22 to 30.
	    	case 22:    if(fontno == 1){
	    					
	    					g.setClip(x, y, wd_22[ch -'A'], 14);
	    					g.drawImage(font_image_r[2], x - pos_22[ch -'A'], y, Graphics.TOP | Graphics.LEFT);
	    			}
	    			else if(fontno == 2){
	    					
	    					g.setClip(x, y, wd_22[ch -'A'], 14);
	    					g.drawImage(font_image_g[2], x - pos_22[ch -'A'], y, Graphics.TOP | Graphics.LEFT);
	    			}
	    			return wd_22[ch -'A'];
	    }
	  }
	  
	  // Reached for space, tab, other characters and heights not listed; nothing is drawn, and a
	  // space advances SPACE_WIDTH pixels.
	  return charWidth(ch, height);
	}
}
