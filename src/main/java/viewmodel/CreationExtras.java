package viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra values handed to a view model's initializer, looked up by key.
 */
public abstract class CreationExtras {
    /**
     * LinkedHashMap keeps entries in insertion order. getMap hands out this map itself.
     */
    private final Map<Key, Object> map = new LinkedHashMap<>();

    public final Map<Key, Object> getMap() {
        return map;
    }

    public interface Key<T> {
    }

    /**
     * The extras with no entries.
     */
    public static final class Empty extends CreationExtras {
        /**
         * A single shared instance; the private constructor prevents any other instance.
         */
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
