/*
 * Mapper that stores each mapped ScriptValue into one fixed EvaluationContext under one fixed key,
 * then returns that same context instance so the caller can keep building on it.
 */
package unnamed;

public final class BundleBoundTask implements Mapper {
    public final EvaluationContext builder;
    public final String key;

    public BundleBoundTask(EvaluationContext evaluationContext, String str) {
        this.builder = evaluationContext;
        this.key = str;
    }

    @Override
    public final EvaluationContext map(ScriptValue scriptValue) {
        this.builder.put(this.key, scriptValue);
        return this.builder;
    }
}
