/*
 * Checks the Mine tab of the home activity under Robolectric: where each row leads, how the
 * privacy list keeps its switch and opens the pages the backend serves, what the
 * uninstall-retention shortcut shows, and that a return to the foreground starts nothing. Each
 * test builds real activities, clicks views, then reads the intent the click started from the
 * activity's shadow. Reading that intent removes it from the queue, so each click is checked right
 * after it and before the next click. The main looper is idled wherever a click posts work that
 * must finish before views are read.
 */
package com.cyvalio.mflsd;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cyvalio.mflsd.splash.HomeActivity;
import com.cyvalio.splash.ui.ActivityCollect;
import com.cyvalio.splash.ui.MyCollectionActivity;
import com.cyvalio.splash.ui.SplashActivity;
import com.dradedor.grtjsbzs.pop.UninstallDialog;
import com.dream.common.ui.activity.CommonPrivacyListActivity;
import com.dream.common.ui.activity.ContactUsActivity;
import com.dream.common.privacy.PrivacyManager;
import com.dream.common.ui.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The Mine tab and its screens, the uninstall-retention entry, the return to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
  private Application app;

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    // The ringtone backend is served before any activity is built, so screens that load data as
    // they start reach it.
    TestSupport.serveRingtones(app);
  }

  /**
   * The click posts the tab switch to the main looper, so idling is needed before callers look up
   * Mine views; without it their ids may not resolve yet.
   */
  private HomeActivity mineTab() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    home.findViewById(R.id.tab_mine).performClick();
    shadowOf(getMainLooper()).idle();
    return home;
  }

  /**
   * Returns the class name of the next started activity and removes that intent from the shadow's
   * queue, or returns null when nothing was started, so it must be called once per click.
   */
  private String next(android.app.Activity activity) {
    Intent i = shadowOf(activity).getNextStartedActivity();
    return i == null ? null : i.getComponent().getClassName();
  }

  @Test
  public void mineTabShowsIdAndVersionAndEachRowOpensItsScreen() {
    // The id is put in secure settings before the activity is built, so the id text the Mine tab
    // shows is derived from this value.
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0000ff12abcdef99");
    HomeActivity home = mineTab();
    // 0xff12 is concatenated as a decimal int, so the expected text is "ID:65298".
    assertEquals("ID:" + 0xff12, ((TextView) home.findViewById(R.id.secondTextView)).getText().toString());
    assertEquals("1.0.0", ((TextView) home.findViewById(R.id.firstTextView)).getText().toString());

    home.findViewById(R.id.bntShoucang).performClick();
    assertEquals(ActivityCollect.class.getName(), next(home));
    home.findViewById(R.id.bntPhone).performClick();
    assertEquals(MyCollectionActivity.class.getName(), next(home));
    home.findViewById(R.id.bntYijian).performClick();
    assertEquals(ContactUsActivity.class.getName(), next(home));
    home.findViewById(R.id.bntYinsi).performClick();
    assertEquals(CommonPrivacyListActivity.class.getName(), next(home));
    home.findViewById(R.id.bntBanben).performClick();
    // The version row starts no screen; its only visible effect is the toast checked next.
    assertNull(next(home));
    assertEquals("暂无新版本", ShadowToast.getTextOfLatestToast());

    // Robolectric does not launch started intents, so the contact screen is built on its own to
    // test its copy button.
    ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
    contact.findViewById(R.id.contact_copy).performClick();
    String email = contact.getString(R.string.contact_us_email);
    ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    // The clipboard's first item must hold exactly the configured email, and the toast must
    // mention it.
    assertEquals(email, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertTrue(ShadowToast.getTextOfLatestToast().contains(email));
  }

  @Test
  public void privacyListRemembersTheSwitchAndOpensPagesTheBackendServes() throws Exception {
    HomeActivity home = mineTab();
    home.findViewById(R.id.bntYinsi).performClick();
    Intent list = shadowOf(home).getNextStartedActivity();
    // The privacy list is built from the intent the row sent, so it gets the same extras a real
    // launch would.
    CommonPrivacyListActivity privacy = Robolectric.buildActivity(CommonPrivacyListActivity.class, list).setup().get();
    CompoundButton personalisation = privacy.findViewById(R.id.privacy_personalization_switch);
    boolean before = personalisation.isChecked();
    personalisation.performClick();
    // A second, fresh instance must show the flipped state, which proves the switch is stored
    // outside the first activity's views.
    CommonPrivacyListActivity again = Robolectric.buildActivity(CommonPrivacyListActivity.class).setup().get();
    assertEquals(!before, ((CompoundButton) again.findViewById(R.id.privacy_personalization_switch)).isChecked());

    // The policy links arrive asynchronously, so the rows are clicked only after the links are
    // non-null.
    TestSupport.waitUntil(() -> PrivacyManager.INSTANCE.getPolicyLinks() != null, "the policy links");
    for (int row : new int[] {R.id.privacy_user_agreement_row, R.id.privacy_policy_row}) {
      again.findViewById(row).performClick();
      Intent page = shadowOf(again).getNextStartedActivity();
      assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
      WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
      // The shadow WebView records the URL it was given; that URL is then fetched over real HTTP
      // and must answer 200, with the URL as the failure message, and an HTML body.
      String loaded = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
      HttpURLConnection get = (HttpURLConnection) new URL(loaded).openConnection();
      assertEquals(loaded, 200, get.getResponseCode());
      assertTrue(new String(get.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
    }
  }

  /** The action of the launcher shortcut the app declares (res/xml/shortcuts.xml). */
  private String shortcutAction() throws Exception {
    // Walks the parser events until the first start tag named intent and returns its action
    // attribute. The attribute is looked up under the Android namespace URI, so the android:
    // prefix in the XML matches. If the document ends with no intent tag, an AssertionError is
    // thrown.
    XmlResourceParser xml = app.getResources().getXml(R.xml.shortcuts);
    for (int t = xml.getEventType(); t != XmlPullParser.END_DOCUMENT; t = xml.next()) {
      if (t == XmlPullParser.START_TAG && "intent".equals(xml.getName())) {
        return xml.getAttributeValue("http://schemas.android.com/apk/res/android", "action");
      }
    }
    throw new AssertionError("no shortcut intent");
  }

  @Test
  public void retentionShortcutShowsTheRetentionDialogAndItsButtonsAct() throws Exception {
    // setClass sends the shortcut's action to the splash activity, as the launcher would.
    Intent shortcut = new Intent(shortcutAction()).setClass(app, SplashActivity.class);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shortcut).setup().get();
    // peekNextStartedActivity does not remove the intent, so polling with it leaves the intent for
    // the get call that follows.
    StartTest.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
    Intent started = shadowOf(splash).getNextStartedActivity();
    // Home is built from the splash's own intent so it carries whatever marks the shortcut launch,
    // and idling lets it show the dialog.
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
    shadowOf(getMainLooper()).idle();
    Dialog retention = ShadowDialog.getLatestDialog();
    assertTrue(retention.isShowing());
    // the main button's gradient words read plainly on its background
    TextView look = retention.findViewById(R.id.tv_look);
    // The cast requires the button's background to be a GradientDrawable, and the solid fill's
    // default colour is the one compared.
    int background = ((GradientDrawable) look.getBackground()).getColor().getDefaultColor();
    for (String text : new String[] {"#037FFF", "#7972F3"}) {
      // This is the luminance contrast ratio with a 0.05 offset on each side and the larger value
      // on top, so its range is 1 to 21. For example, a background of luminance 1.0 gives 1.05, a
      // text of luminance 0.2 gives 0.25, and 1.05 / 0.25 = 4.2 passes the bound of 3.
      float a = Color.luminance(Color.parseColor(text)) + 0.05f, b = Color.luminance(background) + 0.05f;
      assertTrue(text, Math.max(a, b) / Math.min(a, b) >= 3);
    }

    // Closing only dismisses the dialog; the null check below proves it starts nothing.
    retention.findViewById(R.id.img_close).performClick();
    assertFalse(retention.isShowing());
    assertNull(shadowOf(home).getNextStartedActivity());

    // The first dialog is closed by now, so each remaining button is tried on a fresh dialog.
    retentionDialog(home).findViewById(R.id.tv_look).performClick();
    assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

    retentionDialog(home).findViewById(R.id.tv_uninstall).performClick();
    Intent uninstall = shadowOf(home).getNextStartedActivity();
    // The uninstall button must ask the system to delete this app's own package, named by a
    // package: URI.
    assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
    assertEquals("package:" + app.getPackageName(), uninstall.getDataString());
  }

  /**
   * Builds and shows the dialog directly, with home as its context. It returns the shadow's latest
   * dialog, which is the one just shown.
   */
  private Dialog retentionDialog(HomeActivity home) {
    UninstallDialog dialog = new UninstallDialog(home);
    dialog.setMContext(home);
    dialog.show();
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void returnToForegroundStaysOnTheCurrentScreen() {
    ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
    // pause, stop, restart and resume play out a trip to the background and back on the same
    // instance.
    controller.pause().stop();
    controller.restart().resume();
    shadowOf(getMainLooper()).idle();
    // The application-level queue is checked, so any activity started from any context on the
    // return would fail here.
    assertNull(shadowOf(app).getNextStartedActivity());
    assertFalse(controller.get().isFinishing());
  }
}
