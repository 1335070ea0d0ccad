package com.cyvalio.mflsd;

import android.content.Context;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Shared set-up for the tests that run the app: the backend stand-in, the consent, the audio the host supplies. */
public final class TestSupport {
  private static String baseUrl;

  private TestSupport() {}

  /** Starts the backend stand-in once on a free loopback port and points the app's base address at it. */
  public static synchronized String startServer() throws Exception {
    if (baseUrl == null) {
      baseUrl = "http://127.0.0.1:" + server.ResourceServer.start(0) + "/";
    }
    System.setProperty("mflsd.baseUrl", baseUrl);
    return baseUrl;
  }

  /** Stores the privacy consent the way the consent popup's agree does. */
  public static void agreeConsent(Context context) {
    context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
        .edit().putBoolean("privacy_agreed", true).commit();
  }

  /** Robolectric's MediaPlayer plays only what the host registers: register an audio URL with its length. */
  public static void registerAudio(String url, int durationMs) {
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
  }
}
