/*
 * Finds the launcher in the manifest text, builds it through setup() and lets the main looper run,
 * then follows one forwarded activity if the launcher started another. The screen left in front
 * has its decor view measured, laid out and drawn into a 1080x1920 bitmap, and every dialog still
 * showing is drawn centred on top. The bitmap is saved as PNG, and the visible texts of the screen
 * and then of each dialog are gathered depth-first into a text file that is also printed.
 */
package com.cyvalio.mflsd;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the launcher activity named in the manifest the way Android
 * does (App as the application, from the manifest), and leaves target/start-screen.png and
 * target/start-texts.txt. Run it with the README's start command (-Dtest=AppStart -Dstart=true)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
  @Test
  public void start() throws Exception {
    // Without -Dstart=true the method returns at once and the test passes, so an ordinary test run
    // neither starts a server nor writes files.
    if (!Boolean.getBoolean("start")) return;
    // The backend stand-in on a free loopback port; the app's base address points at it.
    System.setProperty("mflsd.baseUrl", "http://127.0.0.1:" + server.ResourceServer.start(0) + "/");
    String manifest = new String(Files.readAllBytes(new File("src/main/AndroidManifest.xml").toPath()));
    // The pattern only finds an activity whose name attribute comes first in its tag and whose
    // intent-filter opens with the MAIN action; one declared in another order is reported as
    // missing.
    Matcher m = Pattern.compile("<activity android:name=\"([^\"]+)\"[^>]*>\\s*<intent-filter>\\s*"
        + "<action android:name=\"android.intent.action.MAIN\"").matcher(manifest);
    if (!m.find()) throw new AssertionError("no launcher activity in the manifest");
    Class<?> launcher;
    try {
      launcher = Class.forName(m.group(1));
    } catch (ClassNotFoundException e) {
      throw new AssertionError("the launcher " + m.group(1) + " does not compile yet");
    }
    @SuppressWarnings("unchecked")
    Activity activity = Robolectric.buildActivity((Class<? extends Activity>) launcher).setup().get();
    // Idling runs what the launcher posted to the main thread, such as a delayed forward, so a
    // started activity is recorded before it is looked for.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    Activity shown = activity;
    android.content.Intent next = shadowOf(activity).getNextStartedActivity();
    // Only one hop is followed: if the forwarded activity starts yet another, the forwarded one is
    // still the screen that gets drawn.
    if (next != null && next.getComponent() != null) {
      Class<?> c = Class.forName(next.getComponent().getClassName());
      @SuppressWarnings("unchecked")
      Activity a = Robolectric.buildActivity((Class<? extends Activity>) c, next).setup().get();
      shadowOf(android.os.Looper.getMainLooper()).idle();
      shown = a;
    }
    View root = shown.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
      if (!d.isShowing() || d.getWindow() == null) continue;
      View dv = d.getWindow().getDecorView();
      // AT_MOST lets a dialog keep its own size within the screen; the translate then centres it,
      // so a 900x600 dialog lands at (90, 660).
      dv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
          View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
      dv.layout(0, 0, dv.getMeasuredWidth(), dv.getMeasuredHeight());
      Canvas c = new Canvas(bitmap);
      c.translate((1080 - dv.getMeasuredWidth()) / 2f, (1920 - dv.getMeasuredHeight()) / 2f);
      dv.draw(c);
    }
    new File("target").mkdirs();
    try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    StringBuilder sb = new StringBuilder("screen: " + shown.getClass().getName() + "\n");
    texts(root, sb);
    for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
      if (d.isShowing() && d.getWindow() != null) {
        sb.append("dialog:\n");
        texts(d.getWindow().getDecorView(), sb);
      }
    }
    try (PrintWriter w = new PrintWriter("target/start-texts.txt")) {
      w.print(sb);
    }
    System.out.println(sb);
  }

  private static void texts(View v, StringBuilder sb) {
    // A GONE or INVISIBLE view is skipped together with its whole subtree, so hidden texts never
    // reach the file.
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      sb.append(((TextView) v).getText()).append('\n');
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb);
    }
  }
}
