/*
 * Holds a video's source and id, question source and id, order and a nullable ad flag.
 */
package com.syvetor.drama.video

import androidx.annotation.Keep

@Keep
data class VideoActionBean(
    var videoSource: String,
    var videoId: String,
    var questionSource: String,
    var questionId: String,
    var videoOrder: Long,
    var hasAd: Boolean?
)
