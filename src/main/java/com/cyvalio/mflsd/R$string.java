package com.cyvalio.mflsd;

/**
 * Declares no members; string IDs are not referenced through this class.
 */
public final class R$string {
}
