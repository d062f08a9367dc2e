/*
 * Gathers one Result and one text value per provider key, then completes a future once every key
 * has reported. If all results succeeded, the future gets the key-to-text map; if any failed, it
 * fails with a CombinedResult built from the key-to-Result map.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class ResultAggregator {
    public final ArrayMap<ResultKey<?>, Result> pendingResults;
    public final ArrayMap<ResultKey<?>, String> results = new ArrayMap<>();
    public final SettableFuture<Map<ResultKey<?>, String>> resultFuture;
    public int remaining;
    public boolean hasFailure = false;


    /**
     * Keys are stored in a map, so duplicates collapse: keys A, A, B give remaining 2. With no
     * providers, remaining is 0 and setResult is never expected to complete the future.
     */
    public ResultAggregator(Iterable<? extends ResultProvider<?>> consentResultProviders) {
        pendingResults = new ArrayMap<>();
        SettableFuture<Map<ResultKey<?>, String>> consentResultFuture = new SettableFuture<>();
        resultFuture = consentResultFuture;

        for (ResultProvider<?> resultProvider : consentResultProviders) {
            pendingResults.put(resultProvider.getKey(), null);
        }
        remaining = pendingResults.keySet().size();

    }

    public final ListenableFuture<Map<ResultKey<?>, String>> getResult() {
        return this.resultFuture.getFuture();
    }

    /**
     * Each call decrements remaining whatever the key, so every key must be reported exactly once.
     * Example: A succeeds, then B fails; after the second call remaining is 0 and hasFailure is
     * true, so the future fails.
     */
    public final void setResult(ResultKey<?> key, Result result, String subValue) {
        this.pendingResults.put(key, result);
        results.put(key, subValue);
        remaining--;
        if (!result.isSuccess()) {
            // Once set, hasFailure stays true for the rest of the aggregation.
            hasFailure = true;
        }
        if (remaining == 0) {
            if (hasFailure) {
                CombinedResult combinedResult = new CombinedResult(pendingResults);
                resultFuture.setException(combinedResult);
            } else {
                resultFuture.setResult(results);
            }

        }

    }

    /**
     * Includes keys whose results have not arrived yet, since the constructor inserts every key
     * with a null value.
     */
    public final Set<ResultKey<?>> getKeys() {
        return this.pendingResults.keySet();
    }

}
