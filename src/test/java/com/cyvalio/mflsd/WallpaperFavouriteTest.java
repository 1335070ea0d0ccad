/*
 * Robolectric test of favourites. The preview's star toggles an entry in WallpaperCache, and an
 * ActivityCollect that is already open keeps its list in step with it. The same screen opens a
 * preview when a row is tapped and deletes favourites through edit mode. preview builds
 * ActivityWallPaperPage from the extras a category grid would send. idle drains the main looper,
 * so work posted by a click or a page change runs before the next assertion. Each step relies on
 * the state the previous one left, so the order matters.
 */
package com.cyvalio.mflsd;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.cyvalio.mflsd.databinding.ActivityCollectBinding;
import com.cyvalio.mflsd.databinding.ActivityWallPaperPageBinding;
import com.cyvalio.mflsd.splash.bean.WallpaperContents;
import com.cyvalio.mflsd.splash.util.WallpaperCache;
import com.cyvalio.splash.ui.ActivityCollect;
import com.cyvalio.splash.ui.ActivityWallPaperPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourite wallpapers: the preview's star toggles, the favourites screen follows, opens one and deletes. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperFavouriteTest {

  /** The preview on `position` of static wallpapers as a category grid hands them over. */
  static ActivityWallPaperPage preview(String base, int position, int... ids) {
    ArrayList<WallpaperContents> list = new ArrayList<>();
    for (int id : ids) {
      String image = base + "media/w" + id + ".png";
      list.add(new WallpaperContents(id, image, image, 1, 20, "STATIC_WALLPAPER", 101));
    }
    // initial_position picks the entry the pager opens on: position 0 with ids 1001 and 1002
    // starts on 1001, so the first star click acts on that wallpaper.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWallPaperPage.class)
        .putExtra("wallpaper_list", list).putExtra("wallpaperType", "STATIC_WALLPAPER").putExtra("initial_position", position);
    return Robolectric.buildActivity(ActivityWallPaperPage.class, intent).setup().get();
  }

  static void idle() {
    // Robolectric's main looper is paused by default, so posted tasks and delivered broadcasts run
    // only when this is called.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void starTogglesAndTheFavouritesScreenListsOpensAndDeletes() throws Exception {
    String base = TestSupport.startServer();
    Application app = RuntimeEnvironment.getApplication();
    TestSupport.serveAudioService(app);
    // Built before any star is clicked, so the screen is already open when the favourites change
    // and has to pick up each change by itself.
    ActivityCollect collect = Robolectric.buildActivity(ActivityCollect.class).setup().get();
    ActivityCollectBinding c = collect.getBinding();
    ActivityWallPaperPage page = preview(base, 0, 1001, 1002);
    ActivityWallPaperPageBinding p = page.getBinding();

    p.actionBar.performClick();
    assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    // Moves to 1002 without animation; the idle lets the page change take effect before the click,
    // so the star acts on 1002.
    p.viewPager.setCurrentItem(1, false);
    idle();
    p.actionBar.performClick();
    idle();
    assertTrue(WallpaperCache.INSTANCE.isCollected(app, 1001) && WallpaperCache.INSTANCE.isCollected(app, 1002));
    // the open favourites screen follows the broadcasts
    assertEquals(2, c.recyclerView2.getAdapter().getItemCount());
    // A third click on the same page removes 1002 again and leaves only 1001, hence the count of 1
    // and the single row below.
    p.actionBar.performClick();
    idle();
    assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
    assertFalse(page.isCollected() || WallpaperCache.INSTANCE.isCollected(app, 1002));
    assertEquals(1, c.recyclerView2.getAdapter().getItemCount());

    // a tap opens the preview on the favourites of that type
    TestSupport.waitUntil(() -> c.recyclerView2.getChildCount() == 1, "the favourite's row");
    c.recyclerView2.getChildAt(0).performClick();
    Intent open = shadowOf(collect).getNextStartedActivity();
    assertEquals(ActivityWallPaperPage.class.getName(), open.getComponent().getClassName());
    List<?> opened = (List<?>) open.getSerializableExtra("wallpaper_list");
    assertEquals(1001, ((WallpaperContents) opened.get(0)).getId());

    // edit mode, select all, delete: the favourite itself is gone
    c.btnEdit.performClick();
    c.linearLayout2.performClick();
    c.btnDelete.performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Deletion is polled because the favourite counts as collected until its file is gone, which
    // happens some time after the dialog is confirmed.
    TestSupport.waitUntil(() -> !WallpaperCache.INSTANCE.isCollected(app, 1001), "the deleted favourite's file to go");
    assertEquals(0, c.recyclerView2.getAdapter().getItemCount());
  }
}
