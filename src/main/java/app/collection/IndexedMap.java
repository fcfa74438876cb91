/*
 * Keeps keys and values in two parallel lists at matching indexes; lookups scan with equals, so
 * each put is linear.
 */
package app.collection;

import java.util.ArrayList;

/** A map that keeps its keys in insertion order and reaches them by index. */
public final class IndexedMap<K, V> {
    private final ArrayList<K> keys = new ArrayList<>();
    private final ArrayList<V> values = new ArrayList<>();
    public int size;

    public IndexedMap() {
    }

    public IndexedMap(IndexedMap<K, V> other) {
        keys.addAll(other.keys);
        values.addAll(other.values);
        size = other.size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public K keyAt(int index) {
        return keys.get(index);
    }

    /**
     * Returns the replaced value, or null for a new key: put(a,1), put(b,2), put(a,3) leaves keys
     * [a,b] with values [3,2], size 2, and returns 1.
     */
    public V put(K key, V value) {
        int index = keys.indexOf(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        size++;
        return null;
    }
}
