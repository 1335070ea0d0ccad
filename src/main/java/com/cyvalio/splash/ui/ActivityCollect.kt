/*
 * Shows the user's collected static wallpapers, dynamic wallpapers and ringtones on three tabs,
 * with an edit mode for selecting and deleting entries. Wallpapers live in two in-memory lists.
 * refreshCollectAdapter pushes a copy of the list for currentTab into the grid adapter, and
 * updateEmptyView toggles the grid, the empty image and the edit button for that same tab.
 * Ringtones are parsed from a JSON string stored under "music_list" and handed to the music
 * adapter. A COLLECTION_CHANGED broadcast receiver keeps the wallpaper lists in step with collect
 * and uncollect events sent elsewhere, and the audio service is bound in initViews and unbound in
 * onDestroy.
 */
package com.cyvalio.splash.ui

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.AppTools
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.JsonUtils
import com.dream.common.adn.AdManager
import com.google.android.material.tabs.TabLayout
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.databinding.ActivityCollectBinding
import com.cyvalio.mflsd.splash.adapter.CollectAdapter
import com.cyvalio.mflsd.splash.adapter.MusicAdapter
import com.cyvalio.mflsd.splash.bean.CollectedWallpaper
import com.cyvalio.mflsd.splash.bean.Data
import com.cyvalio.mflsd.splash.bean.WallpaperCollection
import com.cyvalio.mflsd.splash.bean.WallpaperType
import com.cyvalio.mflsd.splash.service.AudioService
import com.cyvalio.mflsd.splash.util.WallpaperCache
import com.daldavel.utils.CollectCacheHelper
import kotlinx.coroutines.AppUtils
import kotlinx.coroutines.launch
import app.player.DataCallback

/**
 * Implements DataCallback so that onData can mark, in the music list, the song the bound audio
 * service reports as current.
 */
class ActivityCollect : BaseActivity<ActivityCollectBinding>(), DataCallback {
    val wallpaperCache = WallpaperCache
    val cacheHelper = CollectCacheHelper(this)

    // 数据集合
    val staticWallpapers = mutableListOf<CollectedWallpaper>()
    /**
     * Both lists are changed in place by the receiver, the item callback and the delete flow; the
     * receiver checks for an existing id before adding, so it never adds a duplicate.
     */
    val dynamicWallpapers = mutableListOf<CollectedWallpaper>()
    /**
     * Both adapters are assigned in initViews, so any call reaching refreshCollectAdapter,
     * loadRingtoneList or onData before that throws UninitializedPropertyAccessException.
     */
    lateinit var collectAdapter: CollectAdapter
    lateinit var musicAdapter: MusicAdapter

    // 状态管理
    var currentTab = 0
    /**
     * Sent as the wallpaperType of the wallpaper delete broadcast; nothing in this class reassigns
     * it.
     */
    var wallpaperType = "1"
    /**
     * Flipped by the edit button and passed only to the adapter of the current tab; switching tabs
     * does not reset it.
     */
    var editMode = false
    /**
     * Mirrors the select-all checkbox, and is reset to false after a wallpaper delete.
     */
    var statusSelectAll = false
    var currentCategory = ""
    /**
     * Cleared in onStart right after the interstitial is requested, so later onStart calls skip
     * the ad until initData sets the flag again.
     */
    private var showAdOnStart = false
    private var pendingRingtone = ""
    private val settingsRequestCode = 200

    /**
     * The same instance must reach unbindService in onDestroy, because Android matches an unbind
     * to its bind by the connection object.
     */
    private val serviceConnection = ServiceConnectionDispatcher(this, 0)
    /**
     * Read by onData to get the id of the song currently playing.
     */
    var audioService: AudioService? = null
    //权限动态设置
    val settingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ShareResultCallback(this, 0)
        )

    // 日志标签
    companion object {
        // Log tag used when the receiver reports a collection change.
        const val TAG_COLLECT = "ActivityCollect"

    }

    /**
     * Sets up the ringtone list and the wallpaper grid, then three tabs whose selection switches
     * which RecyclerView is visible, then the edit, select-all and delete handlers, each of which
     * acts on the adapter that matches currentTab.
     */
    override fun initViews() {
        binding.ivUncollect.setImageResource(R.drawable.icon_no_data)
        // BIND_AUTO_CREATE starts AudioService if it is not running yet, so the bind succeeds even
        // before any playback has begun.
        bindService(Intent(this, AudioService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
        musicAdapter = MusicAdapter(this)
        musicAdapter.listener = ObjectCallback(this, 0)
        binding.rvRingtone.layoutManager = LinearLayoutManager(this)
        binding.rvRingtone.adapter = musicAdapter

        //RecyclerView（壁纸列表）
        binding.recyclerView2.layoutManager = GridLayoutManager(this,3)
        // The adapter only ever holds a copy of the list, made by refreshCollectAdapter. The first
        // callback therefore writes a clicked item back over the entry with the same id in the
        // active list, so changes made on the copy reach the stored list. The second callback
        // applies a select-all value to the stored list.
        collectAdapter = CollectAdapter(this,
            { item ->
                // 更新数据
                if (currentTab == 0) {
                    // indexOfFirst gives -1 when the item is no longer in the list, for example
                    // after a broadcast removed it; in that case nothing is replaced.
                    val index = staticWallpapers.indexOfFirst { it.id == item.id }
                    if (index != -1) staticWallpapers[index] = item
                } else if (currentTab == 1) {
                    val index = dynamicWallpapers.indexOfFirst { it.id == item.id }
                    if (index != -1) dynamicWallpapers[index] = item
                }
                // Opens the pager, or in edit mode toggles the item's selection.
                androidx.room.DispatchFunction(this, 10).invoke(item)
            },

            { selected ->
                // 更新所有项目的选中状态
                val list = currentList()
                // currentList returns the live list for tabs 0 and 1, so this sets isSelected on
                // the stored wallpapers; on tab 2 the list is empty and nothing changes.
                list.forEach { it.isSelected = selected }
                binding.linearLayout2.visibility = if (selected) View.VISIBLE else View.GONE
                // 更新列表
                refreshCollectAdapter()
            }
        )
        binding.recyclerView2.adapter = collectAdapter

        // TabLayout 设置
        binding.tabLayout.setSelectedTabIndicatorColor(getColor(R.color.theme_0))
        // The first colour is for unselected tabs and the second is for the selected one.
        binding.tabLayout.setTabTextColors(
            getColor(R.color.black_8693AF),
            getColor(R.color.theme_1)
        )

        with(binding.tabLayout) {
            // Adding the tabs in this order fixes the positions 0 static, 1 dynamic and 2
            // ringtone, which currentTab, currentList and updateEmptyView all switch on.
            addTab(newTab().setText("静态壁纸"))
            addTab(newTab().setText("动态壁纸"))
            addTab(newTab().setText("铃声"))

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // currentTab has to be set before updateEmptyView and refreshCollectAdapter
                    // run, because both read it.
                    currentTab = tab.position
                    when (currentTab) {
                        0 -> {
                            binding.recyclerView2.visibility = View.VISIBLE
                            binding.rvRingtone.visibility = View.GONE
                            binding.linearLayout2.visibility = View.GONE
                            updateEmptyView(this@ActivityCollect)
                            refreshCollectAdapter()
                        }

                        1 -> {
                            binding.recyclerView2.visibility = View.VISIBLE
                            binding.rvRingtone.visibility = View.GONE
                            binding.linearLayout2.visibility = View.GONE
                            updateEmptyView(this@ActivityCollect)
                            refreshCollectAdapter()
                        }

                        2 -> {
                            binding.recyclerView2.visibility = View.GONE
                            binding.rvRingtone.visibility = View.VISIBLE
                            binding.linearLayout2.visibility = View.GONE
                            // On the ringtone tab, updateEmptyView falls through to
                            // loadRingtoneList, so the song list is read again from storage each
                            // time this tab is selected.
                            updateEmptyView(this@ActivityCollect)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }


        // 编辑按钮
        binding.btnEdit.setOnClickListener {
            com.cyvalio.mflsd.splash.util.AnimUtils.bounce(binding.btnEdit)
            // Only the adapter of the current tab receives the new value; the other adapter keeps
            // its earlier edit state.
            editMode = !editMode

            when (currentTab) {
                0, 1 -> {
                    // 静态/动态壁纸 → CollectAdapter
                    collectAdapter.setEditMode(editMode)
                    refreshCollectAdapter() // 强制刷新列表 UI
                    // The wallpaper tabs use the linearLayout2 bar and the ringtone tab uses
                    // linearLayout.
                    binding.linearLayout2.visibility = if (editMode) View.VISIBLE else View.GONE
                }
                2 -> {
                    // 铃声 → MusicAdapter
                    musicAdapter.setEditMode(editMode)
                    musicAdapter.notifyDataSetChanged() // 刷新铃声列表 UI
                    binding.linearLayout.visibility = if (editMode) View.VISIBLE else View.GONE
                }
            }
        }

        // 全选
        binding.linearLayout2.setOnClickListener {
            com.cyvalio.mflsd.splash.util.AnimUtils.bounce(binding.linearLayout2)
            // Each click inverts the flag, and both the checkbox and the adapter are driven from
            // this one value.
            statusSelectAll = !statusSelectAll
            binding.pcbAll.isChecked = statusSelectAll
            // 让 CollectAdapter 内部逻辑统一处理
            collectAdapter.toggleSelectAll(statusSelectAll)
        }

        // 删除壁纸
        binding.btnDelete.setOnClickListener {
            com.cyvalio.mflsd.splash.util.AnimUtils.bounce(binding.btnDelete)
            when (currentTab) {
                0, 1 -> {
                    // The list is picked before the dialog opens, so the confirm lambda captures
                    // the list of the tab active now, even if the user changes tab while the
                    // dialog is showing.
                    val targetList = if (currentTab == 0) staticWallpapers else dynamicWallpapers
                    // Captured before the dialog opens, so the cache cleanup below can still reach
                    // the removed items' type and url after they leave targetList.
                    val selectedList = collectAdapter.getSelectedCollection()
                    // Exactly one selected item gets the singular wording; any other count,
                    // including zero, gets the counted wording, so an empty selection still opens
                    // the dialog.
                    val deleteMessage = if (selectedList.size == 1) {
                        "确定要删除此项吗?"
                    } else {
                        "确定要删除这 ${selectedList.size} 项吗?"
                    }
                    AlertDialog.Builder(this)
                        .setTitle("删除确认")
                        .setMessage(deleteMessage)
                        .setPositiveButton("确定") { _, _ ->
                            lifecycleScope.launch {
                                showLoading()

                                // 1. 先从数据源删除
                                targetList.removeAll { item -> selectedList.any { it.id == item.id } }

                                // 2. 更新选中列表（清空选中，与数据源同步）
                                collectAdapter.updateSelectedCollection()
                                // The adapter flag, the activity flag, the checkbox and the bar
                                // are reset together, so the next select-all click starts from the
                                // unselected state.
                                collectAdapter.setSelectAllStatus(false)
                                statusSelectAll = false
                                binding.pcbAll.isChecked = false
                                binding.linearLayout2.visibility = View.GONE

                                // 3. 全局广播（通知其他模块数据已删除）
                                val collection = WallpaperCollection(
                                    wallpaperId = 0,
                                    wallpaperType = wallpaperType,
                                    isChecked = 16
                                )
                                BroadcastTool.collectionBroadcast(collection)

                                // 4. 刷新adapter
                                refreshCollectAdapter()

                                // 5. 清缓存
                                selectedList.forEach { item ->
                                    wallpaperCache.deleteCache(this@ActivityCollect, item.type, item.url)
                                }

                                endLoading()

                                // 6. 空状态更新
                                updateEmptyView(this@ActivityCollect)

                                toastHelper.showToast("删除成功")
                            }
                        }
                        .setNegativeButton("取消", null)
                        .show()
                }
                2 -> {
                    // Unlike the wallpaper branch, an empty ringtone selection stops here with a
                    // prompt and opens no dialog.
                    val selectedSongs = musicAdapter.selectedItems()
                    if (selectedSongs.isEmpty()) {
                        toastHelper.showToast("请先选择要删除的音乐")
                        return@setOnClickListener
                    }
                    val deleteMessage = if (selectedSongs.size == 1) {
                        "确定要删除此音乐吗?"
                    } else {
                        "确定要删除这 ${selectedSongs.size} 首音乐吗?"
                    }
                    val finalWallpaperId: String = if (selectedSongs.isNotEmpty()) {
                        // Ids are joined with commas. For example, ids 3 and 7 give "3,7", which is
                        // no single id, so the broadcast below then carries 0.
                        TextUtils.join(",", selectedSongs.map { it.id })
                    } else {
                        ""
                    }
                    AlertDialog.Builder(this)
                        .setTitle("删除确认")
                        .setMessage(deleteMessage)
                        .setPositiveButton("确定") { _, _ ->
                            // 1. 从数据源删除
                            musicAdapter.deleteSelected()

                            // 2. 全局广播音乐删除
                            val collection = WallpaperCollection(
                                wallpaperId = finalWallpaperId.toIntOrNull() ?: 0,
                                wallpaperType = "2",
                                isChecked = 32
                            )
                            BroadcastTool.collectionBroadcast(collection)

                            // 3. 刷新列表
                            musicAdapter.notifyDataSetChanged()
                            // Only the bar is hidden here; editMode and the adapter's edit state
                            // keep their values.
                            binding.linearLayout.visibility = View.GONE

                            toastHelper.showToast("删除成功")
                        }
                        .setNegativeButton("取消", null)
                        .show()

                }
            }
        }

        binding.linearLayout3.setOnClickListener {
            // 不做任何操作，仅阻止向底层传递
        }
    }

    /**
     * Both overrides hand BaseActivity views from this layout's binding, and how they are used is
     * decided there.
     */
    override fun getMainView(): View {
        return binding.main
    }

    override fun getBottomOperateView(): View {
        return binding.llBottomOperate
    }

    override fun setupExtraClicks() {
        // 返回按钮
        binding.imageButton.setOnClickListener { finish() }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun registerCollectionReceiver() {
        // 监听收藏变化（别的地方收藏/取消时同步UI）
        val collectionFilter = IntentFilter("COLLECTION_CHANGED")
        // On Android 13 and later the receiver is registered as not exported, so broadcasts from
        // other apps do not reach it; older versions use the two-argument call, which the lint
        // suppression covers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(collectionChangeReceiver, collectionFilter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(collectionChangeReceiver, collectionFilter)
        }
    }

    /**
     * Applies a collect or uncollect event to the matching in-memory list, then refreshes the
     * empty view and the grid. A missing id (-1) or an empty type ends the handling before
     * anything changes.
     */
    private val collectionChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // 收藏变化广播
            if (intent?.action == "COLLECTION_CHANGED") {
                val id = intent.getIntExtra("wallpaperId", -1)
                val checked = intent.getBooleanExtra("isCollected", false)
                val type = intent.getStringExtra("wallpaperType") ?: ""
                // The serialized wallpaper is only used when collecting; if the extra is missing
                // or is not a CollectedWallpaper, nothing is added.
                val wallpaper = intent.getSerializableExtra("collectedWallpaper") as? CollectedWallpaper

                if (id == -1 || type.isEmpty()) return

                if (checked) {
                    // 收藏
                    wallpaper?.let {
                        // On collect, the list is chosen by the wallpaper object's own type; on
                        // uncollect, it is chosen by the wallpaperType extra. Types matching
                        // neither enum value are ignored in both cases.
                        when (it.type) {
                            WallpaperType.STATIC.apiValue -> {
                                if (staticWallpapers.none { w -> w.id == it.id }) {
                                    staticWallpapers.add(it)
                                }
                            }
                            WallpaperType.DYNAMIC.apiValue -> {
                                if (dynamicWallpapers.none { w -> w.id == it.id }) {
                                    dynamicWallpapers.add(it)
                                }
                            }
                            // 其他类型不处理
                        }
                    }
                } else {
                    // 取消收藏
                    if (type == WallpaperType.STATIC.apiValue) {
                        // removeAll drops every entry with this id, not just the first one.
                        staticWallpapers.removeAll { it.id == id }
                    } else if (type == WallpaperType.DYNAMIC.apiValue) {
                        dynamicWallpapers.removeAll { it.id == id }
                    }
                    // 其他类型不处理
                }

                // 刷新 UI
                updateEmptyView(this@ActivityCollect)
                // Only the list of the current tab is pushed to the adapter, so a change to the
                // other tab's list shows up when that tab is next selected.
                refreshCollectAdapter()
                AppTools.logD(TAG_COLLECT, "壁纸ID:$id 收藏状态更新为:${if (checked) "已收藏" else "未收藏"}")
            }
        }
    }

    /**
     * For tabs 0 and 1 this returns the live mutable list, not a copy, so callers that change its
     * entries change stored state. Any other tab gets an empty list.
     */
    fun currentList(): List<CollectedWallpaper> {
        return when (currentTab) {
            0 -> staticWallpapers
            1 -> dynamicWallpapers
            else -> emptyList()
        }
    }

    /**
     * On tabs 0 and 1, an empty list hides the grid and the edit button and shows the empty image.
     * For example, with no static wallpapers, tab 0 gives grid GONE, image VISIBLE and edit GONE.
     * Any other tab goes to loadRingtoneList instead.
     */
    fun updateEmptyView(context:Context = this) {
        val noStatic = staticWallpapers.isEmpty()
        val noDynamic = dynamicWallpapers.isEmpty()

        when (currentTab) {
            0 -> {
                binding.recyclerView2.visibility = if (noStatic) View.GONE else View.VISIBLE
                binding.ivUncollect.visibility = if (noStatic) View.VISIBLE else View.GONE
                binding.btnEdit.visibility = if (noStatic) View.GONE else View.VISIBLE
            }
            1 -> {
                binding.recyclerView2.visibility = if (noDynamic) View.GONE else View.VISIBLE
                binding.ivUncollect.visibility = if (noDynamic) View.VISIBLE else View.GONE
                binding.btnEdit.visibility = if (noDynamic) View.GONE else View.VISIBLE
            }
            else -> {
                loadRingtoneList()
            }
        }
    }

    fun loadRingtoneList() {
        // 显示列表，不显示提示
        binding.rvRingtone.visibility = View.VISIBLE

        // An empty stored string skips parsing, and a parse exception is logged and treated as no
        // songs, so malformed JSON yields an empty list instead of a crash.
        val savedListJson = AppUtils.getString("music_list")
        val songList = if (savedListJson.isNotEmpty()) {
            try {
                JsonUtils.fromJsonArray(Data::class.java, savedListJson)
            } catch (e: Exception) {
                AppTools.logE("解析列表失败: music_list", e)
                emptyList()
            }
        } else emptyList()

        musicAdapter.setList(songList)
        // The listener covers changes made after this load; runOnUiThread makes its view updates
        // run on the main thread, whichever thread calls it.
        musicAdapter.setOnDataChangedListener { hasData ->
            runOnUiThread {
                if (hasData) {
                    binding.btnEdit.visibility = View.VISIBLE
                    binding.ivUncollect.visibility = View.GONE
                } else {
                    binding.btnEdit.visibility = View.GONE
                    binding.ivUncollect.visibility = View.VISIBLE
                }
            }
        }

        // The starting state is set directly here, because the listener is only attached after
        // setList has run.
        if (songList.isNotEmpty()) {
            binding.btnEdit.visibility = View.VISIBLE
            binding.ivUncollect.visibility = View.GONE
        } else {
            binding.btnEdit.visibility = View.GONE
            binding.ivUncollect.visibility = View.VISIBLE
        }
    }

    fun countSelected() {
        val list = currentList()
        val selectedCount = list.count { it.isSelected }
        val total = list.size
    }


    /**
     * The adapter gets a snapshot copy, so later edits to the stored lists reach it only on the
     * next refresh; notifyDataSetChanged then redraws every row.
     */
    fun refreshCollectAdapter() {
        collectAdapter.updateData(currentList().toList())
        collectAdapter.notifyDataSetChanged()
    }

    override fun initData() {
        // 初始化操作
        showAdOnStart = true
        // The reload runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before it finishes.
        lifecycleScope.launch {
            ReloadCollectionCoroutine(this@ActivityCollect).run()
        }
    }

    override fun onData(playingSong: Data) {
        // The passed song is not used; the highlighted id is asked from the service instead.
        musicAdapter.setSelectedId(audioService?.getCurrentId()!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the return from the system write-settings screen. If Settings.System.canWrite
        // now allows it, an ad is shown through AdManager under the key "video_setting_ringtone";
        // otherwise a toast says the ringtone cannot be set.
        if (requestCode == settingsRequestCode) {
            if (Settings.System.canWrite(this)) {
                AdManager.showMotivationalVideoAd("video_setting_ringtone",this,ActivityCollectCallback(this, 2))
            } else {
                AppTools.showToast(this, Toast.LENGTH_SHORT, "未授予权限，无法设置铃声")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(collectionChangeReceiver)
        // Pairs with the bindService in initViews.
        unbindService(serviceConnection)
        cacheHelper.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, but the flag makes only the first start after initData request the
        // interstitial.
        if (showAdOnStart) {
            AdManager.showHalfScreenAd("interstitial_collection" ,this,null)
            showAdOnStart = false
        }
    }


    override fun onEmptyCallback() {}

}
