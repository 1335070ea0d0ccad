/*
 * Drives AudioService the two ways the app does: start intents carrying an integer "action" extra,
 * and direct calls such as setPlaylist and setPlayMode. Playback time passes only when pass moves
 * the main looper's clock, so each check sees the state after a known stretch of time. Each URL is
 * registered with a length in ms first, and the track-end test relies on 1000 ms tracks ending
 * between its steps.
 */
package com.cyvalio.mflsd;

import android.content.Intent;
import android.os.Looper;

import app.player.PlayMode;
import com.cyvalio.mflsd.splash.bean.Data;
import com.cyvalio.mflsd.splash.service.AudioService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AudioService as Android starts it (its action extra) and what it does at the end of a track. */
@RunWith(RobolectricTestRunner.class)
public class AudioServiceTest {
  private static final String URL = "http://127.0.0.1/media/tone.wav";

  /**
   * Moves the main looper's clock forward by ms and runs everything that falls due, so playback
   * advances with no real waiting.
   */
  private static void pass(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  private static Intent action(int action) {
    return new Intent(RuntimeEnvironment.getApplication(), AudioService.class).putExtra("action", action);
  }

  @Test
  public void startActionsLoadPlayPauseAndStop() {
    TestSupport.registerAudio(URL, 60000);
    ServiceController<AudioService> controller = Robolectric.buildService(AudioService.class).create();
    AudioService service = controller.get();
    // As the assertions show, 4 with a url loads and plays, 2 pauses, 1 resumes, and 3 stops and
    // clears the current URL.
    controller.withIntent(action(4).putExtra("url", URL)).startCommand(0, 1);
    // The 100 ms let the prepared player start before the first check.
    pass(100);
    assertTrue(service.isPlaying());
    controller.withIntent(action(2)).startCommand(0, 2);
    assertFalse(service.isPlaying());
    controller.withIntent(action(1)).startCommand(0, 3);
    assertTrue(service.isPlaying());
    controller.withIntent(action(3)).startCommand(0, 4);
    assertFalse(service.isPlaying());
    assertNull(service.getCurrentUrl());
  }

  private static Data track(String id) {
    // All tracks share the one registered URL and differ only in id and title.
    return new Data(URL, "", "0", 1, "", id, "", "0", 0L, "", "", "", "track " + id, false);
  }

  @Test
  public void endOfTrackFollowsThePlayMode() {
    TestSupport.registerAudio(URL, 1000);
    AudioService service = Robolectric.buildService(AudioService.class).create().get();
    // Starting at index 1, the middle track, leaves one track ahead for the sequential step.
    service.setPlaylist(Arrays.asList(track("1"), track("2"), track("3")), 1);
    pass(100);

    // sequential (the default): the next track, and after the last one the service stops
    pass(1000);
    // After 1000 ms the track at index 1 has ended and sequential mode moved on to index 2, the
    // last.
    assertEquals(2, service.currentIndex);
    assertTrue(service.isPlaying());
    assertFalse(shadowOf(service).isStoppedBySelf());
    pass(1000);
    // When the last track ends in sequential mode, the service stops itself.
    assertTrue(shadowOf(service).isStoppedBySelf());
    assertFalse(service.isPlaying());

    // loop: from the last track back to the first
    service.setPlayMode(PlayMode.LOOP);
    // Replays index 2; the extra 100 ms over its length let it end and loop wrap round to 0.
    service.playCurrent();
    pass(1100);
    assertEquals(0, service.currentIndex);
    assertTrue(service.isPlaying());

    // single: the same track again
    service.setPlayMode(PlayMode.SINGLE);
    // In single mode the end of track 0 starts track 0 again.
    pass(1000);
    assertEquals(0, service.currentIndex);
    assertTrue(service.isPlaying());
  }
}
