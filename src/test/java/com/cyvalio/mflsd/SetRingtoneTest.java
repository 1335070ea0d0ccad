package com.cyvalio.mflsd;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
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

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Setting a ringtone as the phone ringtone or the alarm sound, from list rows and from the player. */
@RunWith(RobolectricTestRunner.class)
public class SetRingtoneTest {
  private Application app;
  private AudioService service;

  @Before
  public void setUp() throws Exception {
    String base = TestSupport.startServer();
    app = RuntimeEnvironment.getApplication();
    TestSupport.agreeConsent(app);
    TestSupport.registerAudio(base + "media/tone.wav", 600000); // long: no track ends during the test
    RingtoneDownloadTest.grantStorage(app);
    service = TestSupport.serveAudioService(app);
  }

  /** The WRITE_SETTINGS grant as the system settings screen sets it. */
  private void canWrite(boolean granted) {
    shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
        Process.myUid(), app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
  }

  /** The next file saved through this screen's MediaStore gets this id. */
  private static Uri nextSaved(Context screen, int id) {
    shadowOf(screen.getContentResolver()).setNextDatabaseIdForInserts(id);
    return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
  }

  private void waitForDefault(int type, Uri expected) throws InterruptedException {
    TestSupport.waitUntil(() -> expected.equals(RingtoneManager.getActualDefaultRingtoneUri(app, type)),
        "default sound " + type + " = " + expected + ", is " + RingtoneManager.getActualDefaultRingtoneUri(app, type)
            + ", saved " + shadowOf(app.getContentResolver()).getInsertStatements().size());
  }

  @Test
  public void listRowsSetTheirOwnRingtoneAndAlarm() throws Exception {
    canWrite(true);
    HomeFragment home = RingtoneListTest.openHome();
    RecyclerView list = home.getBinding().RV;
    RingtoneListTest.waitForRows(list, Arrays.asList("热门铃声一号", "流行节奏", "吉他弹唱", "夜空钢琴"));
    service.setPlaylist(home.getMusicAdapter().getData(), 0); // another track is playing

    Uri ringtone = nextSaved(home.requireActivity(), 71);
    list.getChildAt(1).findViewById(R.id.bottom_play_down).performClick();
    waitForDefault(RingtoneManager.TYPE_RINGTONE, ringtone);
    assertEquals(1, RingtoneDownloadTest.savedAudio(app, "流行节奏"));

    Uri alarm = nextSaved(home.requireActivity(), 72);
    list.getChildAt(2).findViewById(R.id.bottom_play_share).performClick();
    waitForDefault(RingtoneManager.TYPE_ALARM, alarm);
    assertEquals(1, RingtoneDownloadTest.savedAudio(app, "吉他弹唱"));
    assertEquals(ringtone, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
  }

  @Test
  public void playerOpensWriteSettingsFirstThenSetsRingtoneAndAlarm() throws Exception {
    canWrite(false);
    HomeFragment home = RingtoneListTest.openHome();
    RingtoneListTest.waitForRows(home.getBinding().RV, Arrays.asList("热门铃声一号", "流行节奏", "吉他弹唱", "夜空钢琴"));
    service.setPlaylist(home.getMusicAdapter().getData(), 3);
    PlayActivity player = RingtoneFavouriteTest.openPlayer(home.getMusicAdapter().getItem(3));
    shadowOf(Looper.getMainLooper()).idle();

    player.getBinding().bntSettingRingtone.performClick();
    ShadowActivity.IntentForResult settings = shadowOf(player).getNextStartedActivityForResult();
    assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.getAction());
    assertEquals(200, settings.requestCode);
    assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));

    canWrite(true);
    Uri ringtone = nextSaved(player, 81);
    shadowOf(player).receiveResult(settings.intent, Activity.RESULT_OK, new Intent());
    waitForDefault(RingtoneManager.TYPE_RINGTONE, ringtone);
    assertEquals(1, RingtoneDownloadTest.savedAudio(app, "夜空钢琴"));

    Uri alarm = nextSaved(player, 82);
    player.getBinding().bntNaozhong.performClick();
    waitForDefault(RingtoneManager.TYPE_ALARM, alarm);
  }
}
