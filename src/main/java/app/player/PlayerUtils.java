/*
 * Declares an empty final class with no members.
 */
package app.player;

public final class PlayerUtils {
}
