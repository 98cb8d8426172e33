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
 * The measurement API wrapper, created by its own k(…), answering from what was set through it.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    private final a_2 measurement = a_2.k(RuntimeEnvironment.getApplication(), "gmp-1", "instance-1", "app", null);

    @Test
    public void oneInstancePerIdsAnsweringWithThoseIds() {
        assertSame(measurement, a_2.k(RuntimeEnvironment.getApplication(), "gmp-1", "instance-1", "app", null));
        assertNotSame(measurement, a_2.k(RuntimeEnvironment.getApplication(), "gmp-2", "instance-1", "app", null));
        assertEquals("gmp-1", measurement.j());
        assertEquals("instance-1", measurement.f());
        assertEquals("app", measurement.e());
        long first = measurement.d();
        assertTrue(measurement.d() > first);
    }

    @Test
    public void userPropertiesListByPrefixWithInternalOnesOnlyWhenAsked() {
        measurement.t("app", "level", 5);
        measurement.t("app", "language", "en");
        measurement.t("app", "_first_open", 1);
        measurement.t("app", "theme", "dark");
        assertEquals(Map.of("level", 5, "language", "en"), measurement.m("app", "l", false));
        assertEquals(Map.of("_first_open", 1), measurement.m("app", "_", true));
        assertEquals(0, measurement.m("app", "_", false).size());
        measurement.t("app", "theme", null);
        assertEquals(3, measurement.m("app", "", true).size());
        for (int i = 0; i < measurement.l("app"); i++) {
            measurement.t("app", "p" + i, i);
        }
        assertEquals(measurement.l("app"), measurement.m("app", "", true).size());
    }

    @Test
    public void conditionalPropertiesAreSetListedAndClearedByName() {
        measurement.q(property("campaign"));
        measurement.q(property("cohort"));
        measurement.q(property("region"));
        List found = measurement.g("app", "c");
        assertEquals(2, found.size());
        assertEquals("campaign", ((Bundle) found.get(0)).getString("name"));
        measurement.b("campaign", null, null);
        assertEquals(1, measurement.g("app", "c").size());
        assertEquals(2, measurement.g("app", null).size());
    }

    @Test
    public void currentScreenIsTheLastOneSet() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        measurement.s(activity, "Dashboard", "Activity_Dashboard");
        measurement.s(activity, "Topics", null);
        assertEquals("Topics", measurement.i());
        assertEquals("Activity", measurement.h());
        Bundle action = new Bundle();
        action.putString("action", "sync");
        assertEquals("sync", measurement.p(action).getString("action"));
    }

    private static Bundle property(String name) {
        Bundle property = new Bundle();
        property.putString("name", name);
        property.putString("value", name + "-value");
        return property;
    }
}
