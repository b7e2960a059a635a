package p;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for androidx.arch.core's SafeIterableMap under the name that
 * app.database.TaskRunner kind 0 names: an iterable of entries whose iterator is the e_2 type it
 * casts to.
 */
public class b_2<K, V> implements Iterable<Map.Entry<K, V>> {
    public final List<Map.Entry<K, V>> entries = new ArrayList<>();

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // ArrayList's iterator fails fast when entries change mid-iteration, whereas
        // SafeIterableMap lets entries be removed while it is being iterated.
        return new e_2<>(entries.iterator());
    }

    /** The map's iterator. */
    public static class e_2<K, V> implements Iterator<Map.Entry<K, V>> {
        private final Iterator<Map.Entry<K, V>> delegate;

        public e_2(Iterator<Map.Entry<K, V>> delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean hasNext() {
            return delegate.hasNext();
        }

        @Override
        public Map.Entry<K, V> next() {
            return delegate.next();
        }
    }
}
