package c5;

import java.io.Serializable;

import k5.p_2;

/**
 * Context with no elements; the single shared instance is m, since the constructor is private.
 */
public final class g_2 implements f_2, Serializable {
    public static final g_2 m = new g_2();

    private g_2() {
    }

    @Override
    public Object fold(Object initial, p_2 operation) {
        l5.f_2.e(operation, "operation");
        // Nothing to fold over, so the initial value comes back untouched.
        return initial;
    }

    @Override
    public f_2.b_2 get(f_2.c_2 key) {
        l5.f_2.e(key, "key");
        return null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public f_2 minusKey(f_2.c_2 key) {
        l5.f_2.e(key, "key");
        // Removing from an empty context leaves it empty, so the same instance is returned.
        return this;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
