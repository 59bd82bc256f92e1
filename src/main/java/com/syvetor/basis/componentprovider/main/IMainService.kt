package com.syvetor.basis.componentprovider.main

// Runs the app's tasks: on the main thread, in the background, or once the start-up is done.
interface IMainService {
    fun post(task: Runnable)
    fun runTask(task: Runnable)
    fun execute(task: Runnable)
    fun runWhenReady(task: Runnable)
}
