/*
 * Annotation type holding two string constants for a type value, each produced by StringDecoder
 * when the type is initialized.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

/**
 * 类型
 *
 */
public @interface ContentPlatformType {
    String CONTENT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SCENE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
