/*
 * Adapter that turns a single-argument callback into a call on one of six static MainViewModel
 * handlers. The type fixed at construction picks the handler, and each call passes the stored view
 * model along with the argument.
 */
package com.cyvalio.mflsd.splash.vm;

import com.cyvalio.mflsd.splash.bean.RingtoneBean;

import kotlin.jvm.functions.Function1;

public final class MainViewModelMapper implements Function1 {
    public final int type;
    public final MainViewModel viewModel;

    public MainViewModelMapper(MainViewModel mainViewModel, int i) {
        this.type = i;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        MainViewModel mainViewModel = this.viewModel;
        // Types 0 and 2 cast the argument to RingtoneBean and all other types cast it to String; a
        // mismatched argument throws ClassCastException. Any type outside 0 to 4 takes the default
        // branch.
        switch (i) {
            case 0:
                return MainViewModel.onRingtoneSuccess(mainViewModel, (RingtoneBean) obj);
            case 1:
                return MainViewModel.onRingtoneTypesError(mainViewModel, (String) obj);
            case 2:
                return MainViewModel.onSearchSuccess(mainViewModel, (RingtoneBean) obj);
            case 3:
                return MainViewModel.onSearchError(mainViewModel, (String) obj);
            case 4:
                return MainViewModel.onTypesError(mainViewModel, (String) obj);
            default:
                return MainViewModel.onWallpapersListError(mainViewModel, (String) obj);
        }
    }
}
