package unnamed

// A page that shows a loading state and tells where its drama list starts.
interface BaseView {
    fun getDramaDataTop(): Int
    fun showLoading()
    fun hideLoading()
}
