/*
 * Checks that each home sub-tab and a category button show their own ringtone lists, loaded from
 * the served backend. setUp serves the ringtone data before any screen opens. Lists fill
 * asynchronously, so waitForRows is used to wait for the expected titles in order.
 */
package com.cyvalio.mflsd;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvalio.mflsd.databinding.ActivtyListPageBinding;
import com.cyvalio.mflsd.databinding.FragmentHomeBinding;
import com.cyvalio.splash.ui.HomeFragment;
import com.cyvalio.splash.ui.ListPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's ringtone lists (per sub-tab) and a category list, loaded from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneListTest {
  @Before
  public void setUp() throws Exception {
    TestSupport.serveRingtones(RuntimeEnvironment.getApplication());
  }

  @Test
  public void homeSubTabsShowTheirRingtones() throws Exception {
    FragmentHomeBinding b = TestSupport.openHomeList().getBinding();
    // Each sub-tab click reloads the same RecyclerView, so the second wait also proves the first
    // tab's titles were replaced.
    b.bntTwo.performClick();
    TestSupport.waitForRows(b.RV, Arrays.asList("复古电话", "八音盒", "叮咚门铃", "晨间提醒"));
    b.bntThree.performClick();
    TestSupport.waitForRows(b.RV, Arrays.asList("古筝悠扬", "笛声清远", "二胡独奏", "琵琶春雨"));
  }

  @Test
  public void categoryButtonOpensItsList() throws Exception {
    HomeFragment home = TestSupport.openHome();
    home.getBinding().bntNaoling.performClick();
    Intent started = shadowOf(home.requireActivity()).getNextStartedActivity();
    assertEquals(ListPageActivity.class.getName(), started.getComponent().getClassName());
    // The list page is built from the exact intent the category button started, so it loads the
    // category that button chose.
    ListPageActivity page = Robolectric.buildActivity(ListPageActivity.class, started).setup().get();
    RecyclerView list = ((ActivtyListPageBinding) page.getBinding()).RV;
    TestSupport.waitForRows(list, Arrays.asList("森林鸟鸣", "海浪声声", "雨夜钢琴", "山谷回响"));
  }
}
