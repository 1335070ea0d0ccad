package com.cyvalio.mflsd;

/**
 * Declares no members; drawable IDs are not referenced through this class.
 */
public final class R$drawable {
}
