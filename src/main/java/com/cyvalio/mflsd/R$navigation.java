package com.cyvalio.mflsd;

/**
 * Declares no members; navigation IDs are not referenced through this class.
 */
public final class R$navigation {
}
