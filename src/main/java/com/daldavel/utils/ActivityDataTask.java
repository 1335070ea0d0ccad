/*
 * Pairs an Activity with a Data object as a DataTask; both are kept in final fields and no
 * behavior is added.
 */
package com.daldavel.utils;

import android.app.Activity;

import com.cyvalio.mflsd.splash.bean.Data;

public final class ActivityDataTask implements DataTask {

    public final Activity activity;
    public final Data data;

    public ActivityDataTask(Activity activity, Data data) {
        this.activity = activity;
        this.data = data;
    }
}
