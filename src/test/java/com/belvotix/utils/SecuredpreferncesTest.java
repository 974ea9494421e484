/*
 * Tests Securedprefernces' storage helpers in Robolectric's application context. They cover single
 * strings and booleans, whole string lists, strings appended one at a time, and lists of
 * DeliveryIntimacyPojo. Before each test ClearedPrefs resets the class's static lists. A second
 * call partway through a test stands for a process restart, so appended values must extend what is
 * stored and not only the lists in memory. The last test traces saveDeliveryIntimacyInPreference's
 * two flags by what reads back after each call.
 */
package com.belvotix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belvotix.pojo.DeliveryIntimacyPojo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SecuredpreferncesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The three pairs differ in both dates. Lists of them are compared with equals element by
     * element, so order matters.
     */
    private final DeliveryIntimacyPojo a = new DeliveryIntimacyPojo("March 15, 2027", "June 15, 2026", false);
    private final DeliveryIntimacyPojo b = new DeliveryIntimacyPojo("April 20, 2027", "July 21, 2026", false);
    private final DeliveryIntimacyPojo c = new DeliveryIntimacyPojo("May 05, 2027", "August 05, 2026", false);

    @Before
    public void clearPrefs() {
        // @Before runs this before every test, so no test sees static lists left by another.
        ClearedPrefs.clear();
    }

    @Test
    public void stringsAndBooleansRoundTripWithDefaultsWhenAbsent() {
        Securedprefernces.storeStringInPref(context, "name", "Ada");
        assertEquals("Ada", Securedprefernces.getStringPreference(context, "name", null));
        // A key never stored returns the supplied default, here "none".
        assertEquals("none", Securedprefernces.getStringPreference(context, "absent", "none"));
        Securedprefernces.storeBooleanInPref(context, Securedprefernces.INTIMACY_TOOGLE_PREF, true);
        assertTrue(Securedprefernces.getBooleanPreference(context, Securedprefernces.INTIMACY_TOOGLE_PREF, false));
        // Only the intimacy flag was stored, so the other key falls back to the default false.
        assertFalse(Securedprefernces.getBooleanPreference(context, Securedprefernces.SAVE_DATA_TOOGLE_PREF, false));
    }

    @Test
    public void stringListsReadBackAsSavedAndNullWhenNeverSaved() {
        // Before any save, all four getters return null, not an empty list.
        assertNull(Securedprefernces.getListFromPreference(context));
        assertNull(Securedprefernces.getIntimacyStringFromPreference(context));
        assertNull(Securedprefernces.getDeliveryStringFromPreference(context));
        assertNull(Securedprefernces.getDeliveryListFromPreference(context));

        Securedprefernces.saveListInPreference(context, Arrays.asList("June 15, 2026", "July 21, 2026"));
        assertEquals(Arrays.asList("June 15, 2026", "July 21, 2026"), Securedprefernces.getListFromPreference(context));
        Securedprefernces.saveDeliveryListInPreference(context, Arrays.asList("March 15, 2027"));
        assertEquals(Arrays.asList("March 15, 2027"), Securedprefernces.getDeliveryListFromPreference(context));

        // Each single save appends, so two calls read back both values in call order.
        Securedprefernces.saveIntimacyStringInPreference(context, "June 15, 2026");
        Securedprefernces.saveIntimacyStringInPreference(context, "July 21, 2026");
        assertEquals(Arrays.asList("June 15, 2026", "July 21, 2026"), Securedprefernces.getIntimacyStringFromPreference(context));
        Securedprefernces.saveDeliveryStringInPreference(context, "March 15, 2027");
        Securedprefernces.saveDeliveryStringInPreference(context, "April 20, 2027");
        assertEquals(Arrays.asList("March 15, 2027", "April 20, 2027"), Securedprefernces.getDeliveryStringFromPreference(context));

        ClearedPrefs.clear(); // a restart: what is stored stays
        Securedprefernces.saveIntimacyStringInPreference(context, "August 05, 2026");
        Securedprefernces.saveDeliveryStringInPreference(context, "May 05, 2027");
        // The size is 3: two values saved before the restart plus one after. The append therefore
        // started from the stored list, not from the emptied static one.
        assertEquals(3, Securedprefernces.getIntimacyStringFromPreference(context).size());
        assertEquals(3, Securedprefernces.getDeliveryStringFromPreference(context).size());
    }

    @Test
    public void pairListAppendsReplacesOnDeleteAndClearsToEmpty() {
        assertNull(Securedprefernces.getDeliveryIntimacyFromPreference(context));
        // With both flags false, the list form and the single-pair form both append, giving [a, b,
        // c].
        Securedprefernces.saveDeliveryIntimacyInPreference(context, Arrays.asList(a), false, false);
        Securedprefernces.saveDeliveryIntimacyInPreference(context, Arrays.asList(b), false, false);
        Securedprefernces.saveDeliveryIntimacyInPreference(context, c, false, false);
        assertEquals(Arrays.asList(a, b, c), Securedprefernces.getDeliveryIntimacyFromPreference(context));

        ClearedPrefs.clear(); // a restart: what is stored stays
        // After the restart, saving a single pair with the last flag true leaves the stored [a, b,
        // c] as it was.
        Securedprefernces.saveDeliveryIntimacyInPreference(context, a, false, true);
        assertEquals(Arrays.asList(a, b, c), Securedprefernces.getDeliveryIntimacyFromPreference(context));

        // With the last flag true, the list form replaces the stored list. [c, a] reads back in
        // that order, and an empty list then reads back as empty, not null.
        Securedprefernces.saveDeliveryIntimacyInPreference(context, Arrays.asList(c, a), false, true);
        assertEquals(Arrays.asList(c, a), Securedprefernces.getDeliveryIntimacyFromPreference(context));
        Securedprefernces.saveDeliveryIntimacyInPreference(context, new ArrayList<DeliveryIntimacyPojo>(), false, true);
        assertEquals(new ArrayList<>(), Securedprefernces.getDeliveryIntimacyFromPreference(context));

        // Storing [a, b] and then saving [a] with the third flag true reads back as an empty list.
        // The same happens for b alone below.
        Securedprefernces.saveDeliveryIntimacyInPreference(context, Arrays.asList(a, b), false, false);
        Securedprefernces.saveDeliveryIntimacyInPreference(context, Arrays.asList(a), true, false);
        assertEquals(new ArrayList<>(), Securedprefernces.getDeliveryIntimacyFromPreference(context));
        Securedprefernces.saveDeliveryIntimacyInPreference(context, b, false, false);
        Securedprefernces.saveDeliveryIntimacyInPreference(context, b, true, false);
        assertEquals(new ArrayList<>(), Securedprefernces.getDeliveryIntimacyFromPreference(context));
    }
}
