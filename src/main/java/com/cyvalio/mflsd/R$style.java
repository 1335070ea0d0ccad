package com.cyvalio.mflsd;

/**
 * Declares no members; style IDs are not referenced through this class.
 */
public final class R$style {
}
