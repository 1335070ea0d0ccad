/*
 * Checks that layouts inflate with the views the code expects, in two passes that share one themed
 * inflater. The first calls each binding class's static inflate by reflection and reports any
 * public View field left null. The second inflates layouts by resource id and checks that each
 * listed id finds a view of the listed class. Every problem is collected rather than failing at
 * the first, so one run reports every broken binding and layout in a single assertion message.
 */
package com.cyvalio.mflsd;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every binding class inflates from its layout, and every view the code looks up by R name in a
 * layout it inflates by name is there with the class the code takes it as.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingsInflateTest {
  /**
   * Short names are classes in com.cyvalio.mflsd.databinding; names containing a dot are used as
   * full class names.
   */
  private static final String[] BINDINGS = {
    "ActivityCollectBinding", "ActivityFullscreenBinding", "ActivityHomeBinding",
    "ActivitySettingWallpagerBinding", "ActivitySplashBinding", "ActivityWallPaperApplyPageBinding",
    "ActivityWallPaperInstallPageBinding", "ActivityWallPaperPageBinding", "ActivtyListPageBinding",
    "ActivtyMainBinding", "ActivtyMyCollectionBinding", "ActivtyPlayBinding", "ActivtySearchBinding",
    "ActivtyWallpageDetailsBinding", "DialogDeleteCacheBinding", "DialogDeleteCollectionBinding",
    "DialogSetVoiceBinding", "DialogSetWallpaperBinding", "FragmentBannerBinding",
    "FragmentCollectRingtonesBinding", "FragmentCollectWallpapersBinding", "FragmentHomeBinding",
    "FragmentListWallpaperBinding", "FragmentMinBinding", "FragmentWallpagerDetailsBinding",
    "FragmentWallpagerListBinding", "FragmentWallpaperBinding", "FragmentWallpaperPagerBinding",
    "ItemBannerBinding", "ItemCacheWallpaperBinding", "ItemCollectedWallpaperBinding",
    "ItemImageBinding", "LijiShareItemBinding", "MusicItemBinding", "PlayItemBinding",
    "PlayListItemBinding", "WallBigItemBinding", "WallpagerItemBinding", "WallpaperImgItemBinding",
    "com.dream.common.databinding.ScrollTextBinding",
    "com.dream.common.databinding.UninstallDialogBinding",
    "com.dream.common.databinding.ActivityWebCommonBinding",
  };

  /** Layout inflated by name, then id and class of each view the code looks up in it. */
  private static final Object[][] BY_NAME = {
    {R.layout.media_music_item, R.id.bottom_item, "View", R.id.bottom_item_playing, "View",
        R.id.bottom_continue, "LinearLayout", R.id.bottom_play_icon, "ImageView",
        R.id.gifImageView, "ImageView", R.id.bottom_play_title, "TextView", R.id.player_duration,
        "TextView", R.id.bottom_play_collect, "ImageView", R.id.bottom_play_select, "ImageView",
        R.id.ivSelect, "ImageView", R.id.ivCheckbox, "ImageView", R.id.playing_layout,
        "LinearLayout", R.id.bottom_play_start, "View", R.id.bottom_play_down, "View",
        R.id.bottom_play_share, "View"},
    {R.layout.item_play_list, R.id.bottom_play_icon, "ImageView", R.id.bottom_play_title,
        "TextView", R.id.play_list_item, "View"},
    {R.layout.pop_play_list_menu, R.id.recyclerview, "androidx.recyclerview.widget.RecyclerView",
        R.id.tv_cancel, "View"},
    {R.layout.setting_ringtone_popmenu, R.id.tv_cancel, "View", R.id.tv_ok, "View"},
    {R.layout.set_walllpager_popmenu}, {R.layout.set_sound_popup_menu},
    {R.layout.popup_layout, R.id.tv_access_token, "TextView"},
    {R.layout.collect_item_cache, R.id.ivThumbnail, "ImageView", R.id.ivSelect, "ImageView",
        R.id.ivCheckbox, "ImageView", R.id.ivTag, "ImageView"},
    {R.layout.item_collect_wallpaper, R.id.ivThumbnail, "ImageView", R.id.ivSelect, "ImageView",
        R.id.ivCheckbox, "ImageView", R.id.ivTag, "ImageView"},
    {R.layout.item_adapter_wallpaper, R.id.recyclerView,
        "androidx.recyclerview.widget.RecyclerView"},
    {R.layout.item_wall_image, R.id.ivWallpaperImage, "ImageView"},
    {R.layout.item_wallpager, R.id.ivWallpaperItem, "ImageView"},
    {R.layout.dialog_uninstall, R.id.tv_uninstall, "TextView", R.id.tv_look, "TextView",
        R.id.img_close, "ImageView"},
    {R.layout.dialog_bootanimate_sound, R.id.sound_layout, "LinearLayout", R.id.silent_layout,
        "LinearLayout", R.id.sure_sound, "ImageView", R.id.sure_silent, "ImageView",
        R.id.tv_silent, "TextView", R.id.tv_sound, "TextView"},
    {R.layout.dialog_request_permission, R.id.dialog_request_permission_btn_sure, "ImageView",
        R.id.dialog_request_permission_btn_cancel, "ImageView"},
    {R.layout.dialog_request_permission_big, R.id.dialog_request_permission_btn_sure, "ImageView",
        R.id.dialog_request_permission_btn_cancel, "ImageView"},
    {R.layout.fragment_banner_image, R.id.image, "ImageView"},
    {R.layout.item_image, R.id.video_thumbnail, "ImageView", R.id.image_dynamic,
        "android.widget.VideoView"},
    {com.dream.baselib.R.layout.dialog_permission_instructions, com.dream.baselib.R.id.tvDesc,
        "TextView", com.dream.baselib.R.id.btnGoSetting, "View", com.dream.baselib.R.id.btnCancel,
        "View", com.dream.baselib.R.id.tvTitle, "TextView"},
    // PermissionCallback inflates this one by number.
    {R.layout.dialog_set_voice, R.id.llSwitchDialog, "LinearLayout", R.id.llSwitchClearAll, "LinearLayout",
        R.id.ivSwitchDialog, "ImageView", R.id.ivSwitchClearAll, "ImageView", R.id.tvSwitchDialog, "TextView",
        R.id.tvSwitchClearAll, "TextView"},
  };

  @Test
  public void everyBindingAndNamedLayoutInflates() {
    // Inflating under AppTheme, not the bare Application set by @Config, lets the layouts resolve
    // the theme attributes they refer to.
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    List<String> failures = new ArrayList<>();
    for (String name : BINDINGS) {
      // For example, "ItemImageBinding" becomes com.cyvalio.mflsd.databinding.ItemImageBinding.
      String cls = name.contains(".") ? name : "com.cyvalio.mflsd.databinding." + name;
      try {
        Class<?> c = Class.forName(cls);
        // The receiver is null because inflate is static; a binding that has no
        // inflate(LayoutInflater) fails with NoSuchMethodException and is reported below.
        ViewBinding binding = (ViewBinding) c.getMethod("inflate", LayoutInflater.class)
            .invoke(null, inflater);
        // getFields returns only the public fields, which are the view references a binding holds;
        // a null one means the binding got no view for that id.
        for (Field f : c.getFields()) {
          if (View.class.isAssignableFrom(f.getType()) && f.get(binding) == null) {
            failures.add(name + "." + f.getName() + " is null");
          }
        }
      } catch (InvocationTargetException e) {
        // An exception thrown inside inflate arrives wrapped, so its cause is reported to show the
        // real error.
        failures.add(name + ": " + e.getCause());
      } catch (Exception | LinkageError e) {
        // LinkageError also catches class-loading failures such as NoClassDefFoundError, which are
        // not Exceptions and would otherwise end the loop.
        failures.add(name + ": " + e);
      }
    }
    for (Object[] row : BY_NAME) {
      // Resolves the id to its entry name, such as "item_image", so messages name the layout.
      String layout = RuntimeEnvironment.getApplication().getResources()
          .getResourceEntryName((Integer) row[0]);
      try {
        // Inflated with no parent and not attached, so only the layout's own content is built.
        View root = inflater.inflate((Integer) row[0], null, false);
        // After the layout id the row alternates view id and class name; a row with only a layout,
        // such as set_walllpager_popmenu, just has to inflate.
        for (int i = 1; i < row.length; i += 2) {
          String type = (String) row[i + 1];
          // "View" maps to android.view.View, other bare names to android.widget, and dotted names
          // stay as written; "ImageView" becomes android.widget.ImageView, and subclasses such as
          // AppCompat widgets still pass isInstance.
          Class<?> c = Class.forName(type.contains(".") ? type
              : (type.equals("View") ? "android.view." : "android.widget.") + type);
          View v = root.findViewById((Integer) row[i]);
          // isInstance is false for null, so an id missing from the layout fails too and the
          // message shows it as null.
          if (!c.isInstance(v)) {
            failures.add(layout + ": id " + row[i] + " is " + v + ", not a " + type);
          }
        }
      } catch (Exception | LinkageError e) {
        failures.add(layout + ": " + e);
      }
    }
    // The message lists every failure, one per line, and is shown only when the list is not empty.
    assertTrue(String.join("\n", failures), failures.isEmpty());
  }
}
