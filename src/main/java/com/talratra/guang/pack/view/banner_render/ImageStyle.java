/*
 * Empty annotation type with no members, target or retention set.
 */
package com.talratra.guang.pack.view.banner_render;

public @interface ImageStyle {
}
