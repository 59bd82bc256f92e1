/*
 * Static helpers that change a TextView's Paint in place: fixed or clamped stroke widths drawn
 * with FILL_AND_STROKE, fake bold on or off, and a flag set that combines anti-aliasing with
 * strike-through.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextStyler {
    /**
     * Negative widths are clamped to 0, so -3 gives the same result as clearStroke; a width of 2
     * draws a 2-pixel stroke along each glyph's outline together with the fill.
     */
    public static void applyStrokeWidth(TextView view, int width) { long startTime = System.currentTimeMillis();
        int clampedWidth = width < 0 ? 0 : width; view.getPaint().setStyle(Paint.Style.FILL_AND_STROKE); view.getPaint().setStrokeWidth(clampedWidth);long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467463193L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Leaves the style at FILL_AND_STROKE and only zeroes the width, which matches
     * applyStrokeWidth(view, 0) exactly.
     */
    public static void clearStroke(TextView view) { long startTime = System.currentTimeMillis();
        view.getPaint().setStyle(Paint.Style.FILL_AND_STROKE); view.getPaint().setStrokeWidth(0f);long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467463193L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    /**
     * Each of applyStroke1 to applyStroke4 passes its fixed positive width to applyStrokeWidth, so
     * the clamp never applies.
     */
    public static void applyStroke1(TextView view) {long startTime = System.currentTimeMillis();applyStrokeWidth(view, 1);long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467463193L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));  }
    public static void applyStroke2(TextView view) {long startTime = System.currentTimeMillis();applyStrokeWidth(view, 2);long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467463193L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));  }
    public static void applyStroke3(TextView view) {long startTime = System.currentTimeMillis();applyStrokeWidth(view, 3);long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467463193L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));  }
    public static void applyStroke4(TextView view) {long startTime = System.currentTimeMillis();applyStrokeWidth(view, 4);long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467463193L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));  }
    /**
     * Fake bold sets Paint's FAKE_BOLD_TEXT_FLAG, which is one of the flags applyPaintFlags
     * overwrites.
     */
    public static void applyBold(TextView view) {long startTime = System.currentTimeMillis();view.getPaint().setFakeBoldText(true);long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467463193L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));  }
    public static void removeBold(TextView view) {long startTime = System.currentTimeMillis();view.getPaint().setFakeBoldText(false);long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467463193L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));  }
    /**
     * setFlags replaces the whole flag set rather than adding to it, so a call here after
     * applyBold turns fake bold off again and leaves only anti-aliasing and strike-through.
     */
    public static void applyPaintFlags(TextView view) {long startTime = System.currentTimeMillis();view.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467463193L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));  }


}
