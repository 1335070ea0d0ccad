/*
 * Checks the favourite heart on home list rows and in the player, and the favourites screen's
 * ringtone tab, against the music_list store. Heart taps are checked on the store right away, with
 * later between taps so the UI can settle. The player's heart follows whichever track it has moved
 * to, and the favourites tab shows what remains in the store in the order it was saved. Deletion
 * in edit mode removes only the selected rows, from both the list and the store.
 */
package com.cyvalio.mflsd;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvalio.mflsd.databinding.ActivityCollectBinding;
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

  /**
   * Opens the collect screen and selects tab index 2, the ringtone tab. Idling lets the tab switch
   * finish before callers read the ringtone list.
   */
  static ActivityCollectBinding openRingtoneFavourites() {
    ActivityCollect collect = Robolectric.buildActivity(ActivityCollect.class).setup().get();
    ActivityCollectBinding b = collect.getBinding();
    b.tabLayout.getTabAt(2).select();
    shadowOf(Looper.getMainLooper()).idle();
    return b;
  }

  @Test
  public void heartInRowAndPlayerTogglesAndTheTabListsThem() throws Exception {
    HomeFragment home = TestSupport.openHomeList();
    RecyclerView list = home.getBinding().RV;

    list.getChildAt(0).findViewById(R.id.bottom_play_collect).performClick();
    // The heart writes the store before the click returns, so no waiting is needed before reading
    // it.
    assertTrue(TestSupport.stored(app, "music_list").contains("热门铃声一号"));
    TestSupport.later();
    list.getChildAt(0).findViewById(R.id.bottom_play_collect).performClick();
    assertFalse(TestSupport.stored(app, "music_list").contains("热门铃声一号"));

    // the heart follows the track the player moved to
    service.setPlaylist(home.getMusicAdapter().getData(), 0);
    PlayActivity player = TestSupport.openPlayer(home.getMusicAdapter().getItem(0));
    // The player moves from the first track to the second, so the heart taps below act on the
    // second.
    player.getBinding().bntXia.performClick();
    TestSupport.later();
    player.getBinding().bntXihuan.performClick();
    assertTrue(TestSupport.stored(app, "music_list").contains("流行节奏"));
    // The first track was unhearted earlier, so only the player's current track should be in the
    // store.
    assertFalse(TestSupport.stored(app, "music_list").contains("热门铃声一号"));
    TestSupport.later();
    player.getBinding().bntXihuan.performClick();
    assertFalse(TestSupport.stored(app, "music_list").contains("流行节奏"));
    TestSupport.later();
    // A third tap hearts the second track again, so the tab lists exactly that one title.
    player.getBinding().bntXihuan.performClick();

    ActivityCollectBinding b = openRingtoneFavourites();
    assertEquals(View.VISIBLE, b.rvRingtone.getVisibility());
    assertEquals(Collections.singletonList("流行节奏"), TestSupport.rowTitles(b.rvRingtone));
  }

  @Test
  public void playerHeartStaysOnForAFavouriteSavedBeforeAnother() throws Exception {
    HomeFragment home = TestSupport.openHomeList();
    RecyclerView list = home.getBinding().RV;
    list.getChildAt(1).findViewById(R.id.bottom_play_collect).performClick();
    list.getChildAt(2).findViewById(R.id.bottom_play_collect).performClick();

    service.setPlaylist(home.getMusicAdapter().getData(), 0);
    PlayActivity player = TestSupport.openPlayer(home.getMusicAdapter().getItem(0));
    player.getBinding().bntXia.performClick(); // to 流行节奏, saved before 吉他弹唱
    TestSupport.later();
    // icon_store marks a favourite; the player must find the second track even though a later
    // favourite was saved after it.
    assertEquals(R.mipmap.icon_store, shadowOf(player.getBinding().bntXihuan.getDrawable()).getCreatedFromResId());
  }

  @Test
  public void deleteRemovesSeveralSelectedFavourites() throws Exception {
    RecyclerView list = TestSupport.openHomeList().getBinding().RV;
    // Hearting the first three rows in order fixes the order the tab is expected to list them in.
    for (int i = 0; i < 3; i++) list.getChildAt(i).findViewById(R.id.bottom_play_collect).performClick();

    ActivityCollectBinding b = openRingtoneFavourites();
    assertEquals(Arrays.asList("热门铃声一号", "流行节奏", "吉他弹唱"), TestSupport.rowTitles(b.rvRingtone));
    // Edit mode makes row taps select rather than play; rows 0 and 2 are selected, with idling
    // after each so the selection is applied.
    b.btnEdit.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    b.rvRingtone.getChildAt(0).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    b.rvRingtone.getChildAt(2).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    b.btnDelete.performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // Only the unselected middle row is left, in the list and in the store alike.
    assertEquals(Collections.singletonList("流行节奏"), TestSupport.rowTitles(b.rvRingtone));
    String left = TestSupport.stored(app, "music_list");
    assertTrue(left.contains("流行节奏"));
    assertFalse(left.contains("热门铃声一号") || left.contains("吉他弹唱"));
  }
}
