/*
 * Shared helpers for the Robolectric tests: they start the local resource server and point the app
 * at it, store consent, register audio with the shadow MediaPlayer, bind AudioService, grant
 * permissions and wait on the main looper. Set-up runs server first, because its address feeds the
 * audio URL, then consent and audio, then the service, as serveRingtones does. The wait helpers
 * alternate looper idling with real sleeps because loads finish on background threads. The row
 * helpers read the bottom_play_title of each attached RecyclerView child.
 */
package com.cyvalio.mflsd;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvalio.mflsd.splash.HomeActivity;
import com.cyvalio.mflsd.splash.bean.Data;
import com.cyvalio.mflsd.splash.service.AudioService;
import com.cyvalio.splash.ui.HomeFragment;
import com.cyvalio.splash.ui.PlayActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Shared set-up for the tests that run the app: the backend stand-in, the consent, the audio the host supplies. */
public final class TestSupport {
  /**
   * Set on the first startServer call and reused afterwards, so every test in the same JVM shares
   * one server.
   */
  private static String baseUrl;

  private TestSupport() {}

  /** Starts the backend stand-in once on a free loopback port and points the app's base address at it. */
  public static synchronized String startServer() throws Exception {
    if (baseUrl == null) {
      // Port 0 lets the server pick a free port, and the value start returns is used as the port.
      // The address ends in a slash, so callers append relative paths such as media/tone.wav.
      baseUrl = "http://127.0.0.1:" + server.ResourceServer.start(0) + "/";
    }
    // The property is set on every call, including calls that reuse the running server.
    System.setProperty("mflsd.baseUrl", baseUrl);
    return baseUrl;
  }

  /** Stores the privacy consent the way the consent popup's agree does. */
  public static void agreeConsent(Context context) {
    // commit writes before it returns, so the next activity built in the same test already reads
    // the flag.
    context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
        .edit().putBoolean("privacy_agreed", true).commit();
  }

  /**
   * Robolectric hands bindService only the services the host supplies: creates AudioService as
   * Android would and supplies its binder to every bindService for it. Returns the service.
   */
  public static AudioService serveAudioService(Context context) {
    // Built through Robolectric so that onCreate runs before any client binds.
    AudioService service = Robolectric.buildService(AudioService.class).create().get();
    Intent intent = new Intent(context, service.getClass());
    // Registers this instance's binder for the component, so every bindService for AudioService is
    // answered with it.
    shadowOf((Application) context.getApplicationContext())
        .setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
    return service;
  }

  /**
   * The set-up of the tests that open the home screen: server, consent, the ringtones' audio (long: no
   * track ends during a test), the service.
   */
  public static AudioService serveRingtones(Context context) throws Exception {
    String base = startServer();
    agreeConsent(context);
    // 600000 ms is ten minutes, so no track ends unless a test moves the looper clock past it.
    registerAudio(base + "media/tone.wav", 600000);
    return serveAudioService(context);
  }

  /** Idles the main looper until the condition holds (background work runs on real threads). */
  public static void waitUntil(java.util.function.BooleanSupplier condition, String what) throws InterruptedException {
    // Up to 100 rounds of idle plus a 50 ms sleep, about 5 s of wall time. idle runs only the
    // tasks already due, so the looper clock does not move here.
    for (int i = 0; i < 100; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return;
      Thread.sleep(50);
    }
    throw new AssertionError("timed out waiting for " + what);
  }

  /** Robolectric's MediaPlayer plays only what the host registers: register an audio URL with its length. */
  public static void registerAudio(String url, int durationMs) {
    // Media info is keyed by this exact URL, so playback only starts if the app sets the same
    // string as its data source.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
  }

  /** The storage permissions the app asks for before saving a file, as the user grants them. */
  public static void grantStorage(Application app) {
    shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES",
        "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
        "android.permission.WRITE_EXTERNAL_STORAGE");
  }

  /** The WRITE_SETTINGS grant as the system settings screen sets it. */
  public static void canWrite(Application app, boolean granted) {
    // A false grant maps to MODE_ERRORED, so the app's check sees an explicit refusal.
    shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
        Process.myUid(), app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
  }

  /** A value the app stored in its key-value store. */
  public static String stored(Context context, String key) {
    // Returns the empty string when the key is absent, so an unset key and one stored as empty
    // look the same.
    return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
        .getString(key, "");
  }

  /** Lets the 500 ms click debounce pass. */
  public static void later() {
    // One second of looper time, twice the debounce window, which also runs anything posted for
    // that span.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  /** The ringtones of the home tab's first sub-tab, as the backend stand-in serves them. */
  public static final List<String> HOT = Arrays.asList("热门铃声一号", "流行节奏", "吉他弹唱", "夜空钢琴");

  public static HomeFragment openHome() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // Assumes HomeActivity has added the home tab under tag tab_0 by the end of setup; otherwise
    // this returns null.
    return (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("tab_0");
  }

  /** Opens the home tab and waits for its first sub-tab's rows. */
  public static HomeFragment openHomeList() throws InterruptedException {
    HomeFragment home = openHome();
    waitForRows(home.getBinding().RV, HOT);
    return home;
  }

  /** The titles the list's rows show, top to bottom. */
  public static List<String> rowTitles(RecyclerView list) {
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      // Only attached children are read, so rows scrolled off screen are not listed, and each row
      // must carry a bottom_play_title view.
      TextView title = list.getChildAt(i).findViewById(R.id.bottom_play_title);
      titles.add(title.getText().toString());
    }
    return titles;
  }

  public static void waitForRows(RecyclerView list, List<String> titles) throws InterruptedException {
    // The failure message is built once, when waitForRows is called, so its "shown" part lists the
    // rows from before the wait, not at timeout.
    waitUntil(() -> rowTitles(list).equals(titles), "rows " + titles + ", shown " + rowTitles(list));
  }

  public static PlayActivity openPlayer(Data item) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtra("item", item);
    return Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
  }
}
