/*
 * Immutable comment entry: head image resource, name, comment text and time string.
 */
package com.syvetor.drama.model

class InnerBuyCommentBean(val headResId: Int, val name: String, val comment: String, val time: String)
