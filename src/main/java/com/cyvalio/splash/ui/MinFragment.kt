/*
 * Builds the profile tab, which shows a numeric device ID and the app version, attaches click
 * actions to its rows and shows an interstitial ad. initData raises shouldShowAd and the following
 * onStart clears it, so one ad appears per initData call.
 */
package com.cyvalio.splash.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import com.bumptech.glide.LogUtils
import com.bumptech.glide.AppInfo
import com.dream.baselib.base.BaseFragment
import com.dream.baselib.utils.AndroidIdHelper
import com.dream.common.adn.AdManager
import com.cyvalio.mflsd.databinding.FragmentMinBinding
import extensions.setOnClick

class MinFragment : BaseFragment<FragmentMinBinding>() {
    companion object {
        /**
         * Case number 0, passed to the bntShoucang click handler.
         */
        private const val defaultVal = 0
    }

    var shouldShowAd = false

    @OptIn(ExperimentalStdlibApi::class)
    @SuppressLint("NewApi")
    override fun initData() {
        shouldShowAd = true

        // 取ANDROID_ID前8位十六进制，按无符号数转为十进制显示
        val activity = requireActivity()
        // This default stays on screen whenever the ID is empty after its dashes are removed or
        // when parsing throws.
        var androidId = "00000000"
        try {
            var rawId = AndroidIdHelper.getAndroidId(activity).replace("-", "")
            if (rawId.length != 0) {
                // The ID is forced to exactly eight hex digits: "abc" pads to "00000abc" and
                // becomes 2748, while "1234567890abcdef" is cut to "12345678" and becomes
                // 305419896.
                if (rawId.length < 8) {
                    rawId = rawId.padStart(8, '0')
                } else if (rawId.length > 8) {
                    rawId = rawId.substring(0, 8)
                }
                // Eight hex digits top out at 4294967295, so the long is never negative; a non-hex
                // character throws here and the catch below swallows it.
                val value = rawId.hexToLong(HexFormat.Default).toULong()
                LogUtils.logDebug("AndroidIdHelper", "get8DigitAndroidId:  $value")
                androidId = value.toString()
            }
        } catch (e: Exception) {
        }
        binding.secondTextView.text="ID:"+androidId
        binding.firstTextView.text=AppInfo.appVersionName(requireActivity())

    }

    override fun initObserver() {
    }

    override fun initCallbacks() {
    }

    override fun getRootView(): View {
        return binding.main
    }

    override fun initListener() {
        // Each MinFragmentClickHandler gets a distinct case number, 0 to 3, for its button.
        binding.bntShoucang.setOnClick(
            MinFragmentClickHandler(this@MinFragment, defaultVal))
        binding.secondImageView.setOnClickListener{
        }
        // The downloads row: the downloaded wallpapers and ringtones.
        binding.bntPhone.setOnClick {
            startActivity(Intent(requireActivity(), MyCollectionActivity::class.java))
        }
        binding.bntYijian.setOnClick(
            MinFragmentClickHandler(this@MinFragment, 1)
        )
        binding.bntYinsi.setOnClick(
            MinFragmentClickHandler(this@MinFragment, 2)
        )
        binding.bntBanben.setOnClick(
            MinFragmentClickHandler(this@MinFragment, 3)
        )
    }

    override fun initView() {
    }

    override fun onStart() {
        super.onStart()
        // Later returns to this fragment skip the ad until initData runs again and raises the
        // flag.
        if (shouldShowAd) {
            AdManager.showHalfScreenAd("interstitial_ad_on_tab_3",requireActivity(), null)
            shouldShowAd = false // 重置标志位
        }
    }

}
