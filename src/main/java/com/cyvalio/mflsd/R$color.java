package com.cyvalio.mflsd;

/**
 * Declares no members; color IDs are not referenced through this class.
 */
public final class R$color {
}
