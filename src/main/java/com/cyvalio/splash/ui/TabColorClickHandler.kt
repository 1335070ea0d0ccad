package com.cyvalio.splash.ui

import android.graphics.Color
import com.cyvalio.mflsd.databinding.FragmentHomeBinding
import com.cyvalio.mflsd.splash.vm.MainViewModel

/**
 * Highlights the chosen tab in #333333 and dims the other two to the same colour at 0x80 alpha. It
 * then reloads the ringtone list with that tab's id.
 */
class TabColorClickHandler(
    private val binding: FragmentHomeBinding,
    private val fragment: HomeFragment,
    private val tabIndex: Int
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (tabIndex) {
            0 -> {
                binding.firstTextView.setTextColor(Color.parseColor("#333333"))
                binding.thirdTextView.setTextColor(Color.parseColor("#80333333"))
                binding.secondTextView.setTextColor(Color.parseColor("#80333333"))
                val mainViewModel3: MainViewModel = fragment.viewModel.value
                // Only the third argument differs between tabs. The first two are the same for all
                // three.
                mainViewModel3.getRingtoneTypeList("1", "20", "317153")
            }
            1 -> {
                binding.firstTextView.setTextColor(Color.parseColor("#80333333"))
                // Index 1 highlights thirdTextView, not secondTextView.
                binding.thirdTextView.setTextColor(Color.parseColor("#333333"))
                binding.secondTextView.setTextColor(Color.parseColor("#80333333"))
                val mainViewModel4: MainViewModel = fragment.viewModel.value
                mainViewModel4.getRingtoneTypeList("1", "20", "315497")
            }
            else -> {
                binding.firstTextView.setTextColor(Color.parseColor("#80333333"))
                binding.thirdTextView.setTextColor(Color.parseColor("#80333333"))
                binding.secondTextView.setTextColor(Color.parseColor("#333333"))
                val mainViewModel5: MainViewModel = fragment.viewModel.value
                mainViewModel5.getRingtoneTypeList("1", "20", "310301")
            }
        }
    }
}
