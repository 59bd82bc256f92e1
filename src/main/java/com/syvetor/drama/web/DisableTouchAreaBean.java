/*
 * Plain public float fields x, y, w and h for one touch area.
 */
package com.syvetor.drama.web;

public class DisableTouchAreaBean {
    public float x;
    public float y;
    public float w;
    public float h;
}
