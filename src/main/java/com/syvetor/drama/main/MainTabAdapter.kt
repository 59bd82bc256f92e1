/*
 * Binds each tab's FragmentConfig to a row in the main tab bar, using the config's fields as the
 * label, text colour and icon.
 */
package com.syvetor.drama.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.drama.R
import unnamed.FragmentConfig

class MainTabAdapter :
    BaseQuickAdapter<FragmentConfig, BaseViewHolder>(R.layout.gz_drama_main_tab_item) {
    override fun convert(
        holder: BaseViewHolder,
        item: FragmentConfig
    ) {
        holder.setText(R.id.drama_tab_text, item.tag)
        // isCancelable switches colour and icon together: true takes resultCode and exitAnim, and
        // false takes enterAnim and requestCode.
        holder.setTextColor(
            R.id.drama_tab_text,
            if (item.isCancelable) item.resultCode else item.enterAnim
        )
        holder.setImageResource(
            R.id.drama_tab_icon,
            if (item.isCancelable) item.exitAnim else item.requestCode
        )
    }

}
