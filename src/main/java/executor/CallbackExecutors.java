/*
 * Exposes one main-thread executor under two names. MainThread refers to the very same object as
 * DEFAULT, not to a second executor.
 */
package executor;

import java.util.concurrent.Executor;

/**
 * Executors that Glide calls a target back on.
 */
public final class CallbackExecutors {
    private CallbackExecutors() {}

    /** The main thread, where Glide calls targets back by default. */
    public static final Executor DEFAULT = com.bumptech.glide.util.Executors.mainThreadExecutor();

    public static final Executor MainThread = DEFAULT;
}
