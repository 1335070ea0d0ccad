package com.cyvalio.mflsd.splash.adapter;

import java.util.List;

import app.callback.SurfaceCallback;

/**
 * Pairs an item list with its adapter behind the SurfaceCallback interface.
 */
public final class WallpaperAdapterHolder implements SurfaceCallback {
  public final List items;

  public final WallpaperAdapter adapter;

  public WallpaperAdapterHolder(List items, WallpaperAdapter adapter) {
    this.items = items;
    this.adapter = adapter;
  }
}
