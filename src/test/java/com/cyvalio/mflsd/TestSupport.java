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

  /**
   * Robolectric hands bindService only the services the host supplies: creates AudioService as
   * Android would and supplies its binder to every bindService for it. Returns the service.
   */
  public static com.cyvalio.mflsd.splash.service.AudioService serveAudioService(Context context) {
    com.cyvalio.mflsd.splash.service.AudioService service = org.robolectric.Robolectric
        .buildService(com.cyvalio.mflsd.splash.service.AudioService.class).create().get();
    android.content.Intent intent = new android.content.Intent(context, service.getClass());
    org.robolectric.Shadows.shadowOf((android.app.Application) context.getApplicationContext())
        .setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
    return service;
  }

  /** The set-up of the ringtone jobs: server, consent, its audio (long: no track ends during a test), the service. */
  public static com.cyvalio.mflsd.splash.service.AudioService serveRingtones(Context context) throws Exception {
    String base = startServer();
    agreeConsent(context);
    registerAudio(base + "media/tone.wav", 600000);
    return serveAudioService(context);
  }

  /** Idles the main looper until the condition holds (background work runs on real threads). */
  public static void waitUntil(java.util.function.BooleanSupplier condition, String what) throws InterruptedException {
    for (int i = 0; i < 100; i++) {
      org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return;
      Thread.sleep(50);
    }
    throw new AssertionError("timed out waiting for " + what);
  }

  /** Robolectric's MediaPlayer plays only what the host registers: register an audio URL with its length. */
  public static void registerAudio(String url, int durationMs) {
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
  }
}
