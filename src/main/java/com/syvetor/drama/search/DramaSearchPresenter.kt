/*
 * Presenter for a search screen: it sends keyword searches and suggestion lookups to DataCenter,
 * loads and saves search history through LocalStatsStore, and loads two recommendation lists.
 * Every result goes to the nullable view. Each non-empty search logs an analytics start event and
 * a result event around the lookup. The two disposables keep the RxJava subscriptions so destroy
 * can cancel them, and destroy then drops the view.
 */
package com.syvetor.drama.search

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.AnalyticsTracker2
import unnamed.BasePresenter
import unnamed.DramaItem
import unnamed.LocalStatsStore
import unnamed.MainThread2
import unnamed.SearchView
import unnamed.StringDecoder
import unnamed.StringUtils

class DramaSearchPresenter(private var view: SearchView? = null) : BasePresenter {
    /**
     * Holds only the latest history load, because each loadSearchHistory call overwrites it.
     */
    private var searchDisposable: Disposable? = null
    /**
     * Replaced on each searchTip call, so only the newest keyword's suggestions can reach the
     * view.
     */
    private var tipDisposable: Disposable? = null

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        searchDisposable?.dispose()
        tipDisposable?.dispose()
        // With the view nulled, any callback that arrives after destroy does nothing, because
        // every delivery goes through view?.
        view = null
    }

    fun searchDrama(keyWord: String, nodeType: String) {
        // An empty keyword is answered at once with an empty list, skipping both analytics and
        // DataCenter.
        if (StringUtils.isEmpty(keyWord)) {
            view?.searchDramaResultCallback(listOf())
        } else {
            AnalyticsTracker2.trackSearchStart(keyWord, nodeType)
            DataCenter.instance.searchDrama(keyWord) {
                // The count is logged before delivery: 3 matches logs size 3, then passes that
                // same list to the view.
                AnalyticsTracker2.trackSearchResult(keyWord, nodeType, it.size)
                view?.searchDramaResultCallback(it)
            }
        }
    }

    fun loadSearchHistory() {
        // Reads the stored list on the io scheduler and hands it to the view on the Android main
        // thread.
        searchDisposable = Observable.create<List<String>> { emitter ->
            val stringList: List<String> = LocalStatsStore.instance.loadStringList()
            emitter.onNext(stringList)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view?.searchRecordListCallback(it)
            }
    }

    fun searchTip(keyWord: String) {
        // Disposing first drops the previous keyword's subscription, so a late result for "ab" is
        // ignored once "abc" is typed.
        tipDisposable?.dispose()
        if (StringUtils.isEmpty(keyWord)) {
            view?.searchDramaTipCallback(listOf())
        } else {
            AnalyticsTracker2.trackSearchStart(keyWord, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tipDisposable = Observable.create<List<DramaItem>> { emitter ->
                DataCenter.instance.searchDrama(keyWord) {
                    emitter.onNext(it)
                }
            }.subscribe {
                AnalyticsTracker2.trackSearchResult(keyWord, StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.size)
                view?.searchDramaTipCallback(it)
            }
        }
    }

    fun clearHistoryAsync() {
        MainThread2.post {
            // Saving an empty list replaces the stored history, and the write runs in a block
            // posted through MainThread2 rather than inline.
            LocalStatsStore.instance.saveStringList(listOf())
        }
    }

    fun saveHistoryAsync(nameList: List<String>) {
        MainThread2.post {
            LocalStatsStore.instance.saveStringList(nameList)
        }
    }

    fun loadRecommendDramas() {
        // fetchStringList takes two callbacks, one for the all-see id list and one for the
        // guess-you-like id list, and each list's ids are turned into dramas separately.
        DataCenter.instance.fetchStringList({ allIdList ->
            DataCenter.instance.loadDramas(allIdList) { allSeeDramaList ->
                if (allIdList.size > allSeeDramaList.size) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // This branch runs when fewer dramas load than ids, e.g. 10 ids but 8 dramas.
                    // Both lists then go to DramaUtil with 1, and the view gets DramaUtil's result
                    // instead of the partial list.
                    DramaUtil.fetchUpDpDramaAtTheEnd(
                        allIdList,
                        allSeeDramaList,
                        1
                    ) { allSeeDramaList ->
                        view?.allSeeDramaListCallback(allSeeDramaList)
                    }
                } else {
                    view?.allSeeDramaListCallback(allSeeDramaList)
                }
            }
        }, { guessYouLikeIdList ->
            DataCenter.instance.loadDramas(guessYouLikeIdList) { guessDramaList ->
                if (guessYouLikeIdList.size > guessDramaList.size) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The second list is handled the same way, but passes 2 instead of 1.
                    DramaUtil.fetchUpDpDramaAtTheEnd(
                        guessYouLikeIdList,
                        guessDramaList,
                        2
                    ) { guestYouLikeList ->
                        view?.guestYouLikeDramaListCallback(guestYouLikeList)
                    }
                } else {
                    view?.guestYouLikeDramaListCallback(guessDramaList)
                }
            }
        })
    }
}
