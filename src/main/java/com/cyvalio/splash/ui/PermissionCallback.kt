/*
 * Runs a screen-specific callback, picked by kind and applied to target cast to that screen's
 * type, through one two-argument function object. Kinds 0, 3, 4, 5 and the else branch take a
 * permission result in second. When it is granted, they first check system-settings write access,
 * requesting it and stopping if it is missing, and otherwise set the adapter's selected row as a
 * ringtone. Kind 2 saves the page's wallpaper after a granted result. Kind 1 builds and shows a
 * two-option dialog whose listeners share one toggle state.
 */
package com.cyvalio.splash.ui

import android.app.AlertDialog
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.dream.baselib.utils.PermissionUtils
import com.dream.baselib.utils.UrlUtils
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.splash.bean.Data
import com.cyvalio.mflsd.splash.util.DelayedColorClickListener
import com.cyvalio.mflsd.splash.util.ToggleDialogClickListener
import com.cyvalio.mflsd.splash.util.ToggleImageClickListener
import com.daldavel.utils.RingtoneHelper
import executor.CallbackExecutors
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * target must be the type that the branch for kind casts to, or the cast throws at call time; any
 * kind other than 0 to 5 takes the SearchActivity branch.
 */
class PermissionCallback(val target: Any, val kind: Int) : Function2<Any?, Any?, Unit> {

    /**
     * Only kind 1 reads first (an open dialog); there second is a function, while every other
     * branch reads second as the Boolean grant result.
     */
    override fun invoke(first: Any?, second: Any?) {
        var data: Data? = null
        when (kind) {
            0 -> {
                // ActivityCollect：权限回调
                val collect = target as ActivityCollect
                val isGranted = second as Boolean
                if (isGranted) {
                    // Setting the ringtone also needs system-settings write access, which canWrite
                    // checks apart from the runtime grant; when it is missing, the settings
                    // request starts with its own follow-up callback and nothing is set in this
                    // call.
                    if (!Settings.System.canWrite(collect)) {
                        PermissionUtils.requestWriteSettingsPermission(collect, androidx.room.SwitchFunction1(8))
                        return Unit
                    }
                    // The ringtone is the row the action was started from (RingtoneClickTask
                    // stores its position in the adapter's selectPos).
                    data = collect.musicAdapter.currentList[collect.musicAdapter.selectPos]
                    // The third argument tells the ringtone helper which sound to set; each screen
                    // supplies it from its own field, here wallpaperType.
                    RingtoneHelper.setRingtone(collect, data!!, collect.wallpaperType)
                }
                return Unit
            }
            1 -> {
                // ActivityWallPaperApplyPage：弹出拦截设置对话框
                val page = target as ActivityWallPaperApplyPage
                // The dialog passed in is handed only to the clear-all option's listener, together
                // with the sound-select callback below.
                val previousWallpaperDialog = first as AlertDialog
                @Suppress("UNCHECKED_CAST")
                val resetWallpaperButtonColors = second as () -> Unit
                // A kind 2 page callback, given to the clear-all listener as the action it runs.
                val onSoundSelect = WallPaperApplyPageLambda(page, 2)
                val dialogView = View.inflate(page, R.layout.dialog_set_voice, null)
                val interceptDialog = AlertDialog.Builder(page).setView(dialogView).create()
                val llSwitchDialog: View = dialogView.findViewById<LinearLayout>(R.id.llSwitchDialog)!!
                val llSwitchClearAll: View = dialogView.findViewById<LinearLayout>(R.id.llSwitchClearAll)!!
                val ivSwitchDialog = dialogView.findViewById<ImageView>(R.id.ivSwitchDialog)!!
                val ivSwitchClearAll = dialogView.findViewById<ImageView>(R.id.ivSwitchClearAll)!!
                val tvSwitchDialog = dialogView.findViewById<TextView>(R.id.tvSwitchDialog)!!
                val tvSwitchClearAll = dialogView.findViewById<TextView>(R.id.tvSwitchClearAll)!!
                // One mutable flag, starting true, shared by both toggle listeners and the
                // clear-all listener, so a change from either row is seen by the others.
                val state = Ref.BooleanRef()
                state.element = true
                // Both colors go to the two text listeners, each of which gets its own text view
                // first and the other one second.
                val themeColor = page.resources.getColor(R.color.theme_purple, page.theme)
                val borderColor = page.resources.getColor(R.color.send_gray, page.theme)
                val window = interceptDialog.window
                if (window != null) {
                    // A transparent window background lets only the inflated layout's own drawing
                    // show around the content.
                    window.setBackgroundDrawableResource(android.R.color.transparent)
                }
                val window2 = interceptDialog.window
                if (window2 != null) {
                    val layoutParams = window2.attributes
                    if (layoutParams != null) {
                        // -2 is WRAP_CONTENT, so the dialog is sized to its content rather than to
                        // the window.
                        layoutParams.width = -2
                        layoutParams.height = -2
                    }
                }
                tvSwitchDialog.setTextColor(themeColor)
                tvSwitchClearAll.setTextColor(themeColor)
                // The two toggle listeners get the same image views in swapped order, each with
                // its own row's image first.
                llSwitchDialog.setOnClickListener(
                    ToggleImageClickListener(state, ivSwitchDialog, ivSwitchClearAll, 2)
                )
                llSwitchClearAll.setOnClickListener(
                    ToggleImageClickListener(state, ivSwitchClearAll, ivSwitchDialog, 3)
                )
                tvSwitchDialog.setOnClickListener(
                    DelayedColorClickListener(
                        tvSwitchDialog, borderColor, tvSwitchClearAll, themeColor, interceptDialog,
                        resetWallpaperButtonColors
                    )
                )
                tvSwitchClearAll.setOnClickListener(
                    ToggleDialogClickListener(
                        tvSwitchClearAll, borderColor, tvSwitchDialog, themeColor, state, interceptDialog,
                        previousWallpaperDialog, onSoundSelect
                    )
                )
                // Shown only after every listener is attached, so no tap reaches an unwired view.
                interceptDialog.show()
                return Unit
            }
            2 -> {
                // ActivityWallPaperInstallPage：权限回调
                val page = target as ActivityWallPaperInstallPage
                val isGranted = second as Boolean
                if (isGranted) {
                    val contents = page.wallpaperContents
                    // With no wallpaper data loaded, nothing is fetched and a short toast is shown
                    // instead.
                    if (contents != null) {
                        val url = UrlUtils.toFullUrl(contents.url)
                        val id = contents.id
                        // The file name comes from the id alone, e.g. id 42 gives "wallpaper_42".
                        val fileName = "wallpaper_$id"
                        // Static wallpapers load through the image request into
                        // WallpaperBitmapTarget, with callbacks on the main thread. Dynamic ones
                        // download in lifecycleScope, so the work is cancelled when the page is
                        // destroyed.
                        if (!page.isDynamic) {
                            val request = com.bumptech.glide.GlideEntry.forContext(page)
                                .withActivity(page).asBitmap().loadUrl(url)
                            val downloadTarget = WallpaperBitmapTarget(page, fileName, contents)
                            // WallpaperBitmapTarget receives the loaded bitmap together with the
                            // file name and contents needed to save it.
                            request.intoTarget(downloadTarget, null, request, CallbackExecutors.MainThread)
                        } else {
                            page.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                                saveWallpaperCoroutine(page, id, url, fileName, contents)
                            }
                        }
                    } else {
                        Toast.makeText(page, "\u58c1\u7eb8\u6570\u636e\u5f02\u5e38", Toast.LENGTH_SHORT).show()
                    }
                }
                return Unit
            }
            3 -> {
                // CollectRingtonesFragment：权限回调
                val fragment = target as CollectRingtonesFragment
                val isGranted = second as Boolean
                if (isGranted) {
                    // requireActivity throws if the fragment is not attached, so this branch
                    // expects to run while the fragment is on screen.
                    if (!Settings.System.canWrite(fragment.requireActivity())) {
                        PermissionUtils.requestWriteSettingsPermission(
                            fragment.requireActivity(),
                            androidx.room.SwitchFunction1(9)
                        )
                        return Unit
                    }
                    data = fragment.musicAdapter.currentList[fragment.musicAdapter.selectPos]
                    // Same steps as kind 0, with the fragment's activity as context and
                    // ringtoneSlot as the slot.
                    RingtoneHelper.setRingtone(fragment.requireActivity(), data!!, fragment.ringtoneSlot)
                }
                return Unit
            }
            4 -> {
                // HomeFragment：权限回调
                val fragment = target as HomeFragment
                val isGranted = second as Boolean
                if (isGranted) {
                    // Same check as kind 3, but with its own follow-up callback for the settings
                    // request.
                    if (!Settings.System.canWrite(fragment.requireActivity())) {
                        PermissionUtils.requestWriteSettingsPermission(
                            fragment.requireActivity(),
                            androidx.room.SwitchFunction1(10)
                        )
                        return Unit
                    }
                    data = fragment.musicAdapter.currentList[fragment.musicAdapter.selectPos]
                    // ringtoneType is this screen's value for the ringtone helper's slot argument.
                    RingtoneHelper.setRingtone(fragment.requireActivity(), data!!, fragment.ringtoneType)
                }
                return Unit
            }
            5 -> {
                // ListPageActivity：权限回调
                val activity = target as ListPageActivity
                val isGranted = second as Boolean
                if (isGranted) {
                    // Kind 5 and the else branch repeat the kind 0 steps for their own activity
                    // type and settings follow-up callback.
                    if (!Settings.System.canWrite(activity)) {
                        PermissionUtils.requestWriteSettingsPermission(activity, androidx.room.SwitchFunction1(11))
                        return Unit
                    }
                    data = activity.musicAdapter.currentList[activity.musicAdapter.selectPos]
                    RingtoneHelper.setRingtone(activity, data!!, activity.ringtoneSlot)
                }
                return Unit
            }
            else -> {
                // SearchActivity：权限回调
                val activity = target as SearchActivity
                val isGranted = second as Boolean
                if (isGranted) {
                    if (!Settings.System.canWrite(activity)) {
                        PermissionUtils.requestWriteSettingsPermission(activity, androidx.room.SwitchFunction1(13))
                        return Unit
                    }
                    data = activity.musicAdapter.currentList[activity.musicAdapter.selectPos]
                    RingtoneHelper.setRingtone(activity, data!!, activity.ringtoneSlot)
                }
                return Unit
            }
        }
    }
}
