/*
 * Turns each play-again condition result into one call to a function supplied at construction,
 * passing a SparseArray that holds report info and the bundle.
 */
package com.bytedance.sdk.openadsdk.reward.callback;

import functions.DefaultFunctions;

import android.os.Bundle;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.function.Function;

import report.AdReportUtil;

public class RewardPlayAgainCallback implements TTRewardVideoAd.RewardAdPlayAgainController.Callback {
    private final Function<SparseArray<Object>, Object> handler;

    public RewardPlayAgainCallback(Function<SparseArray<Object>, Object> handler) {
        // A null handler is swapped for the default, so onConditionReturn can call it without a
        // null check.
        this.handler = handler == null ? DefaultFunctions.EMPTY_HANDLER : handler;
    }

    @Override
    public void onConditionReturn(Bundle bundle) {
        // The capacity of 3 is only an initial size; the SparseArray grows if more keys arrive.
        SparseArray<Object> sparseArray = new SparseArray<>(3);
        AdReportUtil.putInfo(123101, sparseArray, -99999987, -99999985, Void.class);
        // Slot 0 carries the bundle handed to the callback
        sparseArray.put(0, bundle);
        // The handler's return value is dropped.
        this.handler.apply(sparseArray);
    }
}
