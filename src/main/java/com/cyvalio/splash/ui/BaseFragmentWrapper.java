/*
 * Keeps a single BaseFragment as a FragmentProvider and adds no behaviour beyond holding that
 * reference.
 */
package com.cyvalio.splash.ui;

import com.dream.baselib.base.BaseFragment;

import callback.FragmentProvider;

public final class BaseFragmentWrapper implements FragmentProvider {
    public final BaseFragment fragment;

    public BaseFragmentWrapper(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
