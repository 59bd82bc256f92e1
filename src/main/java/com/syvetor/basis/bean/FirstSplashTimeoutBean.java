/*
 * Holds a splash timeout and a user group as boxed Integers, so either may be null.
 */
package com.syvetor.basis.bean;

public class FirstSplashTimeoutBean {
    public Integer timeout;
    public Integer userGroup;
}
