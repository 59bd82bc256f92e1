/*
 * Builds SpannableStrings from StringDecoder text and turns one or two character ranges into
 * tappable links. Each call creates a fresh SpannableString and fresh spans, so calls share no
 * state. Each link range gets three spans in a fixed order: a ClickableSpan subclass that handles
 * the tap, then NoUnderlineSpan, then a ForegroundColorSpan whose color string is decoded and
 * parsed. The first two builders use fixed indexes, while the third takes its bounds from the
 * lengths of other decoded strings.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import unnamed.StringDecoder

object DramaStringUtil {
    // Draws the span in the paint's link color without an underline.
    class NoUnderlineSpan : UnderlineSpan() {
        /**
         * This span is added after the ClickableSpan on the same range, so it runs later and
         * clears the underline that ClickableSpan turns on; the color it sets is then replaced by
         * the ForegroundColorSpan added after it.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }

    fun buildSingleLinkText(): SpannableString {
        val text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        val spannable = SpannableString(text)

        // The end index is exclusive, so indexes 2 through 9 (eight characters) become the link,
        // and the decoded text must be at least 10 characters long or setSpan throws
        // IndexOutOfBoundsException.
        val linkStart = 2
        val linkEnd = 10

        spannable.setSpan(
            SingleLinkSpan(),
            linkStart,
            linkEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // SpannableString text cannot change, so this inclusive start flag covers the same
        // characters as the exclusive flag used on the other two spans.
        spannable.setSpan(
            NoUnderlineSpan(),
            linkStart,
            linkEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Color.parseColor throws IllegalArgumentException if the decoded string is not a color it
        // recognises, and the method then returns no text.
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))),
            linkStart,
            linkEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    fun buildDualLinkText(): SpannableString {
        val text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        val spannable = SpannableString(text)

        val firstStart = 2
        val firstEnd = 10

        // Index 10 lies between the two ranges and stays plain, while the second link covers
        // indexes 11 through 18, so the text needs at least 19 characters.
        val secondStart = 11
        val secondEnd = 19

        spannable.setSpan(
            LeadingLinkSpan(),
            firstStart,
            firstEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            NoUnderlineSpan(),
            firstStart,
            firstEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))),
            firstStart,
            firstEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            TrailingLinkSpan(),
            secondStart,
            secondEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            NoUnderlineSpan(),
            secondStart,
            secondEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))),
            secondStart,
            secondEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    fun buildComputedLinkText(): SpannableString {
        val text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        val spannable = SpannableString(text)

        // Link bounds are taken from the lengths of decoded text pieces.
        val firstStart = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ).length

        // For example, if the start piece is 4 characters and this piece is 9, the link covers
        // indexes 4 through 8; this length must be no smaller than the start and no larger than
        // the text length, or setSpan throws.
        val firstEnd = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ).length

        spannable.setSpan(
            FirstComputedLinkSpan(),
            firstStart,
            firstEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            NoUnderlineSpan(),
            firstStart,
            firstEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))),
            firstStart,
            firstEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val secondStart = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ).length

        val secondEnd = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ).length

        spannable.setSpan(
            SecondComputedLinkSpan(),
            secondStart,
            secondEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            NoUnderlineSpan(),
            secondStart,
            secondEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))),
            secondStart,
            secondEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }
}
