/*
 * Shows the images of one wallpaper entry as a vertical list that pages one item at a time, and
 * tracks which page is on screen. initView reads the id, type and name from the launching intent
 * and sets up the RecyclerView with a PagerSnapHelper. It then observes the view model's list for
 * that id and scrolls to the requested start index once data arrives. A scroll listener keeps
 * currentPosition in step with the snapped page, and the wallpaper button hands control to
 * WallpaperDetailsHandler.
 */
package com.cyvalio.splash.ui

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.PagerSnapHelper
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseViewModel
import com.cyvalio.mflsd.databinding.ActivtyWallpageDetailsBinding
import com.cyvalio.mflsd.splash.adapter.ImageAdapter
import com.cyvalio.mflsd.splash.vm.MainViewModel
import extensions.singleClick

class WallpageDetailsActivity : BaseActivity<ActivtyWallpageDetailsBinding>() {
    private val viewModel by viewModels<MainViewModel>()
    /**
     * Start index taken from the intent; it is 0 when the extra is absent.
     */
    var position = defaultIndex
    /**
     * Index of the page now shown; it begins at position and is updated each time scrolling
     * settles.
     */
    var currentPosition: Int = 0
    private var wallpaperId = ""
    var wallpaperType = ""
    private var wallpaperName = ""
    var imageAdapter: ImageAdapter? = null
    lateinit var snapHelper:PagerSnapHelper
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initView() {
        // All three string extras are required: if one is missing, !! throws and the activity
        // fails during setup.
        wallpaperId = intent.getStringExtra("mId")!!
        wallpaperType = intent.getStringExtra("mType")!!
        wallpaperName = intent.getStringExtra("mName")!!
        // The extra key is spelled "postion" and must match the sender's key exactly.
        position = intent.getIntExtra("postion", defaultIndex)
        currentPosition = position
        binding.textView.text = wallpaperName
        var recyclerView = binding.wallpagerRly
        imageAdapter = ImageAdapter().apply { mContext = this@WallpageDetailsActivity; mediaType = wallpaperType }
        recyclerView.adapter = imageAdapter
        val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
            this,
            androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false
        )
        recyclerView.layoutManager = layoutManager
        snapHelper = PagerSnapHelper()
        // With a vertical LinearLayoutManager, the snap helper makes each fling settle on a single
        // item, giving pager-like paging.
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) {
                    // After a snap the page fills the screen, so the first visible item is the
                    // page being shown.
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    currentPosition = firstVisibleItemPosition
                }
            }
        })
        recyclerView.overScrollMode=View.OVER_SCROLL_NEVER
        viewModel.getWallPagerList(wallpaperId).observe(this) { list ->
            imageAdapter?.setList(list.contents)
            // The scroll comes after setList so that the start index exists in the adapter; it
            // runs again on every new emission.
            recyclerView.scrollToPosition(position)
        }
    }



    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initTransition() {
    }

    override fun bindClickListeners() {
        val suopingButton = binding.bntSuoping
        suopingButton.singleClick {
            finish()
        }
        val bizhiButton = binding.bntBizhi
        // Opens the setting screen for the wallpaper now shown.
        bizhiButton.singleClick(WallpaperDetailsHandler(this, 0))
    }


    override fun onResume() {
        super.onResume()
        binding.wallpagerRly.layoutManager?.let { layoutManager ->

        // 通过PagerSnapHelper找到当前在主要部分上的项
       snapHelper.findSnapView(layoutManager)?.let { centerView ->
                // 找到这个在屏幕中主要位置的item，获取它的索引位置
                val centerPosition = layoutManager.getPosition(centerView)

            }
        }


    }
    companion object {
        private const val defaultIndex = 0
    }
}
