/*
 * Fills in episode details for each requested drama id on a background task and hands the results
 * back on the main thread. For each id that has a match in the fetched items and a gzdpDrama, it
 * builds a sorted episode list numbered 1 to totalEpisodes. It then swaps in unlocked episodes
 * from the unlockedEpisodes strings and unlockIndex, flags finished episodes, writes the drama
 * back through dataCenter.updateDrama and collects it. Ids without a match are skipped, so the
 * result can be shorter than dramaId but keeps its order.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThread2
import unnamed.TaskExecutor

class DramaDetailCallback(
    private val dramaId: List<String>,
    private val dataCenter: DataCenter,
    private val successCallback: (List<DramaItem>) -> Unit
): Function1<List<DramaItem>, Unit> {

    override fun invoke(items: List<DramaItem>) {
        TaskExecutor.getInstance().execute {

            val ids = mutableListOf<DramaItem>()
            dramaId.forEach {
                val i = dataCenter.findDrama(it, items)
                val dramaInfo = i?.gzdpDrama
                if (null == i || null == dramaInfo) {
                    return@forEach
                } else {
                    val episodes = sortedSetOf<DramaItem.Episode>()
                    for (j in 1..dramaInfo.totalEpisodes) {
                        episodes.add(DramaItem.Episode.create(j, true))
                    }
                    val unlockSet = sortedSetOf<DramaItem.Episode>()
                    i.unlockedEpisodes?.forEach {
                        // Each entry is either a single number or an inclusive range, so "3,5"
                        // unlocks 3, 4 and 5 and "7" unlocks 7; a non-numeric part throws and the
                        // whole entry is dropped.
                        val split = it.split(",")
                        if (split.isNullOrEmpty()) {
                            return@forEach
                        } else {
                            try {
                                if (split.size > 1) {
                                    val start = split[0].toInt()
                                    val end = split[1].toInt()
                                    for (j in start.. end) {
                                        unlockSet.add(DramaItem.Episode.create(j, false))
                                    }
                                } else {
                                    unlockSet.add(DramaItem.Episode.create(split[0].toInt(), false))
                                }
                            } catch (e: Exception) {
                                // malformed entries are skipped
                            }
                        }
                    }
                    // With unlockIndex 2, episodes 1 and 2 are unlocked as well; a value of zero
                    // or less adds nothing.
                    for (j in 1..i.unlockIndex) {
                        unlockSet.add(DramaItem.Episode.create(j, false))
                    }
                    // unlocked entries replace their locked counterparts
                    episodes.removeAll(unlockSet)
                    episodes.addAll(unlockSet)
                    i.episodes = ArrayList(episodes)

                    i.finishedEpisodes?.forEach {
                        val split = it.split(",")
                        if (split.isNullOrEmpty()) {
                            return@forEach
                        } else {
                            try {
                                if (split.size > 1) {
                                    val start = split[0].toInt()
                                    val end = split[1].toInt()
                                    for (j in start.. end) {
                                         // Episode numbers map to list positions by j-1, which
                                         // relies on the list holding episodes in number order
                                         // from 1. An index past the end throws, and episodes
                                         // earlier in that range stay marked.
                                         i.episodes[j-1].finished = true
                                    }
                                } else {
                                    i.episodes[split[0].toInt() - 1].finished = true
                                }
                            } catch (e: Exception) {
                                // malformed or out-of-range entries are skipped
                            }
                        }
                    }

                    dataCenter.updateDrama(i)

                    ids.add(i)
                }
            }
            // The callback runs on the main thread even when no id matched, and then it receives
            // an empty list.
            MainThread2.post {
                successCallback.invoke(ids)
            }
        }
    }

}
