/*
 * Drives the home list, the player and the search screen under Robolectric against the local
 * resource server, and checks what they share and show. setUp gets the AudioService from
 * TestSupport.serveRingtones, which also binds it for the app, so assertions on service state see
 * the instance the screens drive. The sent helper unwraps a chooser and checks the plain-text send
 * inside it. Looper idling and waits sit between each click and its effect, because loads finish
 * on real threads and clicks are debounced.
 */
package com.cyvalio.mflsd;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvalio.mflsd.databinding.ActivtySearchBinding;
import com.cyvalio.mflsd.splash.bean.Data;
import com.cyvalio.mflsd.splash.service.AudioService;
import com.cyvalio.splash.ui.HomeFragment;
import com.cyvalio.splash.ui.PlayActivity;
import com.cyvalio.splash.ui.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a ringtone (row and player) and searching ringtones. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndSearchTest {
  /**
   * Every bindService for AudioService gets this instance, so its playlist, playing state and
   * current id are the ones the screens change.
   */
  private AudioService service;

  @Before
  public void setUp() throws Exception {
    service = TestSupport.serveRingtones(RuntimeEnvironment.getApplication());
  }

  /**
   * Fails the test unless the started intent is a chooser wrapping an ACTION_SEND of text/plain,
   * and returns that inner send so callers can check its text and subject.
   */
  private static Intent sent(Intent chooser) {
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("text/plain", send.getType());
    return send;
  }

  @Test
  public void rowAndPlayerShareThroughTheChooser() throws Exception {
    HomeFragment home = TestSupport.openHomeList();
    RecyclerView list = home.getBinding().RV;
    Data item = home.getMusicAdapter().getItem(0);

    // A tap on the first row's bottom_play_start view starts the share chooser from the fragment's
    // activity.
    list.getChildAt(0).findViewById(R.id.bottom_play_start).performClick();
    Intent send = sent(shadowOf(home.requireActivity()).getNextStartedActivity());
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(item.getAudiourl()));
    assertEquals(item.getTitle(), send.getStringExtra(Intent.EXTRA_SUBJECT));

    // With the home list as the playlist at index 0, moving on from the first item lands on item
    // 1.
    service.setPlaylist(home.getMusicAdapter().getData(), 0);
    PlayActivity player = TestSupport.openPlayer(item);
    player.getBinding().bntXia.performClick(); // the player shares the track it moved to
    // Without this second of idling, the next click would fall inside the 500 ms debounce and be
    // dropped.
    TestSupport.later();
    player.getBinding().bntShare.performClick();
    // The shared text must be the title of item 1, the track reached through bntXia, and not the
    // item the player opened with.
    assertEquals(home.getMusicAdapter().getItem(1).getTitle(), sent(shadowOf(player).getNextStartedActivity()).getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void searchAsksForAWordListsResultsAndHintsWhenNone() throws Exception {
    HomeFragment home = TestSupport.openHome();
    home.getBinding().bntSearch.performClick();
    Intent started = shadowOf(home.requireActivity()).getNextStartedActivity();
    assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
    SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
    ActivtySearchBinding b = search.getBinding();

    b.bntSearch.performClick();
    assertEquals(View.VISIBLE, b.tvZanwu.getVisibility());
    assertEquals(View.GONE, b.musicRly.getVisibility());

    b.etSearch.setText("钢琴");
    TestSupport.later();
    b.bntSearch.performClick();
    TestSupport.waitForRows(b.recyclerView, Arrays.asList("清晨钢琴", "钢琴小夜曲", "雨夜钢琴", "夜空钢琴"));
    assertEquals(View.GONE, b.tvZanwu.getVisibility());

    b.etSearch.setText("无此铃声");
    TestSupport.later();
    b.bntSearch.performClick();
    // The empty hint comes back only after the search answer arrives, so the test waits for it
    // instead of asserting at once.
    TestSupport.waitUntil(() -> b.tvZanwu.getVisibility() == View.VISIBLE, "empty hint");
    assertEquals(Collections.emptyList(), TestSupport.rowTitles(b.recyclerView));
  }

  @Test
  public void searchListMarksTheNextTrackWhenOneEnds() throws Exception {
    HomeFragment home = TestSupport.openHome();
    home.getBinding().bntSearch.performClick();
    SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
        shadowOf(home.requireActivity()).getNextStartedActivity()).setup().get();
    ActivtySearchBinding b = search.getBinding();
    b.etSearch.setText("钢琴");
    b.bntSearch.performClick();
    TestSupport.waitForRows(b.recyclerView, Arrays.asList("清晨钢琴", "钢琴小夜曲", "雨夜钢琴", "夜空钢琴"));

    b.recyclerView.getChildAt(0).performClick();
    TestSupport.waitUntil(service::isPlaying, "the tapped row to play");
    // The tracks are registered as 600000 ms long, so 601 s of looper time ends the first track
    // and the service moves to the row at index 1.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(601)); // the 600 s track ends, the next plays
    assertEquals(search.getMusicAdapter().getItem(1).getId(), service.getCurrentId());
    // That row's bottom_item_playing marker must be visible, so the list follows the service's
    // current track.
    assertEquals(View.VISIBLE, b.recyclerView.getChildAt(1).findViewById(R.id.bottom_item_playing).getVisibility());
  }
}
