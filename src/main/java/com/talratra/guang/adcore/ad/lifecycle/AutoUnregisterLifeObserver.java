/*
 * A lifecycle observer that receives, through setLifecycle, the Lifecycle it is attached to.
 */
package com.talratra.guang.adcore.ad.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public interface AutoUnregisterLifeObserver extends LifecycleObserver {
    void setLifecycle(Lifecycle lifecycle);
}
