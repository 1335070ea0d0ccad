/*
 * Handles a tap on a wallpaper item by starting ActivityWallPaperPage. The intent carries the
 * holder's list, the adapter's wallpaper type and the tapped item's position. The list and adapter
 * are fixed at construction, and the context comes from the adapter.
 */
package com.cyvalio.mflsd.splash.adapter;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.callback.SurfaceCallback;
import com.cyvalio.mflsd.splash.bean.WallpaperContents;
import com.cyvalio.splash.ui.ActivityWallPaperPage;

public final class WallpaperAdapterHolder implements SurfaceCallback {
  public final List items;

  public final WallpaperAdapter adapter;

  public WallpaperAdapterHolder(List items, WallpaperAdapter adapter) {
    this.items = items;
    this.adapter = adapter;
  }

  /**
   * Opens the wallpaper pager on the tapped wallpaper, with the whole category's list.
   */
  @Override
  public void setOnItemClickListener(WallpaperContents item) {
    Intent intent = new Intent(adapter.getContext(), ActivityWallPaperPage.class);
    // The extra holds a new ArrayList with the same elements, so the intent does not share the
    // caller's list instance.
    intent.putExtra("wallpaper_list", new ArrayList<>(items));
    intent.putExtra("wallpaperType", adapter.getWallpaperType());
    // indexOf gives -1 for an item not in the list; max turns that into 0, so the pager then opens
    // on the first wallpaper.
    intent.putExtra("initial_position", Math.max(0, items.indexOf(item)));
    adapter.getContext().startActivity(intent);
  }
}
