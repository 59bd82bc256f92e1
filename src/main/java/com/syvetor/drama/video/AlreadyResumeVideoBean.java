/*
 * Read-only holder of a string key and a long order, exposed through getters only.
 */
package com.syvetor.drama.video;

public class AlreadyResumeVideoBean {

    private String key;
    private long order;

    public String getKey() {
        return key;
    }

    public long getOrder() {
        return order;
    }
}
