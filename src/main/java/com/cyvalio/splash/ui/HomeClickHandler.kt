/*
 * Acts as a callback for HomeFragment whose action is picked by clickId, fixed at construction. Id
 * 0 takes the argument as a RingtoneBean and puts its data into the fragment's musicAdapter. Id 1
 * moves the banner to the next page and id 2 opens SearchActivity. Ids 3, 4, 5 and any other value
 * open ListPageActivity and differ only in the "mType" extra they pass.
 */
package com.cyvalio.splash.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cyvalio.mflsd.splash.bean.RingtoneBean

class HomeClickHandler(
    private val fragment: HomeFragment,
    private val clickId: Int
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (clickId) {
            // The cast throws if o is null or not a RingtoneBean; only this branch reads o.
            0 -> { val ringtoneBean = o as RingtoneBean
                fragment.musicAdapter.setList(ringtoneBean.data)
            }
            1 -> {
                val binding = fragment.binding!!
                var currentItem = binding.banner.getCurrentItem()
                // Modulo wraps past the last page: with 3 images, item 2 becomes (2 + 1) % 3 = 0.
                // An empty bannerImages list makes the modulo throw ArithmeticException.
                currentItem = (currentItem + 1) % fragment.bannerImages.size
                binding.banner.setCurrentItem(currentItem)
            }
            2 -> {
                val activity: Activity = fragment.requireActivity()
                activity.startActivity(Intent(activity, SearchActivity::class.java))
                // Every navigation branch sets pendingAdOnStart on the fragment after starting the
                // activity.
                fragment.pendingAdOnStart = true
            }
            3 -> {
                val intent = Intent(fragment.requireContext(), ListPageActivity::class.java)
                val bundle = Bundle()
                // Ids 3, 4, 5 and every other id pass "mType" as "1", "2", "3" and "4"
                // respectively.
                bundle.putString("mType", "1")
                intent.putExtras(bundle)
                fragment.requireActivity().startActivity(intent)
                fragment.pendingAdOnStart = true
            }
            4 -> {
                val intent2 = Intent(fragment.requireContext(), ListPageActivity::class.java)
                val bundle2 = Bundle()
                bundle2.putString("mType", "2")
                intent2.putExtras(bundle2)
                fragment.requireActivity().startActivity(intent2)
                fragment.pendingAdOnStart = true
            }
            5 -> {
                val intent3 = Intent(fragment.requireContext(), ListPageActivity::class.java)
                val bundle3 = Bundle()
                bundle3.putString("mType", "3")
                intent3.putExtras(bundle3)
                fragment.requireActivity().startActivity(intent3)
                fragment.pendingAdOnStart = true
            }
            else -> {
                // Any clickId outside 0 to 5, negatives included, ends here.
                val intent4 = Intent(fragment.requireContext(), ListPageActivity::class.java)
                val bundle4 = Bundle()
                bundle4.putString("mType", "4")
                intent4.putExtras(bundle4)
                fragment.requireActivity().startActivity(intent4)
                fragment.pendingAdOnStart = true
            }
        }
    }
}
