package unnamed;

public final class ByteInputReader extends pc2 {
    public int currentLimit;
    public int pendingLimit;
    public int consumedOffset;
    /**
     * pendingLimit starts at Integer.MAX_VALUE, so the first pushLimit returns Integer.MAX_VALUE.
     */
    public ByteInputReader(byte[] input, int offset, int offset2, boolean shouldConsume, nc2 traversalLimit) {
        super(null);
        pendingLimit = Integer.MAX_VALUE;
        consumedOffset = 0;
    }

    // Clears the pending limit, folds the consumed offset into the current limit
    // and returns the previous pending limit.
    public final int pushLimit(int limit) {
        int priorLimit = pendingLimit;
        pendingLimit = 0;
        // For example, consumedOffset 3 and currentLimit 5 give currentLimit 8 and consumedOffset
        // 0. A sum of 0 or less leaves currentLimit 0 and keeps the sum in consumedOffset.
        int total = consumedOffset + currentLimit;
        consumedOffset = total;
        if (total > 0) {
            currentLimit = total;
            consumedOffset = 0;
        } else {
            currentLimit = 0;
        }
        return priorLimit;
    }

}
