package c5;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Context with no elements; the single shared instance is INSTANCE, since the constructor is
 * private.
 */
public final class g_2 implements CoroutineContext, Serializable {
    public static final g_2 INSTANCE = new g_2();

    private g_2() {
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // Nothing to fold over, so the initial value comes back untouched.
        return initial;
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Removing from an empty context leaves it empty, so the same instance is returned.
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Adding to an empty context gives the other context unchanged.
        return context;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
