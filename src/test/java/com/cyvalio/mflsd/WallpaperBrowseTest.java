/*
 * Checks the wallpapers tab: it selects the tab through the bottom navigation and waits until the
 * category tab labels and the grid image count match. It then taps one image and reads the preview
 * intent that starts. images walks the view tree to find grid images, tabs joins tab labels with
 * spaces, and tap uses both as its wait condition. The same binding is reused after the
 * static/dynamic switch, so the second tap waits for the new categories and grid to replace the
 * old ones.
 */
package com.cyvalio.mflsd;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cyvalio.mflsd.databinding.FragmentWallpaperBinding;
import com.cyvalio.mflsd.splash.HomeActivity;
import com.cyvalio.mflsd.splash.bean.WallpaperContents;
import com.cyvalio.splash.ui.ActivityWallPaperPage;
import com.cyvalio.splash.ui.WallpagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The wallpapers tab: static / dynamic switch, one tab and grid per category, a tap opens the preview there. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperBrowseTest {

  /** The grid images shown under a view, in screen order. */
  static List<View> images(View root) {
    List<View> out = new ArrayList<>();
    // Pre-order depth-first walk: a matching view comes before its children, and children keep
    // their index order, which is the order tap's index refers to.
    if (root.getId() == R.id.ivWallpaperImage) out.add(root);
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(images(((ViewGroup) root).getChildAt(i)));
    }
    return out;
  }

  static String tabs(FragmentWallpaperBinding b) {
    StringBuilder s = new StringBuilder();
    for (int i = 0; i < b.tabLayout.getTabCount(); i++) s.append(b.tabLayout.getTabAt(i).getText()).append(' ');
    // trim drops the trailing space, so three labels give one space-separated string like the
    // categories argument of tap.
    return s.toString().trim();
  }

  /** Opens the Wallpapers tab from the bottom bar and returns its views. */
  static FragmentWallpaperBinding wallpapersTab(HomeActivity home) {
    home.getBinding().bottomNavigationView.setSelectedItemId(R.id.tab_wallpapers);
    // Looks the fragment up by tag tab_1 right after the bottom-bar selection.
    return ((WallpagerFragment) home.getSupportFragmentManager().findFragmentByTag("tab_1")).getBinding();
  }

  /** Taps grid image `index` once `count` images are shown and returns the preview intent it starts. */
  static Intent tap(HomeActivity home, FragmentWallpaperBinding b, String categories, int count, int index) throws Exception {
    // Both must hold at once, and the image count covers the whole viewPager.
    TestSupport.waitUntil(() -> tabs(b).equals(categories) && images(b.viewPager).size() == count,
        "tabs " + categories + " and " + count + " images, shown " + tabs(b) + " / " + images(b.viewPager).size());
    images(b.viewPager).get(index).performClick();
    return shadowOf(home).getNextStartedActivity();
  }

  @Test
  public void bothTypesShowTheirCategoriesAndGridsAndATapOpensThePreviewThere() throws Exception {
    TestSupport.serveRingtones(RuntimeEnvironment.getApplication());
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    FragmentWallpaperBinding b = wallpapersTab(home);

    // Image 1 of 5 static ones: the intent carries the whole list and the start position, and the
    // preview opens there on id 1002.
    Intent open = tap(home, b, "风景 动物 城市", 5, 1);
    assertEquals(ActivityWallPaperPage.class.getName(), open.getComponent().getClassName());
    assertEquals("STATIC_WALLPAPER", open.getStringExtra("wallpaperType"));
    assertEquals(5, ((List<?>) open.getSerializableExtra("wallpaper_list")).size());
    assertEquals(1, open.getIntExtra("initial_position", -1));

    ActivityWallPaperPage page = Robolectric.buildActivity(ActivityWallPaperPage.class, open).setup().get();
    assertEquals(1, page.getBinding().viewPager.getCurrentItem());
    assertEquals(1002, page.currentContents.getId());

    // textView2 switches to dynamic wallpapers, and tap then waits for their two categories and
    // three images.
    b.textView2.performClick();
    Intent dynamic = tap(home, b, "自然 抽象", 3, 2);
    assertEquals("DYNAMIC_WALLPAPER", dynamic.getStringExtra("wallpaperType"));
    // The list entry at the tapped index must be the tapped wallpaper, id 2003.
    WallpaperContents tapped = (WallpaperContents) ((List<?>) dynamic.getSerializableExtra("wallpaper_list")).get(2);
    assertEquals(2003, tapped.getId());
    assertEquals(2, dynamic.getIntExtra("initial_position", -1));
  }
}
