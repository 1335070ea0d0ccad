package com.cyvalio.mflsd;

/**
 * Declares no members; menu IDs are not referenced through this class.
 */
public final class R$menu {
}
