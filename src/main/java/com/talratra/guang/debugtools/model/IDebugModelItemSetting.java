/*
 * Marker interface with no methods, bounding the setting types a DebugModelItem can hold.
 */
package com.talratra.guang.debugtools.model;

public interface IDebugModelItemSetting {
}
