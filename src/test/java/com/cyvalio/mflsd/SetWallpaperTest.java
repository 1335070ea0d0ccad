/*
 * Checks the wallpaper apply page: a static image is set on home only or on home and lock, and a
 * video becomes a live wallpaper, with sound, whose engine plays it on the wallpaper surface. The
 * apply page is driven through its dialogs with tapInDialog, which always acts on the latest
 * dialog, so the calls must follow the order in which the dialogs appear. The video tests then run
 * the wallpaper services by hand, as the system would, calling the engine's surface and visibility
 * callbacks and reading the shadow MediaPlayer's state. Native graphics mode gives real bitmaps
 * for WallpaperManager to store.
 */
package com.cyvalio.mflsd;

import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.VideoView;

import app.player.LiveWallpaperEngine;
import app.player.VideoWallpaperEngine;
import com.cyvalio.mflsd.splash.bean.WallpaperContents;
import com.cyvalio.mflsd.splash.service.VideoLiveWallpaperService;
import com.cyvalio.mflsd.splash.service.VideoWallpaperService;
import com.cyvalio.splash.ui.ActivityWallPaperApplyPage;
import com.cyvalio.splash.ui.ActivityWallPaperPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The apply page's set button: a static image on home (and lock), a video as live wallpaper with sound. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetWallpaperTest {

  static ActivityWallPaperApplyPage applyPage(int id, String url, String type) {
    // The same url fills both URL fields of WallpaperContents, and type goes both into the object
    // and into the wallpaperType extra.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWallPaperApplyPage.class)
        .putExtra("wallpaper", new WallpaperContents(id, url, url, 1, 20, type, 0)).putExtra("wallpaperType", type);
    return Robolectric.buildActivity(ActivityWallPaperApplyPage.class, intent).setup().get();
  }

  /** Taps a view of the dialog now shown, then lets its 200 ms close run. */
  static void tapInDialog(int id) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(id).performClick();
    // 300 ms is more than the 200 ms close, so the dialog is gone and any follow-up dialog is
    // shown before the next call.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
  }

  @Test
  public void staticImageIsSetOnHomeAndOnHomeAndLock() throws Exception {
    String base = TestSupport.startServer();
    Application app = RuntimeEnvironment.getApplication();
    // from the preview's set button
    ActivityWallPaperPage page = WallpaperFavouriteTest.preview(base, 0, 1001);
    page.getBinding().setButton.performClick();
    ActivityWallPaperApplyPage apply = Robolectric.buildActivity(ActivityWallPaperApplyPage.class,
        shadowOf(page).getNextStartedActivity()).setup().get();
    WallpaperManager wm = WallpaperManager.getInstance(app);

    apply.getBinding().actionButton.performClick();
    // The sound row here picks the home-screen-only choice; confirming applies it.
    tapInDialog(R.id.sound_layout); // home screen only
    tapInDialog(R.id.tv_sound);
    // The wallpaper is set asynchronously; after a home-only choice the lock screen must stay
    // unset.
    TestSupport.waitUntil(() -> shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM) != null, "the home wallpaper");
    assertNull(shadowOf(wm).getBitmap(WallpaperManager.FLAG_LOCK));

    apply.getBinding().actionButton.performClick();
    // With no row tapped, confirming applies the default, so the lock bitmap appears too.
    tapInDialog(R.id.tv_sound); // the default: home and lock screen
    TestSupport.waitUntil(() -> shadowOf(wm).getBitmap(WallpaperManager.FLAG_LOCK) != null, "the lock wallpaper");
    assertEquals("壁纸设置成功", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void videoBecomesTheLiveWallpaperWithSoundAndThePlayerFollowsVisibility() throws Exception {
    String base = TestSupport.startServer();
    Application app = RuntimeEnvironment.getApplication();
    String video = base + "media/loop.mp4";
    // Registering the video with a 3000 ms duration lets the shadow MediaPlayer open it.
    TestSupport.registerAudio(video, 3000);
    // the system's live wallpaper picker
    ResolveInfo picker = new ResolveInfo();
    picker.activityInfo = new ActivityInfo();
    picker.activityInfo.packageName = "com.android.wallpaper.livepicker";
    picker.activityInfo.name = "LiveWallpaperChange";
    // A resolvable activity is registered for ACTION_CHANGE_LIVE_WALLPAPER, so the page's intent
    // has somewhere to go.
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER), picker);

    ActivityWallPaperApplyPage apply = applyPage(2001, video, "DYNAMIC_WALLPAPER");
    // the page previews the video it sets
    VideoView preview = apply.findViewById(R.id.playerView);
    assertNotNull(preview);
    assertEquals(video, shadowOf(preview).getVideoURIString());
    apply.getBinding().actionButton.performClick();
    // Three dialogs follow one another: sound on, confirm, then the home-screen target.
    tapInDialog(R.id.sound_layout); // with sound
    tapInDialog(R.id.tv_sound);
    tapInDialog(R.id.tvSwitchClearAll); // home screen

    // The page starts the service with the URL and sound flag before it sends the user to the
    // picker, and the picker intent names that service as its component.
    Intent start = shadowOf(app).getNextStartedService();
    assertEquals(VideoWallpaperService.class.getName(), start.getComponent().getClassName());
    assertEquals(video, start.getStringExtra("video_url"));
    assertTrue(start.getBooleanExtra("is_sound_enabled", false));
    Intent change = shadowOf(apply).getNextStartedActivity();
    assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, change.getAction());
    assertEquals(new ComponentName(app, VideoWallpaperService.class),
        change.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

    // the service as the system then runs it: its engine plays the video on the wallpaper surface
    VideoWallpaperService service = Robolectric.buildService(VideoWallpaperService.class, start).create().startCommand(0, 1).get();
    VideoWallpaperEngine engine = (VideoWallpaperEngine) service.onCreateEngine();
    engine.onCreate(engine.getSurfaceHolder());
    engine.onSurfaceCreated(engine.getSurfaceHolder());
    shadowOf(Looper.getMainLooper()).idle();
    MediaPlayer player = engine.getMediaPlayer();
    assertEquals(DataSource.toDataSource(video), shadowOf(player).getDataSource());
    assertTrue(player.isLooping());
    // With sound enabled the left volume is full, 1.0.
    assertEquals(1f, shadowOf(player).getLeftVolume(), 0f);
    engine.onVisibilityChanged(true);
    assertTrue(player.isPlaying());
    engine.onVisibilityChanged(false);
    // Hidden means paused, not stopped or released, so becoming visible again can resume the same
    // player.
    assertFalse(player.isPlaying());
    assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
    // the surface goes and comes back (rotation, back to the home screen): the old player is released
    engine.onSurfaceDestroyed(engine.getSurfaceHolder());
    engine.onSurfaceCreated(engine.getSurfaceHolder());
    // A new surface releases the old player, which ends in the END state.
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
  }

  @Test
  public void aVideoThePlayerCannotOpenLeavesNoPlayerAndIsNotRetriedWithoutTheSurface() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Only a registered duration makes this URL openable, so the first surface gets a player.
    String video = "http://127.0.0.1/media/gone.mp4";
    TestSupport.registerAudio(video, 3000);
    Intent start = new Intent(app, VideoWallpaperService.class).putExtra("wallpaper_id", 2002).putExtra("video_url", video);
    VideoWallpaperService service = Robolectric.buildService(VideoWallpaperService.class, start).create().startCommand(0, 1).get();
    VideoWallpaperEngine engine = (VideoWallpaperEngine) service.onCreateEngine();
    engine.onCreate(engine.getSurfaceHolder());
    engine.onSurfaceCreated(engine.getSurfaceHolder());
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(engine.getMediaPlayer());

    // the video can no longer be opened when the surface comes back: no player is kept
    engine.onSurfaceDestroyed(engine.getSurfaceHolder());
    // The next attempt to open this source throws, which makes the rebuild on the returning
    // surface fail.
    ShadowMediaPlayer.addException(DataSource.toDataSource(video), new IOException("unreachable"));
    engine.onSurfaceCreated(engine.getSurfaceHolder());
    assertNull(engine.getMediaPlayer());
    // and once the surface is gone, the failed build is not tried again
    engine.onSurfaceDestroyed(engine.getSurfaceHolder());
    // Logs are cleared, then 3 s pass with no surface; any retry would log the init failure under
    // the VideoWallpaper tag.
    ShadowLog.clear();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertTrue(ShadowLog.getLogsForTag("VideoWallpaper").stream().noneMatch(l -> l.msg.startsWith("MediaPlayer init failed")));
  }

  @Test
  public void theSoundChoiceShowsTheRowTapped() throws Exception {
    String video = TestSupport.startServer() + "media/loop.mp4";
    applyPage(2001, video, "DYNAMIC_WALLPAPER").getBinding().actionButton.performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    tapInDialog(R.id.sound_layout);
    // The tapped row shows the on picture and the other row the off picture, and a later tap swaps
    // them.
    assertEquals(R.mipmap.on_button_pic, shownPic(dialog, R.id.sure_sound));
    assertEquals(R.mipmap.off_button_pic, shownPic(dialog, R.id.sure_silent));
    tapInDialog(R.id.silent_layout);
    assertEquals(R.mipmap.off_button_pic, shownPic(dialog, R.id.sure_sound));
    assertEquals(R.mipmap.on_button_pic, shownPic(dialog, R.id.sure_silent));
  }

  static int shownPic(Dialog dialog, int id) {
    // Returns the resource id the ImageView's current drawable was created from.
    return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
  }

  @Test
  public void storedVideoPathPlaysOnTheOtherLiveWallpaperService() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Nothing in the app writes this preference; the test stores a path as a writer would.
    File video = new File(app.getCacheDir(), "stored.mp4");
    // A one-byte file is enough, because the registered 3000 ms duration is what lets the shadow
    // player open the path.
    Files.write(video.toPath(), new byte[] {0});
    TestSupport.registerAudio(video.getAbsolutePath(), 3000);
    // commit writes the preference synchronously, so the service reads the path as soon as it
    // starts.
    app.getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE).edit()
        .putString("wallpaper_video_path", video.getAbsolutePath()).commit();

    VideoLiveWallpaperService service = Robolectric.buildService(VideoLiveWallpaperService.class).create().get();
    LiveWallpaperEngine engine = (LiveWallpaperEngine) service.onCreateEngine();
    // This engine gets only onSurfaceCreated, with no onCreate call, and must still build a
    // looping, playing player from the stored path.
    engine.onSurfaceCreated(engine.getSurfaceHolder());
    shadowOf(Looper.getMainLooper()).idle();
    MediaPlayer player = engine.getMediaPlayer();
    assertNotNull(player);
    assertEquals(DataSource.toDataSource(video.getAbsolutePath()), shadowOf(player).getDataSource());
    assertTrue(player.isLooping() && player.isPlaying());
    engine.onVisibilityChanged(false);
    assertFalse(player.isPlaying());
  }
}
