// Stand-in for Umeng Share's platform enum (share-core not served).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { WEIXIN }
