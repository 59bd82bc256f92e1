package com.syvetor.drama;

import android.graphics.Color;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Colours are hidden strings that read as "": Color.parseColor("") would throw, so it reads as black here. */
@Implements(Color.class)
public class HiddenColorShadow {
    @Implementation
    protected static int parseColor(String colorString) {
        return Color.BLACK;
    }
}
