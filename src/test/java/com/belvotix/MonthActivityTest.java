/*
 * Robolectric tests of the month list screen. Each test builds a fresh MonthActivity, clicks one
 * view, then uses next to check which activity was started and that the list finished itself. The
 * month test also builds the started CalenderActivity from the captured intent, so the "month"
 * extra is checked through the title the calendar shows. Expected names and years come from the
 * current Calendar and the default locale.
 */
package com.belvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MonthActivityTest {

    /**
     * Takes the next started intent off Robolectric's record of the activity. It asserts the
     * target class and that from is finishing, then returns the intent so the caller can read its
     * extras.
     */
    private static Intent next(Activity from, Class<?> next) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        assertTrue(from.isFinishing());
        return intent;
    }

    @Test
    public void eachMonthOpensTheCalendarWithItsName() {
        int[] labels = {R.id.tvJan, R.id.tvFeb, R.id.tvMar, R.id.tvApr, R.id.tvMay, R.id.tvJune,
                R.id.tvJuly, R.id.tvAug, R.id.tvSep, R.id.tvOct, R.id.tvNov, R.id.tvDec};
        String[] names = {"january", "february", "march", "april", "may", "june",
                "july", "august", "september", "october", "november", "december"};
        String year = new SimpleDateFormat("yyyy").format(Calendar.getInstance().getTime());
        for (int month = 0; month < 12; month++) {
            // A new activity is built for every month, because each click finishes the one it was
            // made on.
            MonthActivity activity = Robolectric.buildActivity(MonthActivity.class).setup().get();
            activity.findViewById(labels[month]).performClick();
            Intent intent = next(activity, CalenderActivity.class);
            assertEquals(names[month], intent.getStringExtra("month"));
            Activity calendar = Robolectric.buildActivity(CalenderActivity.class, intent).setup().get();
            // The title is the lowercase name, a space, a dash and the year. For month 0 that is
            // "january -" followed by the four-digit year.
            assertEquals(names[month] + " -" + year, ((TextView) calendar.findViewById(R.id.tvmonthName)).getText().toString());
        }
    }

    @Test
    public void plusOpensThisMonthAndBackOpensTheFirstSlide() {
        MonthActivity activity = Robolectric.buildActivity(MonthActivity.class).setup().get();
        activity.findViewById(R.id.ivPlus).performClick();
        // The plus button sends the current month as formatted by "MMMM". In an English locale
        // that name is capitalized, unlike the lowercase names used above.
        assertEquals(new SimpleDateFormat("MMMM").format(Calendar.getInstance().getTime()),
                next(activity, CalenderActivity.class).getStringExtra("month"));

        // The back button and the system back each need their own activity, since each one
        // finishes the screen it acts on.
        activity = Robolectric.buildActivity(MonthActivity.class).setup().get();
        activity.findViewById(R.id.ivBack).performClick();
        next(activity, MainActivity.class);
        activity = Robolectric.buildActivity(MonthActivity.class).setup().get();
        activity.onBackPressed();
        next(activity, MainActivity.class);
    }
}
