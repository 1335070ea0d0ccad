package com.dream.common.ui.activity;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.dream.baselib.utils.MmkvUtils;

/**
 * Shared checked-change listener; kind picks how target is cast and handled.
 */
public final class OnCheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback target;

    /**
     * target must be a CommonPrivacyListActivity when kind is 0, or ClassCastException follows;
     * other kinds do nothing.
     */
    public OnCheckedChangeDispatcher(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.target;
        // 0: personalization switch of CommonPrivacyListActivity
        switch (kind) {
            case 0:
                CommonPrivacyListActivity activity = (CommonPrivacyListActivity) callback;
                int marker = CommonPrivacyListActivity.initMarker;
                if (isChecked) {
                    // The string passed differs by the new state.
                    com.bumptech.glide.oOOoou15foOOooucb5u15f_2.OoO0OƌOoO0Oҏƌ(activity, 1, "个性化推荐已打开");
                } else {
                    com.bumptech.glide.oOOoou15foOOooucb5u15f_2.OoO0OƌOoO0Oҏƌ(activity, 1, "个性化推荐已关闭");
                }
                // Stored on every change, including programmatic setChecked calls, after the
                // message call.
                MmkvUtils.put(isChecked, "PERSONALIZATION_ENABLED");
                return;
        }
    }
}
