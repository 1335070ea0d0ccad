package com.cyvalio.mflsd;

/**
 * Declares no members; resource IDs here appear as literal ints.
 */
public final class R$bool {
}
