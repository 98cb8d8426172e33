/*
 * Checks, under Robolectric, what a_2 must answer after calls made through the same object. The
 * field asks getInstance for the ids "gmp-1", "instance-1" and "app". The tests then set user
 * properties, conditional properties and the current screen, and read them back.
 */
package c3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/**
 * The measurement API wrapper, created by its own getInstance(…), answering from what was set through it.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    private final a_2 measurement =
            a_2.getInstance(RuntimeEnvironment.getApplication(), "gmp-1", "instance-1", "app", null);

    @Test
    public void oneInstancePerIdsAnsweringWithThoseIds() {
        // The same ids must give back the same object, and a different first id must give a
        // different one.
        assertSame(measurement,
                a_2.getInstance(RuntimeEnvironment.getApplication(), "gmp-1", "instance-1", "app", null));
        assertNotSame(measurement,
                a_2.getInstance(RuntimeEnvironment.getApplication(), "gmp-2", "instance-1", "app", null));
        assertEquals("gmp-1", measurement.getGmpAppId());
        assertEquals("instance-1", measurement.getAppInstanceId());
        assertEquals("app", measurement.getAppIdOrigin());
        long first = measurement.generateEventId();
        // Each generated event id must be larger than the one before it.
        assertTrue(measurement.generateEventId() > first);
    }

    @Test
    public void userPropertiesListByPrefixWithInternalOnesOnlyWhenAsked() {
        measurement.setUserProperty("app", "level", 5);
        measurement.setUserProperty("app", "language", "en");
        measurement.setUserProperty("app", "_first_open", 1);
        measurement.setUserProperty("app", "theme", "dark");
        // Prefix "l" picks level and language but not theme, and "_first_open" is left out unless
        // the last argument is true.
        assertEquals(Map.of("level", 5, "language", "en"), measurement.getUserProperties("app", "l", false));
        assertEquals(Map.of("_first_open", 1), measurement.getUserProperties("app", "_", true));
        assertEquals(0, measurement.getUserProperties("app", "_", false).size());
        measurement.setUserProperty("app", "theme", null);
        // Setting theme to null must drop it: four were set and one dropped, leaving three when
        // the internal one is counted.
        assertEquals(3, measurement.getUserProperties("app", "", true).size());
        // The loop adds getMaxUserProperties new names on top of the three kept, so the equality
        // below holds only if the count stops at that maximum.
        for (int i = 0; i < measurement.getMaxUserProperties("app"); i++) {
            measurement.setUserProperty("app", "p" + i, i);
        }
        assertEquals(measurement.getMaxUserProperties("app"), measurement.getUserProperties("app", "", true).size());
    }

    @Test
    public void conditionalPropertiesAreSetListedAndClearedByName() {
        measurement.setConditionalUserProperty(property("campaign"));
        measurement.setConditionalUserProperty(property("cohort"));
        measurement.setConditionalUserProperty(property("region"));
        // Prefix "c" matches campaign and cohort but not region, with campaign first.
        List found = measurement.getConditionalUserProperties("app", "c");
        assertEquals(2, found.size());
        assertEquals("campaign", ((Bundle) found.get(0)).getString("name"));
        // Clearing by name leaves only cohort under "c", and a null prefix lists cohort and
        // region.
        measurement.clearConditionalUserProperty("campaign", null, null);
        assertEquals(1, measurement.getConditionalUserProperties("app", "c").size());
        assertEquals(2, measurement.getConditionalUserProperties("app", null).size());
    }

    @Test
    public void currentScreenIsTheLastOneSet() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        measurement.setCurrentScreen(activity, "Dashboard", "Activity_Dashboard");
        // The later call wins. With a null class name, the expected class is "Activity", the
        // simple name of the activity passed in.
        measurement.setCurrentScreen(activity, "Topics", null);
        assertEquals("Topics", measurement.getCurrentScreenName());
        assertEquals("Activity", measurement.getCurrentScreenClass());
        Bundle action = new Bundle();
        action.putString("action", "sync");
        // The response bundle must carry back the action value that was sent.
        assertEquals("sync", measurement.performActionWithResponse(action).getString("action"));
    }

    private static Bundle property(String name) {
        Bundle property = new Bundle();
        property.putString("name", name);
        property.putString("value", name + "-value");
        return property;
    }
}
