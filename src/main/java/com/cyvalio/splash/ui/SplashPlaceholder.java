/*
 * Empty class with no fields or methods; it holds no state.
 */
package com.cyvalio.splash.ui;

public final class SplashPlaceholder {
}
