package app.player;

/**
 * 播放模式
 * SHUFFLE and SINGLE_LOOP are the names some callers use for RANDOM and SINGLE.
 */
public enum PlayMode {
    SEQUENTIAL, SINGLE, RANDOM, LOOP;

    public static final PlayMode SHUFFLE = RANDOM;
    public static final PlayMode SINGLE_LOOP = SINGLE;

    /**
     * The player screen's mode strings: "2" shuffle, "3" single loop, anything else loop.
     */
    public static PlayMode fromCode(String code) {
        if ("2".equals(code)) return SHUFFLE;
        if ("3".equals(code)) return SINGLE_LOOP;
        return LOOP;
    }
}
