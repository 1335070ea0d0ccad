/*
 * Checks the launch path through SplashActivity, its consent dialog, the progress bar and
 * HomeActivity, and the bottom-bar switching among the three home tabs. setUp starts the local
 * server and binds AudioService before each test. Consent is kept in the default shared
 * preferences under privacy_agreed, so once a test agrees, every later splash in that test skips
 * the popup. await and shownDialog read results from the main looper and from Robolectric's latest
 * dialog, and visibleTab picks the shown tab by container id and visibility.
 */
package com.cyvalio.mflsd;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyvalio.mflsd.splash.HomeActivity;
import com.cyvalio.splash.ui.HomeFragment;
import com.cyvalio.splash.ui.MinFragment;
import com.cyvalio.splash.ui.SplashActivity;
import com.cyvalio.splash.ui.WallpagerFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start from the launcher (consent popup, progress, home) and the three home tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Before
  public void setUp() throws Exception {
    TestSupport.startServer();
    TestSupport.serveAudioService(RuntimeEnvironment.getApplication());
  }

  /** Idles the main looper (advancing its clock) until the condition holds, for a few seconds at most. */
  static void await(BooleanSupplier done) throws InterruptedException {
    // The condition is checked before each round, for at most 100 rounds of 100 ms looper time.
    // That allows about 10 s of looper clock and 2 s of wall time before the final assert fails
    // with "timed out".
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
      // The real sleep gives background threads time to post their results, which idling the
      // looper alone does not do.
      Thread.sleep(20);
    }
    assertTrue("timed out", done.getAsBoolean());
  }

  static Dialog shownDialog() {
    Dialog d = ShadowDialog.getLatestDialog();
    // Null when no dialog was created or the latest one is no longer showing, so callers can
    // assert that the popup is absent.
    return d != null && d.isShowing() ? d : null;
  }

  @Test
  public void firstStartAsksConsentAgreeOpensHomeAndLaterStartsSkipThePopup() throws Exception {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // The consent popup only shows once the looper runs what setup posted.
    shadowOf(getMainLooper()).idle();
    Dialog popup = shownDialog();
    assertNotNull("consent popup shown", popup);
    // peek leaves the intent queued; getNextStartedActivity below removes it.
    assertNull("nothing opens before consent", shadowOf(splash).peekNextStartedActivity());

    popup.findViewById(R.id.privacy_agree).performClick();
    ProgressBar progress = splash.getBinding().progressBar;
    await(() -> shadowOf(splash).peekNextStartedActivity() != null);
    // Home is only started after the progress bar reaches its max.
    assertEquals(progress.getMax(), progress.getProgress());
    Intent home = shadowOf(splash).getNextStartedActivity();
    assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    assertTrue(splash.isFinishing());
    HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    assertTrue(visibleTab(homeActivity) instanceof HomeFragment);

    // A later start remembers the consent: no popup, straight on to home.
    ShadowDialog.reset();
    // The reset above clears the first popup from ShadowDialog, so shownDialog now reports only a
    // dialog this second start opens.
    SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
    await(() -> shadowOf(again).peekNextStartedActivity() != null);
    assertNull(shownDialog());
    assertEquals(HomeActivity.class.getName(),
        shadowOf(again).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void declineEndsTheApp() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    shadowOf(getMainLooper()).idle();
    // Decline finishes the splash, opens nothing and leaves privacy_agreed unset, so the check
    // below reads its false default.
    shownDialog().findViewById(R.id.privacy_decline).performClick();
    // The exit itself is posted to the main looper; the test does not run it.
    assertTrue(splash.isFinishing());
    assertNull(shadowOf(splash).peekNextStartedActivity());
    assertFalse(RuntimeEnvironment.getApplication()
        .getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0)
        .getBoolean("privacy_agreed", false));
  }

  @Test
  public void foregroundStartFinishesWithoutOpeningHome() throws Exception {
    TestSupport.agreeConsent(RuntimeEnvironment.getApplication());
    // With consent already stored, the "Foreground" type extra makes the splash finish by itself,
    // with no popup and no home start.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
        .putExtra("type", "Foreground");
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    await(splash::isFinishing);
    assertNull(shownDialog());
    assertNull(shadowOf(splash).peekNextStartedActivity());
  }

  @Test
  public void theThreeTabsSwitch() {
    TestSupport.agreeConsent(RuntimeEnvironment.getApplication());
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    assertTrue(visibleTab(home) instanceof HomeFragment);
    home.findViewById(R.id.tab_wallpapers).performClick();
    shadowOf(getMainLooper()).idle();
    assertTrue(visibleTab(home) instanceof WallpagerFragment);
    home.findViewById(R.id.tab_mine).performClick();
    shadowOf(getMainLooper()).idle();
    assertTrue(visibleTab(home) instanceof MinFragment);
    home.findViewById(R.id.tab_ringtones).performClick();
    shadowOf(getMainLooper()).idle();
    assertTrue(visibleTab(home) instanceof HomeFragment);
  }

  /** The one tab fragment (in the home container) whose view is shown. */
  static Fragment visibleTab(FragmentActivity activity) {
    Fragment shown = null;
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      // A fragment counts only if it sits in fragmentContainerView and both it and its view are
      // shown, because the manager's list can hold tab fragments that are not shown.
      if (f.getId() == R.id.fragmentContainerView && f.isVisible() && f.getView().isShown()) {
        // A second match fails the test, which catches a switch that leaves the old tab visible.
        assertNull("only one tab shown", shown);
        shown = f;
      }
    }
    // Null when no fragment passes the check.
    return shown;
  }
}
