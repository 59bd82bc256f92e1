/*
 * On a background task, walks the cached history records in order and copies each record's viewing
 * progress onto the matching drama from the fetched list. It then posts at most eight of these
 * dramas to the callback on the main thread, or an empty list when there is no cached history.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThread2
import unnamed.TaskExecutor

class DramaListHistoryCallback(
    private val center: DataCenter,
    private val callback: (List<DramaItem>) -> Unit
) : Function1<List<DramaItem>, Unit> {

    override fun invoke(p1: List<DramaItem>) {
        TaskExecutor.getInstance().execute {
            val seriesList = mutableListOf<DramaItem>()

            val history = center.cachedSeriesList
            if (history != null) {
                for (record in history) {
                    // Records with no match in p1 are skipped and don't count toward the limit;
                    // currentNo is set to lastViewNo, so the drama starts from the last episode
                    // viewed.
                    center.findDrama(record.id, p1)?.run {
                        currentNo = record.lastViewNo
                        lastViewNo = record.lastViewNo
                        lastViewTime = record.lastViewTime
                        unlockedEpisodes = record.unLockEpisodes
                        finishedEpisodes = record.finishEpisodes
                        viewOrder = record.viewOrder

                        seriesList.add(this)
                    }

                    // at most eight history entries are returned
                    if (seriesList.size >= 8) {
                        break
                    }
                }
            }
            MainThread2.post {
                callback.invoke(seriesList)
            }
        }
    }
}
