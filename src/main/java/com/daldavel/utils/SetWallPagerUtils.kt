/*
 * Centered popup asking where to apply a wallpaper. Each of the three target buttons dismisses the
 * popup and passes its list position to ListCallback.onItemClick, while cancel just dismisses.
 */
package com.daldavel.utils

import android.content.Context
import android.view.View
import com.cyvalio.mflsd.R
import com.lxj.xpopup.core.CenterPopupView

class SetWallPagerUtils(mContext: Context) : CenterPopupView(mContext) {
    lateinit var mOnItemClickListener: ListCallback

    fun setOnItemClickListener(onItemClickListener: ListCallback) {
        this.mOnItemClickListener = onItemClickListener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.set_walllpager_popmenu
    }

    /** Settings of the builder that opened this popup. */
    var dialogConfig: Any? = null

    override fun onCreate() {
        // 设置点击外部和返回键是否可关闭
        popupInfo.isDismissOnTouchOutside = false
        popupInfo.isDismissOnBackPressed = false
        findViewById<View>(R.id.tv_cancel)!!.setOnClickListener { dismiss() }
        // 0 home screen, 1 lock screen, 2 both.
        listOf(R.id.tv_home_screen, R.id.tv_lock_screen, R.id.tv_both).forEachIndexed { target, id ->
            findViewById<View>(id)!!.setOnClickListener {
                dismiss()
                mOnItemClickListener.onItemClick(target)
            }
        }
    }
}
