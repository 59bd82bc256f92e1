/*
 * Empty marker interface with no methods; implementing it only tags a type.
 */
package com.talratra.guang.content.base.scene.integral.jxw;

public interface JuXiangWanLabel {}
