/*
 * Splits a list into consecutive sublists of at most chunk elements, with the final sublist
 * holding the remainder.
 */
package unnamed

class ListUtils {
    companion object {
        /**
         * 列表按chunk分片
         */
        @JvmStatic
        fun <T> splitList(list: List<T>, chunk: Int): List<List<T>> = chunked(list, chunk)

        fun <T> chunked(list: List<T>, chunk: Int): List<List<T>> {
            val size = list.size
            // Ceiling division gives the chunk count: size 10 with chunk 3 yields 4 chunks
            // covering [0,3), [3,6), [6,9) and [9,10); chunk 0 throws ArithmeticException.
            val step = (size + chunk - 1) / chunk
            return (0..<step).map {
                // The end index is clamped to size so the last chunk can be shorter, and each
                // element is a subList view of the input.
                list.subList(it * chunk, ((it + 1) * chunk).coerceAtMost(size))
            }
        }
    }
}
