/*
 * Declares an empty final class with no fields or methods.
 */
package com.cyvalio.splash.ui;

public final class EmptyPlaceholder {
}
