/*
 * Creation extras whose entries can be added or replaced by key after construction, optionally
 * starting from a copy of another extras object's entries.
 */
package viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras() {
        // Mask 1 makes the delegate use the empty extras, so this instance starts with no entries.
        this(null, 1, null);
    }

    public final void set(CreationExtras.Key key, Object obj) {
        getMap().put(key, obj);
    }

    public MutableCreationExtras(CreationExtras initialExtras) {
        super();
        getMap().putAll(initialExtras.getMap());
    }

    // Default-argument form: bit 0 of the mask selects the empty extras
    public MutableCreationExtras(CreationExtras initialExtras, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CreationExtras.Empty.INSTANCE : initialExtras);
    }
}
