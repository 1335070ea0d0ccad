/*
 * The modes that set the player's track order and repeat.
 */
package app.player;

/**
 * 播放模式
 * SHUFFLE and SINGLE_LOOP are the names some callers use for RANDOM and SINGLE.
 */
public enum PlayMode {
    SEQUENTIAL, SINGLE, RANDOM, LOOP;

    /**
     * Aliases, not extra constants: values() still returns four modes, and SHUFFLE == RANDOM.
     */
    public static final PlayMode SHUFFLE = RANDOM;
    public static final PlayMode SINGLE_LOOP = SINGLE;
}
