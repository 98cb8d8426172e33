/*
 * Abstract base for a coroutine context element whose key is set once at construction. fold, get,
 * minusKey and plus all defer to Kotlin's Element.DefaultImpls, so a subclass only supplies the
 * key. By the library's rules, get returns this element when the key matches, and minusKey then
 * yields the empty context.
 */
package c5;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class a_2 implements CoroutineContext.Element {
    private final CoroutineContext.Key key;

    public a_2(CoroutineContext.Key key) {
        // Fails fast with a null key, since getKey and the DefaultImpls lookups compare against
        // it.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return (R) CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return (E) CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
