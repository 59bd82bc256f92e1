/*
 * Three constants, ordinals 0 to 2: NORMAL, FORCE, GZ_REVIEW_FORCE.
 */
package com.syvetor.web.webviewcache;

public enum GZCacheType { NORMAL, FORCE, GZ_REVIEW_FORCE }
