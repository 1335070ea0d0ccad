/*
 * Callback for ListPageActivity that either closes the page or loads ringtone data into its list.
 */
package com.cyvalio.splash.ui

import com.cyvalio.mflsd.splash.bean.RingtoneBean

/**
 * With kind 0, arg is ignored and the page closes. Any other kind expects a RingtoneBean, and its
 * data replaces the adapter's whole list.
 */
class ListPageAction(val activity: ListPageActivity, val kind: Int) : Function1<Any?, Any> {

    /**
     * Always returns Unit. A non-RingtoneBean arg with a nonzero kind throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                // 返回按钮：关闭页面
                activity.finish()
                return Unit
            }
            else -> {
                // 铃声列表数据回调
                val bean = arg as RingtoneBean
                // setList swaps the whole adapter list, so earlier rows are not kept.
                activity.musicAdapter.setList(bean.data)
                return Unit
            }
        }
    }
}
