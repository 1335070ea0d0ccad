/*
 * Opens the details list for category id 102 against the local server, waits for its four
 * wallpapers, then follows the set button into SettingWallpagerActivity. There the next button
 * goes to the write-settings screen while WRITE_SETTINGS is refused, and to the system
 * set-wallpaper screen once it is granted.
 */
package com.cyvalio.mflsd;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.cyvalio.mflsd.splash.bean.ContentBean;
import com.cyvalio.splash.ui.SettingWallpagerActivity;
import com.cyvalio.splash.ui.WallpageDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Wallpapers of a category id: the details list, its set button, the system's set-wallpaper screen. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailsTest {

  @Test
  public void detailsListTheCategoryAndTheSettingScreenOpensTheSystemSetWallpaper() throws Exception {
    String base = TestSupport.startServer();
    Application app = RuntimeEnvironment.getApplication();
    // mId, mType and mName are passed as strings, and mName becomes the title checked below.
    Intent intent = new Intent(app, WallpageDetailsActivity.class)
        .putExtra("mId", "102").putExtra("mType", "2").putExtra("mName", "动物");
    WallpageDetailsActivity details = Robolectric.buildActivity(WallpageDetailsActivity.class, intent).setup().get();
    // Waits for both the adapter data and at least one attached row, since the data can arrive
    // before the RecyclerView lays out.
    TestSupport.waitUntil(() -> details.getImageAdapter().getData().size() == 4
        && details.getBinding().wallpagerRly.getChildCount() > 0, "the category's 4 wallpapers");
    assertEquals("动物", details.getBinding().textView.getText().toString());

    details.getBinding().bntBizhi.performClick();
    Intent set = shadowOf(details).getNextStartedActivity();
    assertEquals(SettingWallpagerActivity.class.getName(), set.getComponent().getClassName());
    ContentBean item = set.getParcelableExtra("item");
    // The first wallpaper's URL is the server base plus its media path.
    assertEquals(base + "media/w1011.png", item.getUrl());

    // The screen counts a wallpaper that Glide's disk cache holds as saved, and the list above cached this one: the
    // button's first job shows with one that no cache holds.
    set.putExtra("item", new ContentBean(item.getId(), base + "media/unsaved.png", item.getType()));
    SettingWallpagerActivity setting = Robolectric.buildActivity(SettingWallpagerActivity.class, set).setup().get();
    TestSupport.canWrite(app, false);
    setting.getBinding().bntNext.performClick();
    assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(setting).getNextStartedActivity().getAction());
    TestSupport.canWrite(app, true);
    // One second of looper time passes the 500 ms click debounce, so the second press is not
    // dropped.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    setting.getBinding().bntNext.performClick();
    assertEquals(Intent.ACTION_SET_WALLPAPER, shadowOf(setting).getNextStartedActivity().getAction());
  }
}
