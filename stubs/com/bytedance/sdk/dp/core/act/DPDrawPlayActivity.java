// Stand-in for the CSJ content (short-drama) SDK (not served): its DPDrawPlayActivity screen.
package com.bytedance.sdk.dp.core.act;

import android.app.Activity;

public class DPDrawPlayActivity extends Activity {
}
