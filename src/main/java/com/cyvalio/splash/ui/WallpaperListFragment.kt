/*
 * Shows one wallpaper category, chosen by the constructor's typeId and wallpaperType, as a
 * vertical RecyclerView list. Only initView does work. It builds a WallpaperAdapter and attaches
 * it, then requests a page from the WallpaperViewModel shared with the host activity. It observes
 * the result and hands each emission to a DispatchFunction built with this fragment and 16.
 */
package com.cyvalio.splash.ui

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dream.baselib.base.BaseFragment
import com.dream.baselib.base.BaseViewModel
import com.cyvalio.mflsd.databinding.FragmentListWallpaperBinding
import com.cyvalio.mflsd.splash.adapter.WallpaperAdapter
import com.cyvalio.mflsd.splash.vm.WallpaperViewModel

class WallpaperListFragment( private val typeId: Int, private val wallpaperType:String  ) : BaseFragment<FragmentListWallpaperBinding>() {
    val  wallpaperViewModel: WallpaperViewModel by activityViewModels()
    lateinit var wallpaperAdapter: WallpaperAdapter
    /**
     * page is 0 + 1 = 1 and pageSize is 0 + 20 = 20. Both are fixed, so the single request asks
     * for page 1 with 20 items.
     */
    private  val page:Int = DEFAULT_COUNT + 1
    private  val pageSize:Int = DEFAULT_COUNT + 20

    override fun getViewModel(): BaseViewModel = wallpaperViewModel

    override fun initView( ) {
       setUpWallpaperList()
    }


    private fun  setUpWallpaperList() {
        wallpaperAdapter = WallpaperAdapter( requireActivity(), wallpaperType = wallpaperType   )
        binding!!.let { bind ->
            val recycler = bind.recyclerView
            recycler.layoutManager = LinearLayoutManager(requireActivity())
            recycler.adapter = wallpaperAdapter
        }
        wallpaperViewModel.getWallpapersList( requireActivity(), wallpaperType,typeId, page, pageSize ).observe(this) { result -> androidx.room.DispatchFunction(this, 16).invoke(result) }

    }

    override fun initData() {}

    override fun initObservers() {}

    override fun initListeners() {}

    override fun initOther() {}



    companion object {
        private const val DEFAULT_COUNT = 0
    }
}
