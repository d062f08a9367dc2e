package unnamed;

/**
 * Runnable that sets the thread priority before running its delegate.
 */
public final class PriorityRunnable implements Runnable {

    public final Runnable delegate;
    public final int priority;

    /**
     * Constructor to initialize delegate and priority
     * @param delegate task to run
     * @param priority thread priority to apply
     */
    public PriorityRunnable(Runnable delegate, int priority) {
        this.delegate = delegate;
        this.priority = priority;
    }

    @Override
    public final void run() {
        // Sets the priority of the thread that runs this task. It is not restored after delegate
        // returns.
        android.os.Process.setThreadPriority(priority);
        delegate.run();
    }
}
