// Stand-in for the app's ad service door (com.dream.common.adn): the callback of a rewarded ad.
package com.dream.common.adn;

/**
 * The callers implement one of three member sets (onStart/onClick/onStop,
 * onAdShow/onAdComplete/onAdClose, onAdShow/onAdComplete/onAdFail); the others stay empty.
 */
public interface AdCallback {
    default void onStart() {}
    default void onClick() {}
    default void onStop() {}
    default void onAdShow() {}
    default void onAdComplete() {}
    default void onAdClose() {}
    default void onAdFail() {}
}
