/*
 * Annotation type used only as a holder of string constants for media platform names; each value
 * is computed by StringDecoder when the type is first initialized.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

/**
 * <pre>
 *     desc   : 使用的媒体平台
 * </pre>
 */
public @interface ContentPlatform {
    String CSJ = StringDecoder.decode(new byte[]{}, new byte[]{});
    String BAIDU = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KUAISHOU = StringDecoder.decode(new byte[]{}, new byte[]{});
    String XIAOMAN = StringDecoder.decode(new byte[]{}, new byte[]{});
    String JUXIANGWAN = StringDecoder.decode(new byte[]{}, new byte[]{});
}
