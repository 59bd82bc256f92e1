/*
 * Loads a URL into an ImageView with Glide and keeps a downscaled, blurred copy of the loaded
 * bitmap in memory, keyed by the URL's hash code. The Glide listener passes each ready bitmap to
 * scheduleBlur. scheduleBlur skips URLs already cached or in progress, marks the hash in a pending
 * set and hands blurAndStore to MainThread2. blurAndStore shrinks the bitmap to one eighth, blurs
 * it with radius, stores the result, then clears the mark. displayCached later puts the stored
 * blurred bitmap into a view.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.FloatRange
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.math.roundToInt

/**
 * Blur image cache manager with Glide integration.
 * 与 UI 对象（ImageView）强绑定，内部缓存 Bitmap。
 */
class BlurCache(
    /** 模糊度（renderscript 半径） */
    @FloatRange(from = 0.0, fromInclusive = false, to = 25.0)
    val radius: Float,

    @FloatRange(from = 0.0, fromInclusive = false, to = 1.0)
    val sampling: Float
) {
    val cacheManager: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // ---------------- 缓存管理 ----------------
    private val bCacheMap = mutableMapOf<Int, Bitmap>()   // Blurred bitmap cache (key=url hash)
    /**
     * Holds a hash from scheduleBlur until blurAndStore finishes, so repeat loads of the same URL
     * start no second blur.
     */
    private val iBBPool = mutableSetOf<Int>() // Url hashes currently being blurred

    /** 清除所有缓存 */
    fun clearCache() = bCacheMap.clear()


    // ---------------- 核心方法 ----------------

    /**
     * 将 URL 图片加载到 ImageView 并异步生成模糊缓存
     */
    fun loadInto(context: Context, imageView: ImageView, url: String) {
        val requestListener = object : RequestListener<Bitmap> {
            // Returning false leaves failure handling to Glide, and no blur is scheduled.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean
            ) = false

            // Returning false lets Glide still show the original bitmap in the view; the listener
            // only observes it.
            override fun onResourceReady(
                resource: Bitmap?,
                model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                resource?.let { scheduleBlur(it, url) } // Schedule blur worker
                return false
            }
        }

        Glide.with(context)
            .asBitmap()
            .load(url)
            .addListener(requestListener)
            .into(imageView)
    }


    // ---------------- 内部逻辑 ----------------

    /**
     * 将模糊缓存回填到 ImageView（如果有）
     */
    fun displayCached(imageView: ImageView, url: String) {
        // With no cached entry yet, for example while the blur is still pending, the view keeps
        // its current image.
        bCacheMap[url.hashCode()]?.let { imageView.setImageBitmap(it) } // Display blurred image
    }

    /**
     * 调度模糊处理任务，避免重复计算
     */
    fun scheduleBlur(bitmap: Bitmap, url: String) {
        if (iBBPool.contains(url.hashCode())) {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url
            return
        }
        // A URL already in the cache is not blurred again.
        if (!bCacheMap.containsKey(url.hashCode())) {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url
            iBBPool.add(url.hashCode()) // Mark as in progress
            MainThread2.execute { // Run blur worker
                blurAndStore(bitmap, this, url)
            }
        }
    }


    // ---------------- 静态工具 ----------------

    companion object {
        /** 执行模糊任务 */
        private fun blurAndStore(bitmap: Bitmap, cache: BlurCache, url: String) {
            var source = bitmap
            // Example: an 800x600 bitmap becomes 100x75. A side under 4 px rounds to 0, so
            // createScaledBitmap throws, and the bitmap is blurred at its original size instead.
            try {
                // 下采样（固定 1/8）
                val scaled: Bitmap? = Bitmap.createScaledBitmap(
                    source,
                    (source.width * 0.125f).roundToInt(),
                    (source.height * 0.125f).roundToInt(),
                    false
                )
                if (scaled != null) {
                    source = scaled
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // 模糊
            ImageUtils.renderScriptBlur(source, cache.radius)?.let {
                // A null blur result stores nothing, and the pending mark is still cleared, so a
                // later load of this URL tries again.
                cache.bCacheMap[url.hashCode()] = it
            }
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url
            cache.iBBPool.remove(url.hashCode())
        }
    }

}
