/*
 * Adds nothing to CommonServerError; it is only a distinct type to catch.
 */
package com.syvetor.basis.net;

public class StarbabaServerError extends CommonServerError {}
