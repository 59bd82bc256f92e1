/*
 * Static helpers that style a TextView. One rewrites pattern matches into HTML markup and renders
 * it, and the others paint the text with a vertical two-colour gradient; applyStyle and styleText
 * both pass straight through to applyGradientText.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.text.TextPaint;
import android.widget.TextView;

public class TextStyles {

    /**
     * This is public and can be changed, and addClickablePart reads it on every call.
     */
    public static String updateOpenTag = StringCipher.decrypt(new byte[]{}, new byte[]{});


    public static void addClickablePart(String regexStr, String targetStr, TextView textView) {
        String replaceString = StringCipher.decrypt(new byte[]{}, new byte[]{}) + updateOpenTag
                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + regexStr
                + StringCipher.decrypt(new byte[]{}, new byte[]{});
        // replaceAll reads regexStr as a regex and treats any '$' or '\' in the replacement as
        // group syntax, so such characters in regexStr change or break the result.
        String text = targetStr.replaceAll(regexStr, replaceString);
        textView.setText(Html.fromHtml(text));
    }

    public static void applyGradientText(TextView  textView, String startColor, String endColor) {
        TextPaint paint = textView.getPaint();
        // The gradient runs from y = 0 to the text size; with 48px text it spans 48px, and CLAMP
        // keeps the end colours past that.
        float width = paint.getTextSize();
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        Shader mShader = new LinearGradient(0, 0, 0, width, Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.CLAMP);
        paint.setShader(mShader);
        textView.invalidate();
    }


    public static void applyStyle(TextView textView, String startColor, String endColor) {
        applyGradientText(textView, startColor, endColor);
    }

    public static void styleText(TextView textView, String startColor, String endColor) {
        applyGradientText(textView, startColor, endColor);
    }
}
