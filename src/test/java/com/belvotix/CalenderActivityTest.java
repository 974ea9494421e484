/*
 * Drives CalenderActivity under Robolectric as a user would: it starts the screen with a month and
 * slide extra, taps day cells with synthetic touches, answers the choice dialog, and checks the
 * header, the pairs stored through Securedprefernces, toasts and the next started activity. Each
 * test builds fresh activities, and ClearedPrefs.clear runs first so picks held in memory by an
 * earlier test do not leak in.
 */
package com.belvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.belvotix.pojo.DeliveryIntimacyPojo;
import com.belvotix.utils.ClearedPrefs;
import com.belvotix.utils.Constants;
import com.belvotix.utils.Securedprefernces;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CalenderActivityTest {

    @Before
    public void clearPrefs() {
        ClearedPrefs.clear();
    }

    /**
     * With no month both extras are left out; with a month the slider extra is always put, even
     * when null, which the back-routing test uses for its null route.
     */
    private static CalenderActivity start(String month, String slider) {
        Intent intent = new Intent();
        if (month != null) {
            intent.putExtra(Constants.MONTH, month);
            intent.putExtra(Constants.CONTEXT_SLIDER, slider);
        }
        return Robolectric.buildActivity(CalenderActivity.class, intent).setup().get();
    }

    private static String header(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvmonthName)).getText().toString();
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /** Shows the day's month and taps the day's cell, as a finger would. */
    private static void tapDay(Activity activity, int year, int month, int day) {
        CompactCalendarView calendarView = activity.findViewById(R.id.compactcalendar_view);
        calendarView.setCurrentDate(new GregorianCalendar(year, month, 1).getTime());
        // drawn as on a screen, which lays out the day cells
        calendarView.draw(new Canvas(Bitmap.createBitmap(calendarView.getWidth(), calendarView.getHeight(), Bitmap.Config.ARGB_8888)));
        // Index of the day in a Sunday-first grid. For March 15, 2027 the month starts on a Monday
        // (DAY_OF_WEEK 2, SUNDAY 1), so cell = 14 + 2 - 1 = 15, which is row 2, column 1.
        int cell = day - 1 + new GregorianCalendar(year, month, 1).get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        float x = (cell % 7 + 0.5f) * (calendarView.getWidth() / 7);
        // The view is taken as seven equal rows with the weekday names in the first, hence + 1.5:
        // cell 15 lands 3.5 row heights down, the middle of the third week row.
        float y = (cell / 7 + 1.5f) * (calendarView.getHeight() / 7);
        long now = SystemClock.uptimeMillis();
        // A down then an up at the same point, 10 ms apart, form a single tap.
        calendarView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendarView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps a day and answers the dialog with "Add New Date" or "Show Results". */
    private static void pick(Activity activity, int year, int month, int day, boolean showResults) {
        tapDay(activity, year, month, day);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you want to add a new date or show results?",
                ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        // Confirm answers Show Results and cancel answers Add New Date.
        dialog.findViewById(showResults ? cn.pedant.SweetAlert.R.id.confirm_button
                : cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        // Lets delayed main-thread work queued by the button run before the caller checks the
        // results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The saved pairs, each as "delivery / intimacy". */
    private static List<String> saved(Activity activity) {
        List<DeliveryIntimacyPojo> pairs = Securedprefernces.getDeliveryIntimacyFromPreference(activity);
        // Keeps null distinct so tests can assert that nothing was stored at all.
        return pairs == null ? null : pairs.stream()
                .map(pair -> pair.getStrDeliveryDate() + " / " + pair.getStrIntimacyDate()).collect(Collectors.toList());
    }

    private static void assertStarted(Activity from, Class<?> next) {
        assertEquals(next.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void headerShowsTheGivenMonthThenFollowsTheArrows() {
        Calendar shown = Calendar.getInstance();
        // The header first shows the month extra as given with this year after "-" and no space,
        // while the arrows switch to the MMM - yyyy form counted from the current month, not from
        // March.
        CalenderActivity activity = start("march", null);
        assertEquals("march -" + format("yyyy", shown.getTime()), header(activity));

        activity.findViewById(R.id.ivNext).performClick();
        shown.add(Calendar.MONTH, 1);
        assertEquals(format("MMM - yyyy", shown.getTime()), header(activity));
        activity.findViewById(R.id.ivPrevious).performClick();
        activity.findViewById(R.id.ivPrevious).performClick();
        shown.add(Calendar.MONTH, -2);
        assertEquals(format("MMM - yyyy", shown.getTime()), header(activity));
    }

    @Test
    public void addNewDateKeepsThePairInMemoryOnly() {
        CalenderActivity activity = start("march", null);
        // Each expected intimacy date in these tests lies 273 days before its delivery date: March
        // 15, 2027 minus 273 days is June 15, 2026.
        pick(activity, 2027, Calendar.MARCH, 15, false);
        // Tapping moved the calendar to March 2027, so the header now uses the arrow form.
        assertEquals("Mar - 2027", header(activity));
        // Add New Date keeps the pair unsaved and the screen open; the see-result button then
        // stores it.
        assertNull(saved(activity));
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.ivSeeResult).performClick();
        assertEquals(Arrays.asList("March 15, 2027 / June 15, 2026"), saved(activity));
    }

    @Test
    public void showResultsSavesEveryPickedPairAndOpensTheResults() {
        CalenderActivity activity = start("january", null);
        pick(activity, 2027, Calendar.JANUARY, 10, false);
        // February 29, 2028 checks a leap day; answering Show Results on the second pick stores
        // both pairs in the order picked.
        pick(activity, 2028, Calendar.FEBRUARY, 29, true);
        assertEquals(Arrays.asList("January 10, 2027 / April 12, 2026", "February 29, 2028 / June 01, 2027"),
                saved(activity));
        assertStarted(activity, DatesDisplayActivity.class);
    }

    @Test
    public void pairsSavedBeforeARestartAreKept() {
        CalenderActivity activity = start("march", null);
        Securedprefernces.saveDeliveryIntimacyInPreference(activity, Arrays.asList(new DeliveryIntimacyPojo("March 15, 2027", "June 15, 2026", false)), false, false);
        ClearedPrefs.clear(); // a restart: the stored pairs stay, the lists in memory start empty
        pick(activity, 2027, Calendar.APRIL, 2, true);
        // The new pick is appended after the pair already stored, not in place of it.
        assertEquals(Arrays.asList("March 15, 2027 / June 15, 2026", "April 02, 2027 / July 03, 2026"), saved(activity));
    }

    @Test
    public void aSavedDeliveryDateIsRefusedWithAToast() {
        CalenderActivity activity = start("march", null);
        Securedprefernces.saveDeliveryIntimacyInPreference(activity, Arrays.asList(new DeliveryIntimacyPojo("March 15, 2027", "June 15, 2026", false)), false, false);

        // The dialog still appears for a delivery date already stored; the toast refuses it, and
        // neither answer adds a pair or leaves the screen.
        pick(activity, 2027, Calendar.MARCH, 15, false);
        assertEquals("You have already selected date", ShadowToast.getTextOfLatestToast());
        pick(activity, 2027, Calendar.MARCH, 15, true);
        assertEquals(1, saved(activity).size());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.ivSeeResult).performClick();
        assertEquals(1, saved(activity).size());
    }

    @Test
    public void seeResultSavesOnlyWhenPickedAndPlusNeverSaves() {
        CalenderActivity activity = start("march", null);
        // See-result with nothing picked stores nothing, not even an empty list, yet still opens
        // the results.
        activity.findViewById(R.id.ivSeeResult).performClick();
        assertNull(saved(activity));
        assertStarted(activity, DatesDisplayActivity.class);

        activity = start("march", null);
        pick(activity, 2027, Calendar.APRIL, 2, false);
        // Plus leaves an unsaved pick unsaved and goes to the results all the same.
        activity.findViewById(R.id.ivPlus).performClick();
        assertNull(saved(activity));
        assertStarted(activity, DatesDisplayActivity.class);
    }

    @Test
    public void backRoutesToTheSlideThatOpenedTheCalendar() {
        // A missing slide extra routes back like SLIDER1, to MainActivity.
        Object[][] routes = {{null, MainActivity.class}, {Constants.SLIDER1, MainActivity.class},
                {Constants.SLIDER2, Slider2Activity.class}, {Constants.SLIDER3, Slider3Activity.class}};
        for (Object[] route : routes) {
            CalenderActivity activity = start("march", (String) route[0]);
            activity.findViewById(R.id.ivBack).performClick();
            assertStarted(activity, (Class<?>) route[1]);

            activity = start("march", (String) route[0]);
            activity.onBackPressed();
            assertStarted(activity, (Class<?>) route[1]);
        }
    }

    @Test
    public void toggleStoresTheReminderState() {
        CalenderActivity activity = start("march", null);
        activity.findViewById(R.id.toggleButton1).performClick();
        // Each read passes the default opposite to the expected value, so the assert fails unless
        // the click really stored the state.
        assertTrue(Securedprefernces.getBooleanPreference(activity, Securedprefernces.INTIMACY_TOOGLE_PREF, false));
        activity.findViewById(R.id.toggleButton1).performClick();
        assertFalse(Securedprefernces.getBooleanPreference(activity, Securedprefernces.INTIMACY_TOOGLE_PREF, true));
    }

    @Test
    public void messageDialogClosesOnEitherButton() {
        CalenderActivity activity = start("march", null);
        // The dialog is reopened for each button, since either one closes it.
        for (int button : new int[]{R.id.log_in, R.id.create_account}) {
            activity.messageDialog(activity);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void noAdComesAndTheScreenWorksOn() {
        CalenderActivity activity = start("march", null);
        // Idling lets the ad request's callback arrive; the load is expected to fail here, and the
        // screen must still navigate afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("onAdFailedToLoad")));
        activity.findViewById(R.id.ivPlus).performClick();
        assertStarted(activity, DatesDisplayActivity.class);
    }
}
