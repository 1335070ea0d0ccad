package com.cyvalio.mflsd;

/**
 * Declares no members; mipmap IDs are not referenced through this class.
 */
public final class R$mipmap {
}
