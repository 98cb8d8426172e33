/*
 * A context key that also accepts a base key. isSubKey answers true for itself or that base's
 * root, and tryCast maps an element through the supplied safeCast function.
 */
package c5;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class b_2 implements CoroutineContext.Key {
    private final Function1 safeCast;
    private final CoroutineContext.Key rootKey;

    public b_2(CoroutineContext.Key baseKey, Function1 safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = safeCast;
        // Flattens chains. A base that is itself this kind of key contributes its own root, so
        // rootKey is never one of these keys.
        this.rootKey = baseKey instanceof b_2 ? ((b_2) baseKey).rootKey : baseKey;
    }

    public final boolean isSubKey(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key == this || this.rootKey == key;
    }

    public final CoroutineContext.Element tryCast(CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return (CoroutineContext.Element) this.safeCast.invoke(element);
    }
}
