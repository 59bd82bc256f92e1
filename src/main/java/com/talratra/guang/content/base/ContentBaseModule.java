/*
 * Implements the base initializer and context-provider contracts by returning a code name decoded
 * at runtime and a fixed integer code.
 */
package com.talratra.guang.content.base;

import unnamed.AppContextProvider;
import unnamed.BaseContentInitializer;
import unnamed.StringDecoder;

public final class ContentBaseModule extends BaseContentInitializer implements AppContextProvider {
    @Override
    public String codeName() {
        long start = System.currentTimeMillis();
        String codeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467468072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeName;
    }

    @Override
    public int getCode() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467468072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 3001;
    }
}
