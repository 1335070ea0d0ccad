/*
 * Robolectric tests that follow a wallpaper from the preview to the gallery and the downloads
 * screen, and check that both share buttons hand out the image itself. The download test chains
 * screens by hand: the shadow of one activity records the intent it started, and that intent is
 * passed to Robolectric.buildActivity to build the next screen. savedImage reads gallery rows back
 * from the shadow content resolver. assertSharesImage unwraps the chooser intent and compares the
 * streamed bytes with the file under stubs/server/media.
 */
package com.cyvalio.mflsd;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.cyvalio.mflsd.databinding.FragmentWallpaperBinding;
import com.cyvalio.mflsd.splash.HomeActivity;

import com.cyvalio.mflsd.splash.bean.WallpaperContents;
import com.cyvalio.splash.ui.ActivityWallPaperApplyPage;
import com.cyvalio.splash.ui.ActivityWallPaperInstallPage;
import com.cyvalio.splash.ui.ActivityWallPaperPage;
import com.cyvalio.splash.ui.CollectWallpapersFragment;
import com.cyvalio.splash.ui.MyCollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Download a wallpaper into the gallery and the downloads tab; share a wallpaper image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperDownloadShareTest {

  /** The gallery row saved as a wallpaper image, if any. */
  static ContentValues savedImage(Application app) {
    // Scans every insert the shadow resolver has recorded, in order, and returns the first match;
    // until the install page has saved, it finds none and answers null, which the polling below
    // waits on.
    for (ShadowContentResolver.InsertStatement s : shadowOf(app.getContentResolver()).getInsertStatements()) {
      // Both the images collection and the relative folder must match, so an insert anywhere else
      // is skipped; calling equals on the literal also copes with a row that has no RELATIVE_PATH.
      if (s.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
          && "Pictures/Wallpapers".equals(s.getContentValues().getAsString(MediaStore.Images.Media.RELATIVE_PATH))) {
        return s.getContentValues();
      }
    }
    return null;
  }

  @Test
  public void downloadSavesToTheGalleryAndTheDownloadsTabOpensIt() throws Exception {
    String base = TestSupport.startServer();
    Application app = RuntimeEnvironment.getApplication();
    TestSupport.grantStorage(app);
    // A one-entry list at position 0, so the preview shows wallpaper 1001, whose id later appears
    // in the saved display name and in the list the downloads screen hands on.
    ActivityWallPaperPage page = WallpaperFavouriteTest.preview(base, 0, 1001);
    page.getBinding().downloadButton.performClick();
    Intent install = shadowOf(page).getNextStartedActivity();
    assertEquals(ActivityWallPaperInstallPage.class.getName(), install.getComponent().getClassName());

    ActivityWallPaperInstallPage installPage = Robolectric.buildActivity(ActivityWallPaperInstallPage.class, install).setup().get();
    installPage.getBinding().installButton.performClick();
    // The save does not finish inside the click, so the gallery row is polled for instead of being
    // asserted at once.
    TestSupport.waitUntil(() -> savedImage(app) != null, "the image in the gallery");
    assertEquals("wallpaper_1001.jpg", savedImage(app).getAsString(MediaStore.Images.Media.DISPLAY_NAME));

    MyCollectionActivity downloads = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
    // The tab's fragment is attached only after setup returns, so the lookup by tag is polled
    // before the result is cast.
    TestSupport.waitUntil(() -> downloads.getSupportFragmentManager().findFragmentByTag("f0") != null, "the wallpaper tab");
    CollectWallpapersFragment tab = (CollectWallpapersFragment) downloads.getSupportFragmentManager().findFragmentByTag("f0");
    TestSupport.waitUntil(() -> tab.getBinding().recyclerView.getChildCount() == 1, "the downloaded wallpaper's row");
    tab.getBinding().recyclerView.getChildAt(0).performClick();
    Intent open = shadowOf(downloads).getNextStartedActivity();
    assertEquals(ActivityWallPaperPage.class.getName(), open.getComponent().getClassName());
    assertEquals(1001, ((WallpaperContents) ((List<?>) open.getSerializableExtra("wallpaper_list")).get(0)).getId());
  }

  /** The chooser the activity started sends the image file `media/NAME` of the stand-in as its stream. */
  static void assertSharesImage(android.app.Activity activity, String name) throws Exception {
    // peekNextStartedActivity leaves the intent queued, so polling does not use it up and the next
    // line can still take it.
    TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, "the share chooser");
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser carries the actual send intent under EXTRA_INTENT, so the type and the stream
    // are checked on that inner intent, not on the chooser.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("image/*", send.getType());
    Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
    // Reading the shared URI back through the activity's resolver checks that it really yields
    // content; try-with-resources closes the stream even when the assertion fails.
    try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
      assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/media", name)), in.readAllBytes());
    }
  }

  @Test
  public void applyPageAndPreviewShareTheImageThroughTheChooser() throws Exception {
    String base = TestSupport.startServer();
    ActivityWallPaperApplyPage apply = SetWallpaperTest.applyPage(1001, base + "media/w1001.png", "STATIC_WALLPAPER");
    apply.getBinding().applyShareButton.performClick();
    assertSharesImage(apply, "w1001.png");

    // the preview, reached from the Wallpapers tab, shares the wallpaper it shows (after the rewarded ad)
    TestSupport.serveRingtones(RuntimeEnvironment.getApplication());
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    FragmentWallpaperBinding b = WallpaperBrowseTest.wallpapersTab(home);
    // The tapped cell must be wallpaper 1002, since the share below expects w1002.png.
    Intent open = WallpaperBrowseTest.tap(home, b, "风景 动物 城市", 5, 1);
    ActivityWallPaperPage page = Robolectric.buildActivity(ActivityWallPaperPage.class, open).setup().get();
    page.getBinding().shareButton.performClick();
    assertSharesImage(page, "w1002.png");
  }
}
