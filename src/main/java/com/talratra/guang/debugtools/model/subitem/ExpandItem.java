/*
 * Empty class with no fields or methods.
 */
package com.talratra.guang.debugtools.model.subitem;

public class ExpandItem {
}
