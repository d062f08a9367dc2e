/*
 * Static map helpers: equality by entry sets, a map from each element to its position, text
 * rendering of a map, and key and value functions shared as enum singletons.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Function;

import java.util.Collection;
import java.util.Map;

@GwtCompatible(emulated = true)
public final class MapHelpers {

    public static boolean mapEquals(Map<?, ?> thisMap, Object object) {
        // The same instance short-circuits to true, any non-Map object is unequal, and otherwise
        // two maps are equal when their entry sets are.
        if (thisMap == object) {
            return true;
        }
        if (object instanceof Map) {
            return thisMap.entrySet().equals(((Map) object).entrySet());
        }
        return false;
    }

    public static <E> IndexMap<E, Integer> indexMap(Collection<E> list) {
        IndexMap.Builder<E, Integer> builder = new IndexMap.Builder<>(list.size());
        // Positions follow iteration order; for example, [a, b, c] maps a to 0, b to 1 and c to 2.
        int index = 0;
        for (E key : list) {
            builder.put(key, index++);
        }
        return builder.build();
    }

    public static <K> Function<Map.Entry<K, ?>, K> keyFunction() {
        // The raw cast lets the single KEY constant serve every key type without creating a new
        // function.
        return (Function<Map.Entry<K, ?>, K>) (Function) EntrySelector.KEY;
    }

    public static String mapToString(Map<?, ?> map) {
        StringBuilder sb = StringBuilders.create(map.size());
        // Entries are rendered in iteration order, for example {a=1, b=2}, and an empty map gives
        // {}.
        sb.append('{');
        boolean first = true;
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.append('}').toString();
    }

    public static <V> Function<Map.Entry<?, V>, V> valueFunction() {
        return (Function<Map.Entry<?, V>, V>) (Function) EntrySelector.VALUE;
    }

    public enum EntrySelector implements Function<Map.Entry<?, ?>, Object> {
        KEY {
            @Override
            public Object apply(Map.Entry<?, ?> entry) {
                return entry.getKey();
            }
        }, VALUE {
            @Override
            public Object apply(Map.Entry<?, ?> entry) {
                return entry.getValue();
            }
        }
    }
}
