package com.cyvalio.mflsd;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvalio.mflsd.databinding.ActivityCollectBinding;
import com.cyvalio.mflsd.splash.bean.Data;
import com.cyvalio.mflsd.splash.service.AudioService;
import com.cyvalio.splash.ui.ActivityCollect;
import com.cyvalio.splash.ui.HomeFragment;
import com.cyvalio.splash.ui.PlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourite ringtones: the heart in a list row and in the player, and the favourites screen's ringtone tab. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneFavouriteTest {
  private Application app;
  private AudioService service;

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    service = TestSupport.serveRingtones(app);
  }

  static String stored(Context context, String key) {
    return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
        .getString(key, "");
  }

  /** Lets the 500 ms click debounce pass. */
  static void later() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  static PlayActivity openPlayer(Data item) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtra("item", item);
    return Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
  }

  static ActivityCollectBinding openRingtoneFavourites() {
    ActivityCollect collect = Robolectric.buildActivity(ActivityCollect.class).setup().get();
    ActivityCollectBinding b = collect.getBinding();
    b.tabLayout.getTabAt(2).select();
    shadowOf(Looper.getMainLooper()).idle();
    return b;
  }

  @Test
  public void heartInRowAndPlayerTogglesAndTheTabListsThem() throws Exception {
    HomeFragment home = RingtoneListTest.openHome();
    RecyclerView list = home.getBinding().RV;
    RingtoneListTest.waitForRows(list, Arrays.asList("热门铃声一号", "流行节奏", "吉他弹唱", "夜空钢琴"));

    list.getChildAt(0).findViewById(R.id.bottom_play_collect).performClick();
    assertTrue(stored(app, "music_list").contains("热门铃声一号"));
    later();
    list.getChildAt(0).findViewById(R.id.bottom_play_collect).performClick();
    assertFalse(stored(app, "music_list").contains("热门铃声一号"));

    service.setPlaylist(home.getMusicAdapter().getData(), 1);
    PlayActivity player = openPlayer(home.getMusicAdapter().getItem(1));
    player.getBinding().bntXihuan.performClick();
    assertTrue(stored(app, "music_list").contains("流行节奏"));
    later();
    player.getBinding().bntXihuan.performClick();
    assertFalse(stored(app, "music_list").contains("流行节奏"));
    later();
    player.getBinding().bntXihuan.performClick();

    ActivityCollectBinding b = openRingtoneFavourites();
    assertEquals(View.VISIBLE, b.rvRingtone.getVisibility());
    assertEquals(Collections.singletonList("流行节奏"), RingtoneListTest.rowTitles(b.rvRingtone));
  }

  @Test
  public void deleteRemovesSeveralSelectedFavourites() throws Exception {
    HomeFragment home = RingtoneListTest.openHome();
    RecyclerView list = home.getBinding().RV;
    RingtoneListTest.waitForRows(list, Arrays.asList("热门铃声一号", "流行节奏", "吉他弹唱", "夜空钢琴"));
    for (int i = 0; i < 3; i++) list.getChildAt(i).findViewById(R.id.bottom_play_collect).performClick();

    ActivityCollectBinding b = openRingtoneFavourites();
    assertEquals(Arrays.asList("热门铃声一号", "流行节奏", "吉他弹唱"), RingtoneListTest.rowTitles(b.rvRingtone));
    b.btnEdit.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    b.rvRingtone.getChildAt(0).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    b.rvRingtone.getChildAt(2).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    b.btnDelete.performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(Collections.singletonList("流行节奏"), RingtoneListTest.rowTitles(b.rvRingtone));
    String left = stored(app, "music_list");
    assertTrue(left.contains("流行节奏"));
    assertFalse(left.contains("热门铃声一号") || left.contains("吉他弹唱"));
  }
}
