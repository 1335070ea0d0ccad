/*
 * Declares an activity on the collect screen's binding whose BaseActivity hooks are all left
 * empty, so it sets up no views, data, receivers or clicks of its own.
 */
package com.cyvalio.splash.ui

import com.dream.baselib.base.BaseActivity
import com.cyvalio.mflsd.databinding.ActivityCollectBinding

class ActivityMyCache : BaseActivity<ActivityCollectBinding>() {
    override fun initViews() {
    }

    override fun initData() {
    }

    override fun onEmptyCallback() {
    }

    override fun registerCollectionReceiver() {
    }

    override fun setupExtraClicks() {
    }
}
