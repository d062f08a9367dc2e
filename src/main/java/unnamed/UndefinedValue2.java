/*
 * Script value for undefined. Every instance equals every other, and it converts to false, NaN and
 * the text undefined. It has no keys and rejects any function call by name.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * The undefined {@link ScriptValue}.
 */
public final class UndefinedValue2 implements ScriptValue {
    @Override
    public final boolean equals(Object o) {
        return (o == this) || (o instanceof UndefinedValue2);
    }

    @Override
    public final Boolean asBoolean() {
        return false;
    }

    @Override
    public final Double asNumber() {
        return Double.NaN;
    }

    @Override
    public final String asString() {
        return "undefined";
    }

    @Override
    public final Iterator<ScriptValue> keys() {
        // Returns null, not an empty iterator, so callers must check before iterating.
        return null;
    }

    @Override
    public final ScriptValue invoke(String name, EvaluationContext context, List<ScriptValue> args) {
        throw new IllegalStateException(String.format("Undefined has no function %s", name));
    }

    @Override
    public final ScriptValue unwrap() {
        return UNDEFINED;
    }
}
