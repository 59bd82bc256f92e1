/*
 * Interface that adds no members of its own to DramaDetailView and only gives it another name.
 */
package unnamed

interface InnerDramaPlayContract : DramaDetailView
