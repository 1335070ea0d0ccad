/*
 * Handles taps on the collection screen's buttons, with one listener per button chosen by type: 0
 * toggles manage mode, 1 toggles select-all, 2 acts on the selection, 3 confirms deletion, and any
 * other value closes the activity. Tab 2 is served by musicAdapter and its isSelect flags. Other
 * tabs work on the items from currentList() and their isSelected flags, then redraw through
 * refreshCollectAdapter. All state, such as editMode, statusSelectAll and the selection flags,
 * lives on the given ActivityCollect and its adapters and is shared with them.
 */
package com.cyvalio.splash.ui

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.databinding.ActivityCollectBinding
import kotlinx.coroutines.launch

//收藏界面点击事件监听器
//根据构造时传入的 type 分派到对应按钮的处理逻辑
class CollectClickListener(val collect: ActivityCollect, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> { // 管理按钮：切换收藏管理模式
                // editMode is flipped first and passed to collectAdapter on every tab, so the
                // lines below see the new value.
                collect.editMode = !collect.editMode
                collect.collectAdapter.isSelectMode = collect.editMode

                if (collect.currentTab == 2) {
                    // The button label is read before it is rewritten at the end of this branch,
                    // so a label of "完成" here means the screen was in edit mode and is now leaving
                    // it.
                    val isComplete = (collect.binding as ActivityCollectBinding).btnEdit.text.toString() == "完成"
                    if (isComplete) {
                        collect.musicAdapter.isEditMode = false
                        collect.musicAdapter.notifyDataSetChanged()
                    } else {
                        collect.musicAdapter.isEditMode = true
                        collect.musicAdapter.notifyDataSetChanged()
                    }
                } else {
                    if (!collect.editMode) {
                        // Leaving manage mode clears every selection on the current list, so old
                        // ticks are not shown the next time manage mode is entered.
                        collect.currentList().forEach { it.isSelected = false }
                        collect.refreshCollectAdapter()
                    }
                }
                val binding = collect.binding as ActivityCollectBinding
                binding.btnEdit.text = if (collect.editMode) "完成" else "管理"
                // The bottom action bar is shown only while editing.
                binding.linearLayout.visibility = if (collect.editMode) View.VISIBLE else View.GONE
            }
            1 -> { // 全选/复选框：切换全选
                if (collect.currentTab == 2) {
                    // On tab 2, select-all follows the statusSelectAll flag rather than the items,
                    // so it switches between all selected and none no matter which items were
                    // tapped one by one.
                    if (collect.statusSelectAll) {
                        collect.musicAdapter.run { data.forEach { it.isSelect = false }; notifyDataSetChanged() }
                        collect.statusSelectAll = false
                    } else {
                        collect.musicAdapter.run { data.forEach { it.isSelect = true }; notifyDataSetChanged() }
                        collect.statusSelectAll = true
                    }
                } else {
                    val list = collect.currentList()
                    // Other tabs take the state from the items themselves. With three items of
                    // which two are selected, allSelected is false and all three become selected;
                    // only when every item is selected are they all cleared. An empty list has
                    // nothing to change.
                    val allSelected = list.all { it.isSelected }
                    list.forEach { it.isSelected = !allSelected }
                    collect.refreshCollectAdapter()
                    // countSelected runs after the refresh, so the count reflects the new flags.
                    collect.countSelected()
                }
            }
            2 -> { // 处理选中项：铃声以文本分享，壁纸地址交由协程处理
                if (collect.currentTab == 2) {
                    val shareList = mutableListOf<String>()
                    val shareItems = collect.musicAdapter.selectedItems()
                    if (shareItems.size > 0) {
                        shareItems.forEach { item ->
                            shareList.add("${item.title}  ${item.audiourl}")
                        }
                        val shareText = shareList.joinToString(separator = "\n\n")
                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, shareText)
                            putExtra(Intent.EXTRA_SUBJECT, "分享多段文本")
                        }
                        val chooserIntent = Intent.createChooser(shareIntent, "分享到")
                        collect.startActivity(chooserIntent)
                    } else {
                        com.bumptech.glide.LogUtils.makeToast(collect, Toast.LENGTH_SHORT, "请选择铃声")
                    }
                    // Ringtone selections are cleared whether the share was started or the toast
                    // was shown.
                    collect.musicAdapter.run { data.forEach { it.isSelect = false }; notifyDataSetChanged() }
                } else {
                    val selectedItems = collect.currentList().filter { it.isSelected }
                    if (selectedItems.isNotEmpty()) {
                        val urls = selectedItems.map { it.url }
                        // The URLs are copied into a new ArrayList and handled in lifecycleScope,
                        // so the work is cancelled if the activity is destroyed.
                        collect.lifecycleScope.launch { PrefetchUrlsCoroutine(collect, ArrayList(urls)).run() }
                    }
                }
            }
            3 -> { // 对选中项弹出确认对话框
                val width = WindowManager.LayoutParams.WRAP_CONTENT
                var height = WindowManager.LayoutParams.WRAP_CONTENT
                // This check runs on every tab, and the tab 2 check below runs independently of
                // it.
                val selectedItems = collect.currentList().filter { it.isSelected }
                if (selectedItems.isNotEmpty()) {
                    val dialog = Dialog(collect); dialog.setContentView(R.layout.dialog_request_permission)
                    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.window?.setLayout(width, height)
                    // The dialog is dismissed before the deletion coroutine is launched on the
                    // activity's lifecycleScope.
                    dialog.findViewById<ImageView>(R.id.dialog_request_permission_btn_sure)!!.setOnClickListener { dialog.dismiss(); collect.lifecycleScope.launch { DeleteSelectedCoroutine(selectedItems, collect).run() } }
                    dialog.findViewById<ImageView>(R.id.dialog_request_permission_btn_cancel)!!.setOnClickListener(DialogDismissListener(dialog, 0))
                    dialog.show()
                }
                if (collect.currentTab == 2) {
                    if (collect.musicAdapter.selectedItems().size > 0) {
                        val dialog = Dialog(collect); dialog.setContentView(R.layout.dialog_request_permission_big)
                        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                        dialog.window?.setLayout(width, height)
                        // On tab 2, confirming deletes the adapter's selected ringtones directly,
                        // without a coroutine.
                        dialog.findViewById<ImageView>(R.id.dialog_request_permission_btn_sure)!!.setOnClickListener { dialog.dismiss(); collect.musicAdapter.deleteSelected() }
                        dialog.findViewById<ImageView>(R.id.dialog_request_permission_btn_cancel)!!.setOnClickListener(DialogDismissListener(dialog, 1))
                        dialog.show()
                    }
                }
            }
            else -> collect.finish()
        }
    }
}
