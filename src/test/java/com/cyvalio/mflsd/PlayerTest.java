/*
 * Checks ringtone playback from the home list and every control of the player screen under
 * Robolectric. The tests share one audio service, which setUp gets from the helpers after starting
 * the local server, agreeing to consent and registering a 60-second tone. Time is advanced by hand
 * on the main looper, so each wait is long enough for the progress, mode and list updates the
 * assertions read. The single test runs in order: play from the list, open the player, step
 * through tracks, pause and resume, cycle modes, pick from the playlist popup, then let the last
 * track end.
 */
package com.cyvalio.mflsd;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvalio.mflsd.databinding.ActivtyPlayBinding;
import com.cyvalio.mflsd.splash.bean.Data;
import com.cyvalio.mflsd.splash.service.AudioService;
import com.cyvalio.splash.ui.HomeFragment;
import com.cyvalio.splash.ui.PlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.player.PlayMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Playing a ringtone from the home list (a tap plays, a tap on the playing row opens the player) and the player's controls. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
  private AudioService service;

  @Before
  public void setUp() throws Exception {
    String base = TestSupport.startServer();
    TestSupport.agreeConsent(RuntimeEnvironment.getApplication());
    // 60000 ms is the duration the shadow player reports, so the player shows 01:00 and the final
    // 61000 ms wait outlasts the track.
    TestSupport.registerAudio(base + "media/tone.wav", 60000);
    service = TestSupport.serveAudioService(RuntimeEnvironment.getApplication());
  }

  private static void pass(long ms) {
    // Advances the main looper's clock by ms and runs every task that falls due, including
    // repeating progress updates.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  private static View row(RecyclerView list, int position) {
    // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
    // callers only pass rows already on screen.
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  @Test
  public void tapPlaysTheRowTapOnThePlayingRowOpensThePlayerAndItsControlsWork() throws Exception {
    HomeFragment home = TestSupport.openHomeList();
    RecyclerView rows = home.getBinding().RV;
    row(rows, 0).performClick();
    // Playback starts off the click, so the test waits for the service before reading the current
    // id.
    TestSupport.waitUntil(service::isPlaying, "the tapped row to play");
    assertEquals("50041", service.getCurrentId());
    // 600 ms lets the rows redraw, so only the playing row shows its indicator.
    pass(600);
    assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.bottom_item_playing).getVisibility());
    assertEquals(View.GONE, row(rows, 1).findViewById(R.id.bottom_item_playing).getVisibility());
    // The row now playing opens the player with the row's item as the "item" extra; it does not
    // restart playback.
    row(rows, 0).performClick();
    Intent intent = shadowOf(home.requireActivity()).getNextStartedActivity();
    assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("热门铃声一号", ((Data) intent.getParcelableExtra("item")).getTitle());
    PlayActivity player = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
    // 1600 ms of playback moves the elapsed time, the seek bar and the cover rotation off their
    // start values.
    pass(1600);
    ActivtyPlayBinding b = (ActivtyPlayBinding) player.getBinding();
    assertEquals("热门铃声一号", b.textView2.getText().toString());
    // seek bar and times follow the track; the cover turns
    assertEquals("01:00", b.textView9.getText().toString());
    assertNotEquals("00:00", b.textView7.getText().toString());
    assertTrue(b.seekBar.getProgress() > 0);
    assertNotEquals(0f, b.changpianIc.getRotation());

    // Next, then previous, must come back to the first title, so both steps move by exactly one
    // track.
    b.bntXia.performClick();
    pass(100);
    assertEquals("流行节奏", b.textView2.getText().toString());
    b.bntShang.performClick();
    pass(100);
    assertEquals("热门铃声一号", b.textView2.getText().toString());

    // The play button toggles: the first click pauses the service and the second resumes it.
    b.bntPlay.performClick();
    pass(100);
    assertFalse(service.isPlaying());
    b.bntPlay.performClick();
    pass(100);
    assertTrue(service.isPlaying());

    List<PlayMode> modes = new ArrayList<>();
    // The mode is read after each of four clicks; the first lands on SEQUENTIAL and the fourth
    // returns to it, so the cycle has three modes.
    for (int i = 0; i < 4; i++) {
      b.bntCurrentMode.performClick();
      modes.add(service.getPlayMode());
      pass(600);
    }
    assertEquals(Arrays.asList(PlayMode.SEQUENTIAL, PlayMode.SINGLE, PlayMode.RANDOM, PlayMode.SEQUENTIAL), modes);

    b.bntPlayList.performClick();
    pass(100);
    Dialog popup = ShadowDialog.getLatestDialog();
    RecyclerView list = popup.findViewById(R.id.recyclerview);
    // Picking row 2 in the playlist popup must set the service's index to 2, change the title and
    // keep playing.
    row(list, 2).performClick();
    pass(100);
    assertEquals(2, service.currentIndex);
    assertEquals("吉他弹唱", b.textView2.getText().toString());
    assertTrue(service.isPlaying());

    // the last track of the list ends: playback stops and the play button shows it
    pass(600);
    b.bntXia.performClick();
    pass(100);
    assertEquals("夜空钢琴", b.textView2.getText().toString());
    // From the last track, 61000 ms exceeds its 60000 ms length, so the end of the list is reached
    // and playback stops.
    pass(61000);
    assertFalse(service.isPlaying());
    assertEquals(R.mipmap.ic_pause, shadowOf(b.bntPlay.getDrawable()).getCreatedFromResId());
  }
}
