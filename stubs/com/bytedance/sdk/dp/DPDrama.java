// Stand-in for the CSJ content (short-drama) SDK (not served): a short drama.
package com.bytedance.sdk.dp;

public class DPDrama {
    public long id;
    public String title, coverImage, type, desc, scriptName, scriptAuthor;
    public int status, total, index;
}
