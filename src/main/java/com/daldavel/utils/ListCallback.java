package com.daldavel.utils;

/**
 * Marker interface with no methods to implement.
 */
public interface ListCallback {
}
