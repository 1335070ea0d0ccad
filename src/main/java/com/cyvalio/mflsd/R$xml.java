package com.cyvalio.mflsd;

/**
 * Declares no members; XML IDs are not referenced through this class.
 */
public final class R$xml {
}
