/*
 * Checks that the set-ringtone and set-alarm buttons, in list rows and in the player, make a saved
 * MediaStore file the system default of the right type. setUp grants storage and serves ringtones.
 * canWrite controls whether the app may write system settings: the row test grants it up front,
 * while the player test first sees the write-settings screen requested and grants it only when the
 * result comes back. waitForDefault polls the default URI and reads the title of the file it
 * names.
 */
package com.cyvalio.mflsd;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvalio.mflsd.splash.service.AudioService;
import com.cyvalio.splash.ui.HomeFragment;
import com.cyvalio.splash.ui.PlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Setting a ringtone as the phone ringtone or the alarm sound, from list rows and from the player. */
@RunWith(RobolectricTestRunner.class)
public class SetRingtoneTest {
  private Application app;
  private AudioService service;

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    TestSupport.grantStorage(app);
    service = TestSupport.serveRingtones(app);
  }

  /** Waits until the default sound of this type is a new file saved through MediaStore, and returns its title. */
  private String waitForDefault(int type, Uri before) throws InterruptedException {
    TestSupport.waitUntil(() -> {
      Uri now = RingtoneManager.getActualDefaultRingtoneUri(app, type);
      return now != null && !now.equals(before);
    }, "default sound " + type);
    Uri uri = RingtoneManager.getActualDefaultRingtoneUri(app, type);
    assertTrue(uri.toString().startsWith(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString()));
    try (Cursor c = app.getContentResolver().query(uri, new String[] {MediaStore.Audio.Media.TITLE}, null, null, null)) {
      assertTrue(c.moveToFirst());
      return c.getString(0);
    }
  }

  @Test
  public void listRowsSetTheirOwnRingtoneAndAlarm() throws Exception {
    TestSupport.canWrite(app, true);
    HomeFragment home = TestSupport.openHomeList();
    RecyclerView list = home.getBinding().RV;
    // The playlist's current track is a different row, so the row buttons must act on their own
    // row and not on what is playing.
    service.setPlaylist(home.getMusicAdapter().getData(), 0); // another track is playing

    list.getChildAt(1).findViewById(R.id.bottom_play_down).performClick();
    assertEquals("流行节奏", waitForDefault(RingtoneManager.TYPE_RINGTONE, null));
    Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);

    // This row button sets the alarm sound, while the ringtone set just before stays unchanged.
    list.getChildAt(2).findViewById(R.id.bottom_play_share).performClick();
    assertEquals("吉他弹唱", waitForDefault(RingtoneManager.TYPE_ALARM, null));
    assertEquals(ringtone, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
  }

  @Test
  public void playerOpensWriteSettingsFirstThenSetsRingtoneAndAlarm() throws Exception {
    TestSupport.canWrite(app, false);
    HomeFragment home = TestSupport.openHomeList();
    // The player starts at index 2, and next moves it to index 3, so the buttons must act on the
    // shown track.
    service.setPlaylist(home.getMusicAdapter().getData(), 2);
    PlayActivity player = TestSupport.openPlayer(home.getMusicAdapter().getItem(2));
    shadowOf(Looper.getMainLooper()).idle();
    player.getBinding().bntXia.performClick(); // ringtone and alarm follow the track shown
    TestSupport.later();

    player.getBinding().bntSettingRingtone.performClick();
    // Without permission, the player opens the write-settings screen for a result with request
    // code 200 and sets nothing yet.
    ShadowActivity.IntentForResult settings = shadowOf(player).getNextStartedActivityForResult();
    assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.getAction());
    assertEquals(200, settings.requestCode);
    assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));

    TestSupport.canWrite(app, true);
    // Permission is granted before the result is delivered, so the activity's result handling can
    // set the ringtone.
    shadowOf(player).receiveResult(settings.intent, Activity.RESULT_OK, new Intent());
    assertEquals("夜空钢琴", waitForDefault(RingtoneManager.TYPE_RINGTONE, null));

    // Permission is still granted, so the alarm button sets the sound directly.
    player.getBinding().bntNaozhong.performClick();
    assertEquals("夜空钢琴", waitForDefault(RingtoneManager.TYPE_ALARM, null));
  }
}
