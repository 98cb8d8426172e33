package c5;

import k5.p_2;

/**
 * Base for a context element that stores its own key; fold, get, minusKey and plus all go to the
 * shared default helpers.
 */
public abstract class a_2 implements f_2.b_2 {
    private final f_2.c_2 key;

    public a_2(f_2.c_2 key) {
        // A null key fails here, before any field is set.
        l5.f_2.e(key, "key");
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, p_2 operation) {
        return (R) f_2.b_2.a_2.a(this, initial, operation);
    }

    @Override
    public <E extends f_2.b_2> E get(f_2.c_2 key) {
        return (E) f_2.b_2.a_2.b(this, key);
    }

    @Override
    public f_2.c_2 getKey() {
        return this.key;
    }

    @Override
    public f_2 minusKey(f_2.c_2 key) {
        return f_2.b_2.a_2.c(this, key);
    }

    public f_2 plus(f_2 context) {
        return f_2.b_2.a_2.d(this, context);
    }
}
