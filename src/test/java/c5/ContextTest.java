/*
 * Subclasses c5's a_2 and b_2 as a caller would and checks that they follow Kotlin's
 * CoroutineContext rules. An element must answer get, fold and minusKey for its own key, and plus
 * must combine elements. g_2.INSTANCE must behave as the empty context.
 */
package c5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

/**
 * The context element base, the polymorphic key and the empty context, subclassed as a library's
 * caller would.
 */
public class ContextTest {

    static final class Name extends a_2 {
        /**
         * Each anonymous Key is a distinct object, so keys compare by identity and Name's key
         * never matches Job's.
         */
        static final CoroutineContext.Key<Name> KEY = new CoroutineContext.Key<Name>() {
        };

        Name() {
            super(KEY);
        }
    }

    static final class Job extends a_2 {
        static final CoroutineContext.Key<Job> KEY = new CoroutineContext.Key<Job>() {
        };

        Job() {
            super(KEY);
        }
    }

    static final class SubKey extends b_2 {
        SubKey(CoroutineContext.Key base) {
            // The cast function returns the element only when it is a Name, and null otherwise;
            // tryCast is expected to return exactly this.
            super(base, element -> element instanceof Name ? element : null);
        }
    }

    @Test
    public void elementFoldsGetsRemovesAndAddsByKey() {
        Name name = new Name();
        Job job = new Job();
        // A lone element folds once, so "start" becomes "start+Name".
        assertEquals("start+Name", name.fold("start", (acc, element) -> acc + "+" + element.getClass().getSimpleName()));
        assertSame(name, name.get(Name.KEY));
        assertNull(name.get(Job.KEY));
        assertSame(EmptyCoroutineContext.INSTANCE, name.minusKey(Name.KEY));
        assertSame(name, name.minusKey(Job.KEY));
        CoroutineContext both = name.plus(job);
        assertSame(name, both.get(Name.KEY));
        assertSame(job, both.get(Job.KEY));
        // Removing Name from the pair must leave job itself, not a one-element wrapper.
        assertSame(job, both.minusKey(Name.KEY));
    }

    @Test
    public void keyMatchesItselfAndItsRootBaseKeyAndCastsThroughItsFunction() {
        SubKey sub = new SubKey(Name.KEY);
        SubKey subOfSub = new SubKey(sub);
        assertTrue(sub.isSubKey(sub) && sub.isSubKey(Name.KEY));
        assertFalse(sub.isSubKey(Job.KEY));
        // A key built on sub still matches the root Name.KEY, yet must not match sub, the key it
        // was built on.
        assertTrue(subOfSub.isSubKey(Name.KEY));
        assertFalse(subOfSub.isSubKey(sub));
        Name name = new Name();
        assertSame(name, sub.tryCast(name));
        assertNull(sub.tryCast(new Job()));
    }

    @Test
    public void emptyContextStaysEmpty() {
        Name name = new Name();
        // Folding the empty context must not call the operation, so the initial value comes back
        // unchanged.
        assertEquals("initial", g_2.INSTANCE.fold("initial", (acc, element) -> "changed"));
        assertNull(g_2.INSTANCE.get(Name.KEY));
        assertSame(g_2.INSTANCE, g_2.INSTANCE.minusKey(Name.KEY));
        assertSame(name, g_2.INSTANCE.plus(name));
    }
}
