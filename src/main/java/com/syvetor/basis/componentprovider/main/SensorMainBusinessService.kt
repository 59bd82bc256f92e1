package com.syvetor.basis.componentprovider.main

import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.LoginResult
import unnamed.SensorsAnalytics

// Base of the main business service: ties the login to the analytics user and runs tasks once the app is ready.
abstract class SensorMainBusinessService : IMainBusinessService {
    override fun onLogin(result: LoginResult?) {
        result?.userInfo?.userId?.let { SensorsAnalytics.setUserId(it) }
    }

    override fun onUserInfoUpdated(result: LoginResult?) = onLogin(result)

    override fun onAppEnterForeground() {}

    override fun executeWhenReady(task: Runnable) = ComponentManager.instance.getMainService().runWhenReady(task)
}
