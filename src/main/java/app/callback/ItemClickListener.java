/*
 * Handles a tap on one collected-wallpaper item by either changing its selection flag or opening
 * it, depending on an action code fixed at construction. The three-argument constructor always
 * uses code 2, which toggles selection in select mode and otherwise passes the wallpaper to the
 * adapter's click callback. Every selection change redraws only that row and then reports the new
 * flag through the adapter's select callback.
 */
package app.callback;

import android.view.View;

import com.cyvalio.mflsd.splash.adapter.CollectAdapter;
import com.cyvalio.mflsd.splash.bean.CollectedWallpaper;

public final class ItemClickListener implements View.OnClickListener {

    // 0：取消选中，1：选中，其他：选择模式下切换选中，否则查看详情
    public final int type;
    public final CollectAdapter adapter;
    public final CollectedWallpaper wallpaper;
    public final int position;

    public ItemClickListener(CollectAdapter adapter, CollectedWallpaper wallpaper, int position) {
        // Any code other than 0 or 1 reaches the default branch, so 2 means toggle in select mode
        // or open otherwise.
        this.type = 2;
        this.adapter = adapter;
        this.wallpaper = wallpaper;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                wallpaper.setSelected(false);
                adapter.notifyItemChanged(position);
                adapter.getOnItemSelect().invoke(wallpaper.isSelected());
                return;
            case 1:
                wallpaper.setSelected(true);
                adapter.notifyItemChanged(position);
                adapter.getOnItemSelect().invoke(wallpaper.isSelected());
                return;
            default:
                if (adapter.isSelectMode()) {
                    // 选择模式：切换选中状态
                    wallpaper.setSelected(!wallpaper.isSelected());
                    adapter.notifyItemChanged(position);
                    adapter.getOnItemSelect().invoke(wallpaper.isSelected());
                } else {
                    // 普通模式：查看详情
                    adapter.getOnItemClick().invoke(wallpaper);
                }
                return;
        }
    }

    /**
     * Takes an explicit action code; the wallpaper argument comes before the adapter here, the
     * reverse of the other constructor.
     */
    public ItemClickListener(CollectedWallpaper wallpaper, CollectAdapter adapter, int position, int type) {
        this.type = type;
        this.wallpaper = wallpaper;
        this.adapter = adapter;
        this.position = position;
    }
}
