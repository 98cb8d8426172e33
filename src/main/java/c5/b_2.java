package c5;

import k5.l_2;

/**
 * Key that also matches a base key, and casts elements through the given function.
 */
public abstract class b_2 implements f_2.c_2 {
    private final l_2 a_5;
    private final f_2.c_2 b;

    public b_2(f_2.c_2 baseKey, l_2 safeCast) {
        l5.f_2.e(baseKey, "baseKey");
        l5.f_2.e(safeCast, "safeCast");
        this.a_5 = safeCast;
        // Flattens nesting: if the base is itself such a key, its root is stored, so matching
        // never chains more than one level.
        this.b = baseKey instanceof b_2 ? ((b_2) baseKey).b : baseKey;
    }

    public final boolean a(f_2.c_2 key) {
        l5.f_2.e(key, "key");
        // Matches either this key itself or the stored root base key.
        return key == this || this.b == key;
    }

    public final f_2.b_2 b(f_2.b_2 element) {
        l5.f_2.e(element, "element");
        return (f_2.b_2) this.a_5.e(element);
    }
}
