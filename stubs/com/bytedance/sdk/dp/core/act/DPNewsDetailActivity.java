// Stand-in for the CSJ content (short-drama) SDK (not served): its DPNewsDetailActivity screen.
package com.bytedance.sdk.dp.core.act;

import android.app.Activity;

public class DPNewsDetailActivity extends Activity {
}
