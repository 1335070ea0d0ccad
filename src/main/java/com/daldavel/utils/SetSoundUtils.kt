/*
 * Centered popup built from the set-sound layout that only turns off closing by outside taps and
 * back press; it keeps no listener, so getMOnItemClickListener always returns null.
 */
package com.daldavel.utils

import android.content.Context
import com.cyvalio.mflsd.R
import com.lxj.xpopup.core.CenterPopupView

class SetSoundUtils protected constructor() : CenterPopupView(null) {
    lateinit var mContext: Context

    override fun getImplLayoutId(): Int {
        return R.layout.set_sound_popup_menu
    }

    // 传入的监听器不会被保存
    fun setOnItemClickListener(onItemClickListener: ResultCallback){
    }

    fun getMOnItemClickListener() : ResultCallback? {
        return null
    }

    fun setMOnItemClickListener(listener: ResultCallback) {
    }

    override fun onCreate() {
        // 设置点击外部和返回键是否可关闭
        popupInfo.isDismissOnTouchOutside = false
        popupInfo.isDismissOnBackPressed = false
    }
}
