/*
 * Builds ViewModels by matching the requested class against a fixed array of class-and-block pairs
 * and running the block with the creation extras. It fails with IllegalArgumentException when
 * nothing usable is produced.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

public final class InitializerViewModelFactory implements ViewModelProvider.Factory {
    private final ViewModelInitializer[] initializers;

    public InitializerViewModelFactory(ViewModelInitializer... initializerArr) {
        this.initializers = initializerArr;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public ViewModel create(Class cls, CreationExtras extras) {
        ViewModelInitializer[] viewModelInitializerArr = this.initializers;
        int length = viewModelInitializerArr.length;
        ViewModel viewModel = null;
        int index = 0;
        // The last initializer registered for the class decides the result
        while (index < length) {
            ViewModelInitializer viewModelInitializer = viewModelInitializerArr[index];
            index++;
            // Matching uses exact class equality, not subtype, and every matching block runs. A
            // later match that returns a non-ViewModel resets the result, so [A→vm, A→"x"] ends in
            // the exception.
            if (Intrinsics.areEqual(viewModelInitializer.getClazz(), cls)) {
                Object invoke = viewModelInitializer.getInitializer().invoke(extras);
                if (invoke instanceof ViewModel) {
                    viewModel = (ViewModel) invoke;
                } else {
                    viewModel = null;
                }
            }
        }
        // An empty array, or no match at all, also reaches the throw.
        if (viewModel != null) {
            return viewModel;
        }
        throw new IllegalArgumentException("No initializer set for given class " + cls.getName());
    }
}
