/*
 * Tests how an InitializerViewModelFactory behaves when driven through a ViewModelProvider. Among
 * the initializers registered for the requested class, the last one decides. A request fails with
 * an IllegalArgumentException naming the class when there is no exact class match, or when that
 * last initializer returns something other than a ViewModel. A second test checks that
 * MutableCreationExtras built from another instance copies its map, so later sets on the copy
 * leave the source unchanged.
 */
package viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import org.junit.Test;

/**
 * View models built through a ViewModelProvider by the initializer factory, and the writable
 * creation extras.
 */
public class ViewModelFactoryTest {

    /**
     * These are two distinct ViewModel subclasses, so initializers can be registered under
     * different classes.
     */
    public static class Counter extends ViewModel {
    }

    public static class Other extends ViewModel {
    }

    @Test
    public void lastMatchingInitializerDecidesAndNoMatchIsAnError() {
        Counter first = new Counter();
        Counter last = new Counter();
        InitializerViewModelFactory factory = new InitializerViewModelFactory(
                new ViewModelInitializer(Counter.class, extras -> first),
                new ViewModelInitializer(Other.class, extras -> new Other()),
                new ViewModelInitializer(Counter.class, extras -> last));
        // Counter has two initializers, first and last, with the Other initializer between them.
        // Getting last shows that the later registration replaces the earlier one and that the
        // Other entry is skipped.
        assertSame(last, new ViewModelProvider(new ViewModelStore(), factory).get(Counter.class));

        InitializerViewModelFactory notAViewModel = new InitializerViewModelFactory(
                new ViewModelInitializer(Counter.class, extras -> first),
                new ViewModelInitializer(Counter.class, extras -> "not a view model"));
        // The last Counter initializer yields a String, so the request fails even though an
        // earlier initializer returns a real Counter.
        assertNoViewModel(notAViewModel, Counter.class);
        // Counter initializers do not serve their superclass, so asking for ViewModel.class finds
        // no match.
        assertNoViewModel(factory, ViewModel.class);
    }

    /**
     * Each call uses a fresh ViewModelStore, so no cached instance can answer in place of the
     * factory.
     */
    private static void assertNoViewModel(InitializerViewModelFactory factory, Class<? extends ViewModel> cls) {
        try {
            new ViewModelProvider(new ViewModelStore(), factory).get(cls);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("No initializer set for given class " + cls.getName(), e.getMessage());
        }
    }

    @Test
    public void mutableExtrasCopyTheGivenOnesAndTakeNewValues() {
        // An anonymous subclass gives a key object that is distinct from any other key.
        CreationExtras.Key<String> user = new CreationExtras.Key<String>() {
        };
        MutableCreationExtras source = new MutableCreationExtras();
        assertEquals(0, source.getMap().size());
        source.set(user, "ana");
        MutableCreationExtras copy = new MutableCreationExtras(source);
        copy.set(user, "ben");
        assertEquals("ana", source.getMap().get(user));
        assertEquals("ben", copy.getMap().get(user));
        // The copy holds its own map rather than sharing the source's, which is why setting "ben"
        // left "ana" in place.
        assertNotSame(source.getMap(), copy.getMap());
    }
}
