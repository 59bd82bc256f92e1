/*
 * Callbacks that deliver four lists of DramaItem and one list of search record strings.
 */
package unnamed

interface SearchView {
    fun allSeeDramaListCallback(list: List<DramaItem>)
    fun guestYouLikeDramaListCallback(list: List<DramaItem>)
    fun searchDramaResultCallback(list: List<DramaItem>)
    fun searchDramaTipCallback(list: List<DramaItem>)
    fun searchRecordListCallback(list: List<String>)
}
