package com.cyvalio.mflsd;

/**
 * Declares no members; bindings pass layout IDs as literal integers.
 */
public final class R$layout {
}
