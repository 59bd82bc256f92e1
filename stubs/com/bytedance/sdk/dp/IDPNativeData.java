// Stand-in for the CSJ content (short-drama) SDK (not served): a content item's data.
package com.bytedance.sdk.dp;

public interface IDPNativeData {
}
