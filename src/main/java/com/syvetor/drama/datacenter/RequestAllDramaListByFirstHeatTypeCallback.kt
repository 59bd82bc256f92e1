/*
 * Turns a fetched drama list into at most one DramaSummary, built on the task executor from the
 * first type config of the center's pending task, and hands the summaries to callback on the main
 * thread.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.DramaItem
import unnamed.DramaSummary
import unnamed.MainThread2
import unnamed.StringDecoder
import unnamed.TaskExecutor

class RequestAllDramaListByFirstHeatTypeCallback(
    private val startElapsedRealtime: Long,
    private val center: DataCenter,
    private val cacheTime: Long,
    private val callback: (List<DramaSummary>) -> Unit,
) : (List<DramaItem>) -> Unit {
    override fun invoke(list: List<DramaItem>) {
        // Timing message is built but not used.
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val requestElapsedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            (SystemClock.elapsedRealtime() - startElapsedRealtime)
        // Filtering runs on the task executor, not on the thread that delivered the list.
        TaskExecutor.getInstance().execute {
            val dramaSummaries = ArrayList<DramaSummary>()
            // With no pending task or no type configs, dramaSummaries stays empty and callback
            // still receives the empty list.
            center.pendingTask?.takeIf { it.dramaTypeConfigs?.isNotEmpty() == true }?.let {
                // Only the first config is used; the !! holds because takeIf already checked that
                // the list is non-empty.
                val firstConfig = it.dramaTypeConfigs!![0]
                val summary = DramaSummary().apply {
                    this.type = firstConfig.type
                    this.typeName = firstConfig.typeName
                    // The full list and the config's exclusions, type and special index settings
                    // go to filterTicketsFor, which decides the summary's dramas.
                    this.dramas = center.filterTicketsFor(
                        cacheTime,
                        firstConfig.excludeIds,
                        firstConfig.type,
                        firstConfig.typeName,
                        firstConfig.specialIdxConfigs,
                        list
                    )
                }
                dramaSummaries.add(summary)
            }
            MainThread2.post {
                // Timing message is built but not used.
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val callbackElapsedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    (SystemClock.elapsedRealtime() - startElapsedRealtime)
                callback.invoke(dramaSummaries)
            }
        }
    }
}
