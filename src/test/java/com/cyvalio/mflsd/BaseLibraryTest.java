/*
 * Covers three pieces the screens depend on. A BaseActivity subclass records each lifecycle hook
 * as it is called, pinning their order against onStart. Two safeApiCall runs check that a success
 * and an error each reach the matching callback. Values written through one store helper are read
 * back through all the others, including a list stored as JSON.
 */
package com.cyvalio.mflsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvalio.mflsd.databinding.ActivitySplashBinding;
import com.cyvalio.mflsd.splash.bean.Data;
import com.dream.baselib.base.BaseActivity;
import com.dream.baselib.base.BaseViewModel;
import com.dream.baselib.network.ApiResult;
import com.dream.baselib.utils.AppUtils;
import com.dream.baselib.utils.GsonUtils;
import com.dream.baselib.utils.JsonUtils;
import com.dream.baselib.utils.MmkvUtils;
import com.dream.baselib.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.AppHelpers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The base library the screens stand on: the activity hooks, safeApiCall, the one key-value store. */
@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest {

  /**
   * Each hook appends its name, so the list holds the order in which BaseActivity calls them;
   * initView also records whether the binding's progressBar exists, proving the binding is ready
   * before the first hook.
   */
  public static class HookActivity extends BaseActivity<ActivitySplashBinding> {
    final List<String> calls = new ArrayList<>();

    @Override public void initView() { calls.add("view:" + (getBinding().progressBar != null)); }
    @Override public void initViews() { calls.add("views"); }
    @Override public void initData() { calls.add("data"); }
    @Override public void observeData() { calls.add("observe"); }
    @Override public void initListener() { calls.add("listener"); }
    @Override public void initListeners() { calls.add("listeners"); }
    @Override public void initOther() { calls.add("other"); }
    /**
     * "start" is added before super.onStart(), so it marks the moment onStart is entered.
     */
    @Override public void onStart() { calls.add("start"); super.onStart(); }
  }

  @Test
  public void baseActivityBindsThenRunsViewDataListenerHooksBeforeStart() {
    HookActivity a = Robolectric.buildActivity(HookActivity.class).setup().get();
    // All seven hooks must run, in this order, before onStart.
    assertEquals(List.of("view:true", "views", "data", "observe", "listener", "listeners", "other", "start"),
        a.calls);
  }

  @Test
  public void safeApiCallHandsTheAnswerOrTheErrorToTheMainThread() throws Exception {
    BaseViewModel vm = new BaseViewModel();
    // Slot 0 takes the success case and slot 1 the error case; an array is used because the
    // lambdas cannot assign local variables.
    String[] got = new String[2];
    // The thread name is appended so the check can show the success callback ran on the test's own
    // thread, which Robolectric runs as the main thread.
    vm.<String>safeApiCall(c -> new ApiResult.Success<>("answer"),
        v -> { got[0] = v + "@" + Thread.currentThread().getName(); return Unit.INSTANCE; },
        e -> { got[0] = "error " + e; return Unit.INSTANCE; });
    vm.<String>safeApiCall(c -> new ApiResult.Error("HTTP 500"),
        v -> { got[1] = "success " + v; return Unit.INSTANCE; },
        e -> { got[1] = e; return Unit.INSTANCE; });
    // Waits until both callbacks have filled their slots, whichever order they arrive in.
    StartTest.await(() -> got[0] != null && got[1] != null);
    assertEquals("answer@" + Thread.currentThread().getName(), got[0]);
    assertEquals("HTTP 500", got[1]);
  }

  @Test
  public void theOneStoreReadsBackThroughEveryHelper() {
    // MmkvUtils.put takes the value first and the key second.
    MmkvUtils.put(true, "privacy_agreed");
    assertTrue(PreferenceHelper.INSTANCE.getBool("privacy_agreed", false));

    AppUtils.INSTANCE.putInt("count", 3);
    // An int written through AppUtils must read back as the long 3 through MmkvUtils, so both
    // helpers share one stored value.
    assertEquals(3L, MmkvUtils.INSTANCE.getLong("count"));

    ArrayList<Data> songs = new ArrayList<>();
    songs.add(new Data("http://a/1.mp3", "", "", 30, "", "17", "", "", 1L, "", "singer", "", "title", false));
    // The list is stored as one JSON string; every reader must return that same string, and both
    // parsers must rebuild a list equal to the original.
    AppHelpers.putJsonList("music_list", songs);
    String json = AppUtils.INSTANCE.getString("music_list");
    assertEquals(json, kotlinx.coroutines.AppUtils.INSTANCE.getCache("music_list"));
    assertEquals(json, kotlinx.coroutines.AppUtils.INSTANCE.getString("music_list"));
    assertEquals(json, AppHelpers.getPrefString("music_list"));
    assertEquals(json, MmkvUtils.INSTANCE.getString("music_list"));
    assertEquals(songs, GsonUtils.INSTANCE.fromJsonArray(Data.class, json));
    assertEquals(songs, JsonUtils.INSTANCE.fromJsonArray(Data.class, json));
  }
}
