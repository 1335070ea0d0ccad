/*
 * Shows a centered confirm popup for setting a ringtone, displays a half-screen ad when created,
 * and reports the user's choice through RingtoneSettingCallback. Cancel sends "0" and OK sends
 * "1", each after dismissing. The popup cannot be closed by tapping outside or pressing back, so
 * the two buttons are how the user leaves it.
 */
package com.daldavel.utils

import android.app.Activity
import android.content.Context
import android.view.View
import com.dream.common.adn.AdManager
import com.cyvalio.mflsd.R
import com.lxj.xpopup.core.CenterPopupView
import viewext.singleClick

class RingtoneSettingUtils(var mContext: Context) : CenterPopupView(mContext) {
    /**
     * Must be set through setOnItemClickListener before either button is tapped, or the lateinit
     * access throws.
     */
    lateinit var mOnItemClickListener: RingtoneSettingCallback

    override fun getImplLayoutId(): Int {
        return R.layout.setting_ringtone_popmenu
    }

    fun setOnItemClickListener(onItemClickListener: RingtoneSettingCallback){
        this.mOnItemClickListener = onItemClickListener
    }

    override fun onCreate() {
        // 设置点击外部和返回键是否可关闭
        popupInfo.isDismissOnTouchOutside = false
        popupInfo.isDismissOnBackPressed = false

        // 显示半屏广告
        AdManager.showHalfScreenAd("interstitial_dialog", mContext as Activity, null)

        // 取消按钮
        val tvCancel = findViewById<View>(R.id.tv_cancel)!!
        tvCancel.singleClick {
            dismiss()
            // 设置回调数据
            mOnItemClickListener.onResultCallback("0")
        }

        // 确定按钮
        val tvOK =findViewById<View>(R.id.tv_ok)!!
        tvOK.singleClick {
            dismiss()
            // 设置回调数据
                mOnItemClickListener.onResultCallback("1")
        }
    }

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    override fun getMaxWidth(): Int {
        return super.getMaxWidth()
    }

}
