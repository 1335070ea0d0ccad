/*
 * Runs a follow-up action once an ad completes, choosing it by actionType. Type 0 builds a
 * sound-or-silent dialog whose listeners share one mutable boolean and the page callbacks. Type 1
 * shares the current wallpaper image from a page coroutine, and any other value opens the install
 * page. Ad failure and ad show do nothing, so none of these actions runs unless the ad completes.
 */
package com.cyvalio.splash.ui

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.ImageUrlUtils
import com.dream.common.adn.AdCallback
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.splash.util.ChoiceClickListener
import com.cyvalio.mflsd.splash.util.ColorResetDismissListener
import com.cyvalio.mflsd.splash.util.TextColorClickListener
import com.cyvalio.mflsd.splash.util.ToggleImageClickListener
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class WallpaperActionListener(val activity: BaseActivity<*>, val actionType: Int) : AdCallback {
    override fun onAdComplete() {
        // Branches 0 and 1 cast to ActivityWallPaperApplyPage, and the final branch, reached for
        // every other value including negatives, casts to ActivityWallPaperPage; a mismatched
        // activity throws ClassCastException.
        if (actionType==0){
            val typedActivity = activity as ActivityWallPaperApplyPage
            // Read once when the dialog is built and passed by value to ChoiceClickListener, so
            // later changes on the page do not reach it.
            val isDynamicWallpaper = typedActivity.isDynamicWallpaper
            // The two lambda instances differ only in their integer argument; both, with the
            // permission callback, go to ChoiceClickListener alone.
            val onWallpaperSelect = WallPaperApplyPageLambda(typedActivity, 0)
            val onNeedSetWallpaper = WallPaperApplyPageLambda(typedActivity, 1)
            val onNeedShowSoundDialog = PermissionCallback(typedActivity, 1)

            // 加载自定义弹窗视图
            val dialogView = View.inflate(typedActivity, R.layout.dialog_bootanimate_sound, null)
            // 构建弹窗
            val alertDialog = AlertDialog.Builder(typedActivity)
                .setView(dialogView)
                .create()

            // 获取弹窗中的组件
            val soundLayout = dialogView.findViewById<LinearLayout>(R.id.sound_layout)!!
            // isSilent, created just below as a single shared box starting at true, is handed to
            // both toggle listeners and to ChoiceClickListener, so each sees what the others
            // set.
            val silentLayout = dialogView.findViewById<LinearLayout>(R.id.silent_layout)!!
            // Each lookup is forced with !!, so a layout missing any of these ids throws
            // NullPointerException before the dialog is shown.
            val sureSound = dialogView.findViewById<ImageView>(R.id.sure_sound)!!
            val sureSilent = dialogView.findViewById<ImageView>(R.id.sure_silent)!!
            val tvSilent = dialogView.findViewById<TextView>(R.id.tv_silent)!!
            val tvSound = dialogView.findViewById<TextView>(R.id.tv_sound)!!

            // 状态控制
            val isSilent = Ref.BooleanRef().apply { element = true } // 初始为静音
            // These two colors are the only ones handed to the text listeners and the dismiss
            // listener.
            val purpleColor = typedActivity.resources.getColor(R.color.theme_purple, typedActivity.theme)
            val grayColor = typedActivity.resources.getColor(R.color.send_gray, typedActivity.theme)

            // 设置弹窗样式
            alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent) // 重置默认背景
            alertDialog.window?.attributes?.apply {
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }

            // Both labels start purple, and the dismiss listener is given purple as well, so
            // closing the dialog returns them to this starting look.
            tvSilent.setTextColor(purpleColor)
            tvSound.setTextColor(purpleColor)

            // 音频按钮点击事件
            soundLayout.setOnClickListener(ToggleImageClickListener(
                isSilent, // 当前按钮的 toggle 状态
                sureSound, // 当前按钮的 ImageView
                sureSilent,    // 另一个按钮的 ImageView
                0
            ))

            // 静音按钮点击事件
            silentLayout.setOnClickListener(ToggleImageClickListener(
                isSilent,
                sureSilent,
                sureSound,
                1
            ))

            // tvSilent 点击事件
            tvSilent.setOnClickListener(
                TextColorClickListener(
                    tvSilent,
                    grayColor,
                    tvSound,
                    purpleColor,
                    alertDialog
                )
            )

            // tvSound 点击事件
            tvSound.setOnClickListener(
                ChoiceClickListener(
                    tvSound,
                    grayColor,
                    tvSilent,
                    purpleColor,
                    onWallpaperSelect,
                    isSilent,
                    isDynamicWallpaper,
                    onNeedShowSoundDialog,
                    alertDialog,
                    onNeedSetWallpaper
                )
            )

            // 弹窗关闭时重置状态
            alertDialog.setOnDismissListener(
                ColorResetDismissListener(
                    tvSilent,
                    purpleColor,
                    tvSound
                )
            )

            // 显示弹窗
            alertDialog.show()
        } else if (actionType==1){
            val typedActivity = activity as ActivityWallPaperApplyPage
            // When wallpaperContents is null this branch does nothing and shows no message, unlike
            // the toast in the final branch.
            typedActivity.wallpaperContents?.let { contents ->
                contents.id
                val url = contents.url
                // Only the url is used here; the path that ImageUrlUtils returns is captured by
                // the coroutine below.
                val sharedImageUrl = ImageUrlUtils.getImagePath(url)
                // shareImage is called inside the page's coroutine scope on the main thread, so it
                // may suspend and is cancelled when the page is destroyed.
                typedActivity.lifecycleScope.launch {
                    val helper = typedActivity.imageShareManager
                    // The page's setWallpaperLauncher is handed over with the path, so any result
                    // arrives through that launcher.
                    helper.shareImage(sharedImageUrl,typedActivity.setWallpaperLauncher)
                }
            }
        } else {
            val typedActivity = activity as ActivityWallPaperPage
            val contents = typedActivity.currentContents
            if (contents != null) {
                val intent = Intent(typedActivity, ActivityWallPaperInstallPage::class.java)
                // The install page receives the keys wallpaper and wallpaperType; for putExtra to
                // accept it, the contents type must be Parcelable or Serializable.
                intent.putExtra("wallpaper", contents)
                intent.putExtra("wallpaperType", typedActivity.wallpaperType)
                typedActivity.startActivity(intent)
                // Set only after the install page is started and only on this branch, so a null
                // contents leaves the flag unchanged.
                typedActivity.shouldShowInterstitial = true
            } else {
                Toast.makeText(typedActivity, "数据加载失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onAdFail() {

    }

    override fun onAdShow() {

    }
}
