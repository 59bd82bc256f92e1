// Stand-in for the MSA OAID SDK's result codes (not served): the code InitSdk returns when the identifier comes later.
package com.bun.miitmdid.core;

public class ErrorCode {
    public static final int INIT_ERROR_RESULT_DELAY = 1008614;
}
