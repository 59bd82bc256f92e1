package com.syvetor.drama.datacenter;

import static com.syvetor.drama.search.DramaSearchActivityTest.drama;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DramaItem;

/** J4: DataCenter's search keeps only the dramas whose name holds the key, and answers on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class SearchDramaLambdaTest {
    @Test
    public void searchKeepsOnlyDramasWhoseNameHoldsTheKey() {
        List<List<? extends DramaItem>> answer = new ArrayList<>();
        new SearchDramaLambda("Sea", new ArrayList<>(), list -> { answer.add(list); return kotlin.Unit.INSTANCE; })
                .invoke(Arrays.asList(drama("Sea Wind"), drama("Mountain"), drama("Red Sea")));
        ShadowLooper.idleMainLooper();
        assertEquals(1, answer.size());
        assertEquals(2, answer.get(0).size());
        assertEquals("Sea Wind", answer.get(0).get(0).getDramaId());
        assertEquals("Red Sea", answer.get(0).get(1).getDramaId());
    }
}
