/*
 * Writes a VideoInitBean to a Parcel and reads it back twice, once through CREATOR and once
 * through readFromParcel, checking that the skip flag and the ad box interval of 3 survive both
 * paths.
 */
package com.syvetor.drama.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video list's settings come through a parcel whole. */
@RunWith(RobolectricTestRunner.class)
public class VideoInitBeanTest {
    @Test
    public void canSkipRewardComesThroughAParcel() {
        VideoInitBean bean = new VideoInitBean();
        bean.setCanSkipReward(true);
        bean.setAdBoxInterval(3);
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        VideoInitBean created = VideoInitBean.CREATOR.createFromParcel(parcel);
        // The position is rewound before each read because a read consumes the parcel from
        // wherever the last one stopped. Both reads must start from the same bytes.
        parcel.setDataPosition(0);
        VideoInitBean read = new VideoInitBean();
        read.readFromParcel(parcel);
        assertTrue(created.isCanSkipReward());
        assertTrue(read.isCanSkipReward());
        assertEquals(3, created.getAdBoxInterval());
        assertEquals(3, read.getAdBoxInterval());
    }
}
