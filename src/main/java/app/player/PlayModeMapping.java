/*
 * Maps each PlayMode ordinal to a fixed case number for switch statements: LOOP 1, SHUFFLE 2,
 * SEQUENTIAL 3, SINGLE_LOOP 4.
 */
package app.player;

/**
 * 播放模式枚举的 switch 映射表
 */
public abstract class PlayModeMapping {

    public static final int[] CASE_BY_ORDINAL;

    static {
        int[] ordinals = new int[PlayMode.values().length];
        try {
            // Each entry is guarded on its own, so a missing constant only leaves its slot at 0
            // instead of failing class setup.
            ordinals[PlayMode.LOOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlayMode.SHUFFLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlayMode.SEQUENTIAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlayMode.SINGLE_LOOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        CASE_BY_ORDINAL = ordinals;
    }
}
