/*
 * Small static helpers for strings and drawables.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceUtils2 {
   // Appends a suffix when the first marker is present and neither of the other two is
   public static String ensureSuffix(String text) {
      String result = text;
      // Throws NullPointerException when text is null; otherwise returns text unchanged unless the
      // marker test passes.
      if (text.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
            && !text.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
            && !text.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
         result = text + StringDecoder.decode(new byte[]{}, new byte[]{});
      }
      return result;
   }

   public static Drawable loadDrawable(Context context, int resId) {
      Drawable drawable = context.getResources().getDrawable(resId);
      // Drawables start with empty bounds and draw nothing; setting them to the intrinsic size
      // lets the result be drawn directly.
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      return drawable;
   }
}
