/*
 * Gives typed access to the views of the activty_play layout. The inflate overloads build the view
 * tree from that layout and pass its root to bind. bind looks up every required child id in a
 * fixed order and, if all are found, hands them to the constructor. A single missing id stops the
 * lookups and raises an exception naming that id. The constructor only stores references, so each
 * field points into the tree that getRoot returns.
 */
package com.cyvalio.mflsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.mflsd.R;

/**
 * Every field is final and set once in the constructor, so the view a field names never changes
 * after construction.
 */
public final class ActivtyPlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bntBack;

  @NonNull
  public final ImageView bntCurrentMode;

  @NonNull
  public final ImageView bntDownload;

  @NonNull
  public final ImageView bntNaozhong;

  @NonNull
  public final ImageView bntPlay;

  @NonNull
  public final ImageView bntSettingRingtone;

  @NonNull
  public final ImageView bntShang;

  @NonNull
  public final ImageView bntShare;

  @NonNull
  public final ImageView bntXia;

  @NonNull
  public final ImageView bntXihuan;

  @NonNull
  public final ImageView bntCollection;

  @NonNull
  public final ImageView changpianIc;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView bntHot;

  @NonNull
  public final ImageView bntPlayList;

  /** The same view as bntPlay. */
  @NonNull
  public final ImageView playButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView9;

  /**
   * Arguments are matched by position, not by name. imageView1 to imageView10 fill bntBack through
   * bntXihuan in field order, imageView11 becomes bntCollection, imageView12 becomes changpianIc
   * and container becomes main. textView1, textView2 and textView3 become textView7, textView2 and
   * textView9. Reordering these parameters means changing the call in bind to match.
   */
  public ActivtyPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull ImageView imageView9, @NonNull ImageView imageView10,
      @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull RelativeLayout container, @NonNull SeekBar seekBar, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ImageView bntHot,
      @NonNull ImageView bntPlayList) {
    this.rootView = rootView;
    this.bntBack = imageView1;
    this.bntCurrentMode = imageView2;
    this.bntDownload = imageView3;
    this.bntNaozhong = imageView4;
    this.bntPlay = imageView5;
    this.bntSettingRingtone = imageView6;
    this.bntShang = imageView7;
    this.bntShare = imageView8;
    this.bntXia = imageView9;
    this.bntXihuan = imageView10;
    this.bntCollection = imageView11;
    this.changpianIc = imageView12;
    this.main = container;
    this.seekBar = seekBar;
    this.textView7 = textView1;
    this.textView2 = textView2;
    this.textView9 = textView3;
    this.bntHot = bntHot;
    this.bntPlayList = bntPlayList;
    // Because imageView5 is also stored in bntPlay, anything set through playButton shows on
    // bntPlay, and the other way round.
    this.playButton = imageView5;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the RelativeLayout that bind received as the root of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivtyPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent and the caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs, rather than the parent. A non-null parent still supplies layout params for the root,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activty_play, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtyPlayBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block straight to the throw after it, skipping the
    // return, so only a full set of views builds a binding. Lookups stop at the first missing id,
    // which is the one reported, and ids later in the order are not checked. A root that is not a
    // RelativeLayout passes the earlier lookups and then fails at the cast with
    // ClassCastException.
    missingId: {
      id = R.id.bntBack;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.bntCurrentMode;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.bntDownload;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.bntNaozhong;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.bntPlay;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.bntSettingRingtone;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.bntShang;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.bntShare;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.bntXia;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.bntXihuan;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      // Some lookups from here on only enforce presence: linearLayout1 and the three layouts after
      // the seek bar must exist, but the constructor is not given them.
      id = R.id.splash_logo;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.bntCollection;
      ImageView collectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectionIcon == null) {
        break missingId;
      }

      id = R.id.bntHot;
      ImageView hotIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotIcon == null) {
        break missingId;
      }

      id = R.id.changpianIc;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      // The root is cast rather than looked up and is passed as both rootView and main, so
      // those two fields are the same view.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.playTopBar;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.playControls;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.playBottomBar;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // The three text views are stored in this lookup order as textView7, textView2 and textView9. That order
      // does not follow the numeric order of their ids.
      id = R.id.textView7;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.bntPlayList;
      ImageView bntPlayList = ViewBindings.findChildViewById(rootView, id);
      if (bntPlayList == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order, not the local names. collectionIcon
      // fills the eleventh ImageView slot, and hotIcon and bntPlayList go last. The local
      // textView6 ends up in the field textView7, while the local textView7 ends up in textView2.
      return new ActivtyPlayBinding(rootLayout, imageView1, imageView2, imageView3,
          imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10,
          collectionIcon, imageView12, rootLayout, seekBar, textView6, textView7, textView8,
          hotIcon, bntPlayList);
    }
    // getResourceName turns the numeric id left in id into its full resource name, so the message
    // names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
