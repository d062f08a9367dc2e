/*
 * Fixed-capacity LIFO pool: release and releaseAll push onto an array-backed stack, acquire pops
 * the most recently released object, and size counts the filled slots starting at index 0.
 */
package unnamed;

public class BoundedObjectPool<T> implements ObjectPool<T> {
    public final Object[] pool;
    public int size;

    public BoundedObjectPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
    }

    @Override
    public boolean release(T object) {
        // When the pool is full the object is not stored and false is returned.
        if (this.size < this.pool.length) {
            int i = this.size;
            this.size = i + 1;
            this.pool[i] = object;
            return true;
        }
        return false;
    }

    @Override
    public T acquire() {
        if (this.size > 0) {
            int i = this.size - 1;
            Object[] items = this.pool;
            T t = (T) items[i];
            // Clearing the slot stops the pool from holding on to an object it has handed out; an
            // empty pool returns null.
            items[i] = null;
            this.size--;
            return t;
        }
        return null;
    }

    @Override
    public void releaseAll(T[] array, int length) {
        // At most min(length, array.length) items are taken, and items past capacity are dropped
        // silently; for example, capacity 2 with three items keeps the first two.
        int len = length > array.length ? array.length : length;
        for (int i = 0; i < len; i++) {
            T item = array[i];
            if (this.size < this.pool.length) {
                int index = this.size;
                this.size = index + 1;
                this.pool[index] = item;
            }
        }
    }
}
