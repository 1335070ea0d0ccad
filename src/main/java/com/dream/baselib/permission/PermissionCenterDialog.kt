/*
 * Shows a centered XPopup dialog that explains a permission request, with a fixed title, the
 * caller's text as the body and two rounded buttons. The buttons are wired to DialogClickListener
 * with indexes 0 and 1, and the onAgree and onRefuse values are kept as public properties.
 */
package com.dream.baselib.permission

import android.content.Context
import android.view.View
import android.widget.TextView
import com.dream.baselib.R
import com.dream.baselib.utils.OnAgreeCallback
import com.lxj.xpopup.core.CenterPopupView
import listener.DialogClickListener
import shape.ShapeUtils

/**
 * 权限说明弹窗
 */
class PermissionCenterDialog(
    private val context: Context,
    val content: String,
    val onAgree: OnAgreeCallback,
    val onRefuse: (() -> Unit)? = null
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        // 返回您的XML布局文件ID
        return R.layout.dialog_permission_instructions
    }

    override fun onCreate() {
        // XPopup calls onCreate after inflating the layout from getImplLayoutId, so these lookups
        // find the views of that layout.
        val tvContent = findViewById<TextView>(R.id.tvDesc)
        val goSettingButton = findViewById<View>(R.id.btnGoSetting)
        val cancelButton = findViewById<View>(R.id.btnCancel)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = context.getString(R.string.permission_dialog_title);
        ShapeUtils.setRoundBackground(cancelButton,"#F5F5F5" ,10f, null)
        // Both buttons share the 10f corner radius; only the go-setting button passes a fourth
        // colour argument.
        ShapeUtils.setRoundBackground(goSettingButton,"#037FFF" ,10f, "#99037FFF")
        tvContent.text = content
        // 0: 同意按钮，1: 取消按钮
        goSettingButton.setOnClickListener(DialogClickListener(this, 0))
        cancelButton.setOnClickListener(DialogClickListener(this, 1))
    }
}
