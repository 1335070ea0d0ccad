package com.cyvalio.mflsd;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvalio.mflsd.databinding.ActivtyListPageBinding;
import com.cyvalio.mflsd.databinding.FragmentHomeBinding;
import com.cyvalio.mflsd.splash.HomeActivity;
import com.cyvalio.splash.ui.HomeFragment;
import com.cyvalio.splash.ui.ListPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's ringtone lists (per sub-tab) and a category list, loaded from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneListTest {
  @Before
  public void setUp() throws Exception {
    TestSupport.startServer();
    TestSupport.agreeConsent(RuntimeEnvironment.getApplication());
    TestSupport.serveAudioService(RuntimeEnvironment.getApplication());
  }

  /** The titles the list's rows show, top to bottom. */
  static List<String> rowTitles(RecyclerView list) {
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView title = list.getChildAt(i).findViewById(R.id.bottom_play_title);
      titles.add(title.getText().toString());
    }
    return titles;
  }

  static void waitForRows(RecyclerView list, List<String> titles) throws InterruptedException {
    TestSupport.waitUntil(() -> rowTitles(list).equals(titles), "rows " + titles + ", shown " + rowTitles(list));
  }

  static HomeFragment openHome() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    return (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("tab_0");
  }

  @Test
  public void homeSubTabsShowTheirRingtones() throws Exception {
    FragmentHomeBinding b = openHome().getBinding();
    waitForRows(b.RV, Arrays.asList("热门铃声一号", "流行节奏", "吉他弹唱", "夜空钢琴"));
    b.bntTwo.performClick();
    waitForRows(b.RV, Arrays.asList("复古电话", "八音盒", "叮咚门铃", "晨间提醒"));
    b.bntThree.performClick();
    waitForRows(b.RV, Arrays.asList("古筝悠扬", "笛声清远", "二胡独奏", "琵琶春雨"));
  }

  @Test
  public void categoryButtonOpensItsList() throws Exception {
    HomeFragment home = openHome();
    home.getBinding().bntNaoling.performClick();
    Intent started = shadowOf(home.requireActivity()).getNextStartedActivity();
    assertEquals(ListPageActivity.class.getName(), started.getComponent().getClassName());
    ListPageActivity page = Robolectric.buildActivity(ListPageActivity.class, started).setup().get();
    RecyclerView list = ((ActivtyListPageBinding) page.getBinding()).RV;
    waitForRows(list, Arrays.asList("森林鸟鸣", "海浪声声", "雨夜钢琴", "山谷回响"));
  }
}
