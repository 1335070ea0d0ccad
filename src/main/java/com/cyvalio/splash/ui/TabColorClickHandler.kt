/*
 * Acts as a tab-tap callback on the home screen. The branch picked by tabIndex, fixed at
 * construction, colors one of bntOne, bntThree and bntTwo solid #333333 and the other two
 * #80333333, the same gray at lower alpha. It then asks the fragment's MainViewModel for a
 * ringtone type list. Indexes 0 and 1 are explicit, any other value takes the last branch, and the
 * argument o is never read.
 */
package com.cyvalio.splash.ui

import android.graphics.Color
import com.cyvalio.mflsd.databinding.FragmentHomeBinding
import com.cyvalio.mflsd.splash.vm.MainViewModel

class TabColorClickHandler(
    private val binding: FragmentHomeBinding,
    private val fragment: HomeFragment,
    private val tabIndex: Int
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (tabIndex) {
            0 -> {
                binding.bntOne.setTextColor(Color.parseColor("#333333"))
                binding.bntThree.setTextColor(Color.parseColor("#80333333"))
                binding.bntTwo.setTextColor(Color.parseColor("#80333333"))
                // The cast throws if getViewModel returns anything but a MainViewModel.
                val mainViewModel3: MainViewModel = fragment.getViewModel() as MainViewModel
                // Each branch passes "1" and "20" first and differs only in the third string.
                mainViewModel3.getRingtoneTypeList("1", "20", "317153")
            }
            1 -> {
                binding.bntOne.setTextColor(Color.parseColor("#80333333"))
                // Index 1 highlights bntThree, not bntTwo.
                binding.bntThree.setTextColor(Color.parseColor("#333333"))
                binding.bntTwo.setTextColor(Color.parseColor("#80333333"))
                val mainViewModel4: MainViewModel = fragment.getViewModel() as MainViewModel
                mainViewModel4.getRingtoneTypeList("1", "20", "315497")
            }
            else -> {
                binding.bntOne.setTextColor(Color.parseColor("#80333333"))
                binding.bntThree.setTextColor(Color.parseColor("#80333333"))
                binding.bntTwo.setTextColor(Color.parseColor("#333333"))
                val mainViewModel5: MainViewModel = fragment.getViewModel() as MainViewModel
                mainViewModel5.getRingtoneTypeList("1", "20", "310301")
            }
        }
    }
}
