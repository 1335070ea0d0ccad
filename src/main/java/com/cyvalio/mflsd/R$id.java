package com.cyvalio.mflsd;

/**
 * Declares no members; bindings use view IDs as literal integers.
 */
public final class R$id {
}
