// Stand-in for BRVAH 2.x MultiItemEntity (jitpack only).
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
