// Stand-in for the CSJ content (short-drama) SDK (not served): the personal-recommendation switch.
package com.bytedance.sdk.dp;

public class DPUpdate {
    private static boolean personalRec = true;

    public static void setPersonalRec(boolean b) { personalRec = b; }

    public static boolean getPersonRec() { return personalRec; }
}
