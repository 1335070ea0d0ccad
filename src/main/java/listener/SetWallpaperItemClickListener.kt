/*
 * Satisfies the ListCallback the popup needs while doing nothing on a pick, whatever target
 * arrives.
 */
package listener

import com.daldavel.utils.ListCallback

/**
 * Listener DispatchFunction branch 13 gives the set-wallpaper popup of SettingWallpagerActivity.
 * It is built without arguments, so it holds no screen or image to apply: a choice only closes
 * the popup (SetWallPagerUtils dismisses before calling it).
 */
class SetWallpaperItemClickListener : ListCallback {
    override fun onItemClick(target: Int) {
    }
}
