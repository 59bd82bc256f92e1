/*
 * Builds its view in code: a centred vertical column holding a spinner, an image and a hint text,
 * the last two hidden at first. The one-argument constructor uses a white hint.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvetor.drama.R;

// Loading indicator (or the given image) with an optional hint below it in the given colour.
public class LoadingV2Dialog extends Dialog {
    private final ProgressBar progress;
    private final ImageView image;
    private final TextView hint;

    public LoadingV2Dialog(Context context) { this(context, Color.WHITE); }

    public LoadingV2Dialog(Context context, int hintColor) {
        super(context, R.style.drama_common_animation_dialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // Views are added in this order, so the spinner or the image sits above the hint.
        root.addView(progress = new ProgressBar(context));
        root.addView(image = new ImageView(context));
        root.addView(hint = new TextView(context));
        image.setVisibility(View.GONE);
        hint.setVisibility(View.GONE);
        hint.setTextColor(hintColor);
        setContentView(root);
    }

    public void setHint(String text) {
        hint.setText(text);
        // Null or empty text hides the hint; any other text shows it.
        hint.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setImageUrl(String url) {
        // An empty URL leaves the spinner in place. Otherwise the spinner is hidden and Glide
        // loads the image in its place.
        if (TextUtils.isEmpty(url)) return;
        progress.setVisibility(View.GONE);
        image.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(url).into(image);
    }
}
