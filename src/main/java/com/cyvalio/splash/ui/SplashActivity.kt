/*
 * Shows a splash progress bar that fills over a fixed time and then routes onward, but it only
 * starts filling once privacy consent exists. initData builds the lazy progressJob and wraps its
 * start in onAgree, which runs either from consent already stored in MMKV or from the privacy
 * popup. When the loop ends, the job calls navigateToHome, which always finishes this activity.
 */
package com.cyvalio.splash.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.LogUtils
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.AppUtils
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.privacy.EaseAd
import com.dream.common.privacy.PrivacyXPopup
import com.cyvalio.mflsd.databinding.ActivitySplashBinding
import com.cyvalio.mflsd.splash.HomeActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    val retryCount  =10L
    val splashDurationMs = 1500L

    lateinit var progressJob: Job

    override fun initView() {

    }


    override fun initData() {
        // The bar's max equals the duration in ms, so progress can be set directly as elapsed
        // milliseconds.
        binding.progressBar.max = splashDurationMs.toInt()

        //卸载引导
        com.dream.common.manager.UninstallRetainManager.handleEntryIntent(getIntent()) { context ->
            Intent(context, HomeActivity::class.java)
        }

        // 延迟启动，同意隐私协议后才开始走进度
        progressJob = lifecycleScope.launch(start = CoroutineStart.LAZY) {
            // With 1500 and 10, step is 150 ms and progress goes 150, 300, … 1500, ending exactly
            // at max.
            val step = splashDurationMs / retryCount
            for (i in 1..retryCount) {
                delay(step)
                binding.progressBar.progress = (step * i).toInt()
            }
            navigateToHome()
        }

        val onAgree:()->Unit = {
            progressJob.start()
        }
        if (MmkvUtils.getBool("privacy_agreed", false)) {
            // Job.start only acts on its first call, so the later invoke through
            // AppUtils.launchCoroutine finds the job already started.
            if (EaseAd.AD_openHighConfigM) {
                onAgree.invoke()
            }
            AppUtils.launchCoroutine {
                onAgree.invoke()
            }
        } else {
            val builder = XPopup.Builder(this)
            val popupInfo = builder.popupInfo
            // The user cannot close the popup by back press or outside touch, so progress waits
            // for the agree listener.
            popupInfo.isDismissOnBackPressed = false
            popupInfo.isDismissOnTouchOutside = false
            popupInfo.O0o0oůO0o0oͻů = true
            popupInfo.oOOooşoOOooವş = true
            popupInfo.`O000oŠO000o͗Š` = true
            popupInfo.O0oO0űO0oO0ƙű = true
            val popupView: BasePopupView = PrivacyXPopup(
                this,
                agreeListener = onAgree
            )
            popupView.popupInfo = builder.popupInfo
            popupView.show()
        }
    }

    override fun initListener() {

    }

    override fun getContainerView(): View {
        return binding.container
    }

    override fun initTransition() {

    }

    override fun bindClickListeners() {

    }

    fun navigateToHome() {
        // 取消协程（如果自然结束,这行代码就没作用了）
        progressJob.cancel()

        val intoHome = intent.getStringExtra("type")
        LogUtils.logDebug(TAG, "intoHome: $intoHome ")
        if (com.dream.common.manager.UninstallRetainManager.fromUninstallShortcut) {
            com.dream.common.manager.UninstallRetainManager.navigateToRetain(this)
        } else if (intoHome != "Foreground") {
            startActivity(Intent(this, HomeActivity::class.java))
        }
        // Foreground 类型直接 finish
        finish()
    }
}
