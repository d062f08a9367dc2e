/*
 * Maps each Throwable to a shared list of Throwables. Stored keys carry a reference queue, and
 * every lookup first drains that queue and removes those entries. The map is concurrent and the
 * lists are Vectors, so threads can share them.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class ThrowableCache {
    public final ConcurrentHashMap<ThrowableKey, List<Throwable>> throwableLists;
    public final ReferenceQueue<Throwable> referenceQueue;

    public ThrowableCache() {
        // Initial capacity 16, load factor 0.75, concurrency level 10.
        this.throwableLists = new ConcurrentHashMap<>(16, 0.75f, 10);
        this.referenceQueue = new ReferenceQueue<>();
    }

    public final List<Throwable> getThrowableList(Throwable obj, boolean flag) {
        Reference reference;
        // Each polled reference is removed from the map before the lookup, so stale entries do not
        // build up.
        do {
            reference = this.referenceQueue.poll();
            if (reference == null) {
                break;
            }
            this.throwableLists.remove(reference);
        } while (reference != null);
        // The probe key gets no queue, since it is only used for this lookup and is never stored.
        List<Throwable> list = this.throwableLists.get(new ThrowableKey(obj, null));
        if (list != null) {
            return list;
        }
        Vector<Throwable> vector = new Vector<>(2);
        // putIfAbsent settles races: if another thread stored a list first, that list is returned
        // and this vector is dropped, so every caller gets the same list for a throwable.
        List<Throwable> existing = this.throwableLists.putIfAbsent(new ThrowableKey(obj, this.referenceQueue), vector);
        return existing == null ? vector : existing;
    }
}
