/*
 * Checks that ringtones downloaded from a list row or from the player are saved through
 * MediaStore, recorded once each in the music_Cache store, and listed on the downloads screen's
 * ringtone tab. setUp grants storage and serves the ringtone backend before any screen opens.
 * Downloads run off the click, so each test polls the store or MediaStore before asserting.
 * savedAudio counts MediaStore rows while count counts title occurrences in the stored text, and a
 * second save of the same track must raise the first but not the second.
 */
package com.cyvalio.mflsd;

import android.app.Application;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvalio.mflsd.databinding.ActivtyMyCollectionBinding;
import com.cyvalio.mflsd.splash.service.AudioService;
import com.cyvalio.splash.ui.CollectRingtonesFragment;
import com.cyvalio.splash.ui.HomeFragment;
import com.cyvalio.splash.ui.MyCollectionActivity;
import com.cyvalio.splash.ui.PlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Downloading ringtones from a list row and from the player, and the downloads screen's ringtone tab. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneDownloadTest {
  private Application app;
  private AudioService service;

  /** How many audio files with this title were saved through MediaStore. */
  static int savedAudio(Application app, String title) {
    // The title is passed as a selection argument, and try-with-resources closes the cursor. A
    // null cursor counts as zero rows.
    try (Cursor c = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
        MediaStore.Audio.Media.TITLE + "=?", new String[] {title}, null)) {
      return c == null ? 0 : c.getCount();
    }
  }

  static int count(String json, String title) {
    // The -1 limit keeps trailing empty pieces, so pieces minus one equals occurrences; "aXbX"
    // split on "X" gives ["a","b",""], and 3 - 1 = 2. The title is used as a regex, which is only
    // correct for titles without regex metacharacters.
    return json.split(title, -1).length - 1;
  }

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    // Storage is granted before anything runs, so saves through MediaStore are allowed.
    TestSupport.grantStorage(app);
    service = TestSupport.serveRingtones(app);
  }

  @Test
  public void downloadsFromRowAndPlayerAndTheTabListsThem() throws Exception {
    HomeFragment home = TestSupport.openHomeList();
    RecyclerView list = home.getBinding().RV;

    ImageView icon = list.getChildAt(0).findViewById(R.id.bottom_play_select);
    icon.performClick();
    TestSupport.waitUntil(() -> TestSupport.stored(app, "music_Cache").contains("热门铃声一号"), "row download");
    assertEquals(1, savedAudio(app, "热门铃声一号"));
    // After the download the row's icon no longer shows its normal drawable.
    assertNotEquals(R.mipmap.bottom_collect_normal, shadowOf(icon.getDrawable()).getCreatedFromResId());

    // The player downloads its current track; a track already downloaded stays in the list once.
    service.setPlaylist(home.getMusicAdapter().getData(), 0);
    PlayActivity player = TestSupport.openPlayer(home.getMusicAdapter().getItem(0));
    shadowOf(Looper.getMainLooper()).idle();
    player.getBinding().bntDownload.performClick();
    // A second save writes a new MediaStore row, giving a count of 2, while the store still names
    // the track once.
    TestSupport.waitUntil(() -> savedAudio(app, "热门铃声一号") == 2, "second save");
    assertEquals(1, count(TestSupport.stored(app, "music_Cache"), "热门铃声一号"));
    player.getBinding().bntXia.performClick();
    // later lets the track change settle, so the next download acts on the new track.
    TestSupport.later();
    player.getBinding().bntDownload.performClick();
    TestSupport.waitUntil(() -> TestSupport.stored(app, "music_Cache").contains("流行节奏"), "player download");

    MyCollectionActivity downloads = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
    ((ActivtyMyCollectionBinding) downloads.getBinding()).viewPager.setCurrentItem(1, false);
    shadowOf(Looper.getMainLooper()).idle();
    CollectRingtonesFragment tab = null;
    // The tab is found by type among the attached fragments; if none matches, tab stays null and
    // the next line throws.
    for (Fragment f : downloads.getSupportFragmentManager().getFragments()) {
      if (f instanceof CollectRingtonesFragment) tab = (CollectRingtonesFragment) f;
    }
    RecyclerView rows = tab.getBinding().recyclerView;
    TestSupport.waitForRows(rows, Arrays.asList("热门铃声一号", "流行节奏"));

    // a downloaded row sets itself as the ringtone
    TestSupport.canWrite(app, true);
    rows.getChildAt(1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    rows.getChildAt(1).findViewById(R.id.bottom_play_down).performClick();
    TestSupport.waitUntil(() -> RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE) != null, "the ringtone");
    // The default ringtone URI must resolve to a MediaStore row whose title is the tapped row's
    // track.
    try (Cursor c = app.getContentResolver().query(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE),
        new String[] {MediaStore.Audio.Media.TITLE}, null, null, null)) {
      assertTrue(c.moveToFirst());
      assertEquals("流行节奏", c.getString(0));
    }
  }

  @Test
  public void aDownloadedRowDownloadsAgain() throws Exception {
    TestSupport.openHomeList().getBinding().RV.getChildAt(0).findViewById(R.id.bottom_play_select).performClick();
    TestSupport.waitUntil(() -> savedAudio(app, "热门铃声一号") == 1, "row download");
    // The list opened again shows the row as downloaded; its button saves the track once more.
    TestSupport.openHomeList().getBinding().RV.getChildAt(0).findViewById(R.id.bottom_play_select).performClick();
    TestSupport.waitUntil(() -> savedAudio(app, "热门铃声一号") == 2, "second row download");
    assertEquals(1, count(TestSupport.stored(app, "music_Cache"), "热门铃声一号"));
  }

  @Test
  public void playerShowsDownloadedForATrackSavedBeforeAnother() throws Exception {
    HomeFragment home = TestSupport.openHomeList();
    RecyclerView list = home.getBinding().RV;
    list.getChildAt(1).findViewById(R.id.bottom_play_select).performClick();
    TestSupport.waitUntil(() -> TestSupport.stored(app, "music_Cache").contains("流行节奏"), "first download");
    list.getChildAt(2).findViewById(R.id.bottom_play_select).performClick();
    TestSupport.waitUntil(() -> TestSupport.stored(app, "music_Cache").contains("吉他弹唱"), "second download");

    service.setPlaylist(home.getMusicAdapter().getData(), 0);
    PlayActivity player = TestSupport.openPlayer(home.getMusicAdapter().getItem(0));
    player.getBinding().bntXia.performClick(); // to 流行节奏, saved before 吉他弹唱
    TestSupport.later();
    // icon_down2 is the downloaded look; this shows the player finds a track saved earlier even
    // after another track was saved.
    assertEquals(R.mipmap.icon_down2, shadowOf(player.getBinding().bntDownload.getDrawable()).getCreatedFromResId());
  }
}
