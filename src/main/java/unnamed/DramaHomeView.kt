/*
 * Receives drama rows grouped by heat type, as a list of DramaSummary.
 */
package unnamed

interface DramaHomeView {
    fun allDramaListByHeatTypeCallback(dramaList: List<DramaSummary>)
}
