/*
 * Immutable pairing of a Class with a one-argument block. InitializerViewModelFactory compares the
 * class for equality and invokes the block with the creation extras to produce the instance.
 */
package viewmodel;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer {
    private final Class clazz;
    private final Function1 initializer;

    public ViewModelInitializer(Class clazz, Function1 initializerBlock) {
        this.clazz = clazz;
        this.initializer = initializerBlock;
    }

    public final Class getClazz() {
        return this.clazz;
    }

    public final Function1 getInitializer() {
        return this.initializer;
    }
}
