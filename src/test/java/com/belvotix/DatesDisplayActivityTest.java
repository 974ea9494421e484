/*
 * Checks DatesDisplayActivity, the results screen, against pairs written straight into
 * Securedprefernces: the newest-first list with its coloured squares, ticking and deleting rows,
 * clearing, the no-record panel, the save-data toggle and the date-list screens it links to, the
 * exit and calendar routes, and the reminder alarm. Screens that change the store restart
 * themselves, so tests check the stored list and then build a fresh activity to see the new state.
 * Each start idles the main looper before asserting.
 */
package com.belvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvotix.pojo.DeliveryIntimacyPojo;
import com.belvotix.utils.ClearedPrefs;
import com.belvotix.utils.Securedprefernces;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DatesDisplayActivityTest {

    /**
     * The application context reaches the same preferences the activities use, so tests can seed
     * and read the store without a screen.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void clearPrefs() {
        ClearedPrefs.clear();
    }

    /** Saves pairs as the calendar does, oldest first; each intimacy date here is a year before. */
    private void save(String... deliveries) {
        List<DeliveryIntimacyPojo> pairs = new ArrayList<>();
        for (String delivery : deliveries) {
            // The intimacy date is the delivery string with 2027 changed to 2026, so a row's two
            // dates can be checked against each other by the same replace.
            pairs.add(new DeliveryIntimacyPojo(delivery, delivery.replace("2027", "2026"), false));
        }
        Securedprefernces.saveDeliveryIntimacyInPreference(context, pairs, false, false);
    }

    private List<String> savedDeliveries() {
        List<String> deliveries = new ArrayList<>();
        // Expects a list to be stored; returns delivery dates in stored, oldest-first order.
        for (DeliveryIntimacyPojo pair : Securedprefernces.getDeliveryIntimacyFromPreference(context)) {
            deliveries.add(pair.getStrDeliveryDate());
        }
        return deliveries;
    }

    private static DatesDisplayActivity start() {
        DatesDisplayActivity activity = Robolectric.buildActivity(DatesDisplayActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.delivery_date_recycler_view);
        // Only rows laid out on screen have a view here; other positions give null.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void assertStarted(Activity from, Class<?> next) {
        assertEquals(next.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void listsSavedPairsNewestFirstWithSquaresByRow() {
        save("January 01, 2027", "February 02, 2027", "March 03, 2027", "April 04, 2027");
        DatesDisplayActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llItemList).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llNoRecordFound).getVisibility());
        String[] deliveries = {"April 04, 2027", "March 03, 2027", "February 02, 2027", "January 01, 2027"};
        // Squares repeat every three rows by position: rows 0 and 3 are both yellow.
        int[] squares = {R.drawable.yellow_square, R.drawable.purple_square, R.drawable.lightblue_square, R.drawable.yellow_square};
        for (int position = 0; position < 4; position++) {
            View row = row(activity, position);
            assertEquals(deliveries[position], text(row, R.id.tvDeliveryDate));
            // Each row shows both dates of its pair, checked through the same 2027-to-2026 replace
            // used by save.
            assertEquals(deliveries[position].replace("2027", "2026"), text(row, R.id.tvIntimacyDate));
            assertEquals(squares[position], shadowOf(row.findViewById(R.id.ivImage).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void showsTheNoRecordPanelWhenNothingIsSaved() {
        // Covers both a store never written and one holding an empty list; each shows the
        // no-record panel.
        for (boolean savedEmpty : new boolean[]{false, true}) {
            if (savedEmpty) {
                Securedprefernces.saveDeliveryIntimacyInPreference(context, new ArrayList<DeliveryIntimacyPojo>(), true, false);
            }
            DatesDisplayActivity activity = start();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.llNoRecordFound).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.llItemList).getVisibility());
        }
    }

    @Test
    public void deleteSelectedRemovesTheTickedPairs() {
        save("January 01, 2027", "February 02, 2027", "March 03, 2027", "April 04, 2027");
        DatesDisplayActivity activity = start();
        // A click toggles the tick, so clicking row 1 twice leaves it unticked.
        row(activity, 1).performClick();
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.ivSelected).getVisibility());
        row(activity, 1).performClick();
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.ivSelected).getVisibility());
        row(activity, 0).performClick();
        // Rows 0 and 2 are April and February in the newest-first list.
        row(activity, 2).performClick();

        activity.findViewById(R.id.ivDeleteSelected).performClick();
        // Deletion keeps the stored order, oldest first, and the screen restarts itself to show
        // the result.
        assertEquals(Arrays.asList("January 01, 2027", "March 03, 2027"), savedDeliveries());
        assertStarted(activity, DatesDisplayActivity.class);
        // A fresh screen now lists March, the newest remaining pair, on top.
        assertEquals("March 03, 2027", text(row(start(), 0), R.id.tvDeliveryDate));
    }

    @Test
    public void aScrolledRowShowsItsOwnTick() {
        String[] deliveries = new String[30];
        for (int day = 1; day <= 30; day++) {
            deliveries[day - 1] = String.format("January %02d, 2027", day);
        }
        save(deliveries);
        DatesDisplayActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.delivery_date_recycler_view);
        // Only the rows laid out at first are ticked; with 30 pairs the rest start off screen.
        int shown = list.getChildCount();
        for (int position = 0; position < shown; position++) {
            row(activity, position).performClick();
        }
        // scrolled as a finger does, the rows further down reuse the ticked rows' views
        list.scrollBy(0, 10000);
        // Row 29 is the oldest pair, never ticked; its view was reused from a ticked row, so GONE
        // shows that the tick follows the pair, not the view.
        assertEquals(View.GONE, row(activity, 29).findViewById(R.id.ivSelected).getVisibility());
        list.scrollBy(0, -10000);
        // Scrolling back, the top row keeps its tick though its view may have been rebound.
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.ivSelected).getVisibility());
    }

    @Test
    public void deleteWithNothingTickedAsksForASelection() {
        save("January 01, 2027", "February 02, 2027");
        DatesDisplayActivity activity = start();
        activity.findViewById(R.id.ivDeleteSelected).performClick();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The warning appears in a SweetAlertDialog while the stored pairs and the screen stay as
        // they were.
        assertEquals("Please select at least one item.",
                ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        assertEquals(Arrays.asList("January 01, 2027", "February 02, 2027"), savedDeliveries());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void clearAllEmptiesTheStoredList() {
        save("January 01, 2027", "February 02, 2027");
        DatesDisplayActivity activity = start();
        activity.findViewById(R.id.ivclearAll).performClick();
        // Clear all leaves an empty list stored rather than none, and a fresh screen then shows
        // the no-record panel.
        assertTrue(Securedprefernces.getDeliveryIntimacyFromPreference(context).isEmpty());
        assertStarted(activity, DatesDisplayActivity.class);
        assertEquals(View.VISIBLE, start().findViewById(R.id.llNoRecordFound).getVisibility());
    }

    @Test
    public void saveDataToggleShowsTheLinksToTheDateLists() {
        save("January 01, 2027", "February 02, 2027");
        DatesDisplayActivity activity = start();
        // With the save-data toggle off, the links are INVISIBLE, keeping their space, rather than
        // GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ivIntimacyForward).getVisibility());
        activity.findViewById(R.id.toggleButton1).performClick();
        assertTrue(Securedprefernces.getBooleanPreference(context, Securedprefernces.SAVE_DATA_TOOGLE_PREF, false));
        // Turning the toggle on stores it and restarts the screen, which then shows both links.
        assertStarted(activity, DatesDisplayActivity.class);

        activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivIntimacyForward).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivDeliveryForward).getVisibility());
        // Each link opens a list of two dates, newest first: the intimacy list starts with
        // February 02, 2026 and the delivery list with February 02, 2027.
        Object[][] links = {{R.id.ivIntimacyForward, IntimacyDatesItemActivity.class, "February 02, 2026"},
                {R.id.ivDeliveryForward, DeliveryDatesItemActivity.class, "February 02, 2027"}};
        for (Object[] link : links) {
            activity = start();
            activity.findViewById((Integer) link[0]).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) link[1]).getName(), opened.getComponent().getClassName());
            // The list screen is built from the very intent the link started.
            Activity dates = Robolectric.buildActivity((Class<? extends Activity>) link[1], opened).setup().get();
            ListView list = dates.findViewById(R.id.lvDates);
            assertEquals(2, list.getAdapter().getCount());
            assertEquals(link[2], list.getAdapter().getItem(0));
            dates.onBackPressed();
            assertStarted(dates, DatesDisplayActivity.class);
        }

        // Switching the toggle off on the last screen built hides the links again on the next
        // start.
        activity.findViewById(R.id.toggleButton1).performClick();
        assertEquals(View.INVISIBLE, start().findViewById(R.id.ivDeliveryForward).getVisibility());
    }

    @Test
    public void plusAndNextOpenTheExitScreen() {
        // Plus and next lead to the same exit screen.
        for (int id : new int[]{R.id.ivPlus, R.id.next}) {
            DatesDisplayActivity activity = start();
            activity.findViewById(id).performClick();
            assertStarted(activity, ExitActivity.class);
        }
        Activity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.btnExit).performClick();
        // finishAffinity marks the exit screen as finishing.
        assertTrue(exit.isFinishing());
        exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.onBackPressed();
        assertStarted(exit, DatesDisplayActivity.class);
    }

    @Test
    public void backOpensTheCalendarOnThisMonth() {
        // The results screen sends the calendar the short month name, MMM, under the key month.
        String month = new SimpleDateFormat("MMM").format(Calendar.getInstance().getTime());
        DatesDisplayActivity activity = start();
        activity.findViewById(R.id.ivBack).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalenderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(month, opened.getStringExtra("month"));
        assertTrue(activity.isFinishing());

        // The system back key gives the same month as the back button.
        activity = start();
        activity.onBackPressed();
        assertEquals(month, shadowOf(activity).getNextStartedActivity().getStringExtra("month"));
    }

    @Test
    public void remindsOnTheLastListedIntimacyDate() throws Exception {
        List<DeliveryIntimacyPojo> pairs = Arrays.asList(new DeliveryIntimacyPojo("March 15, 2027", "June 15, 2026", false),
                new DeliveryIntimacyPojo("April 20, 2027", "July 21, 2026", false));
        Securedprefernces.saveDeliveryIntimacyInPreference(context, pairs, false, false);
        start();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The trigger is midnight of that day in the default time zone, as GregorianCalendar
        // builds it.
        assertEquals(new GregorianCalendar(2026, Calendar.JUNE, 15).getTimeInMillis(), alarm.getTriggerAtMs());

        // Sending the alarm's PendingIntent and idling runs what the alarm delivers, which posts
        // the notification checked below.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("Conception Date", shadowOf(notification).getContentTitle());
        assertEquals("Reminder", shadowOf(notification).getContentText());
        // The notification's tap target reopens the results screen.
        notification.contentIntent.send();
        assertEquals(DatesDisplayActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noReminderWithoutPairs() {
        // Even with the reminder toggle on, no pairs means no alarm; in the test above the alarm
        // is set with the toggle left unset.
        Securedprefernces.storeBooleanInPref(context, Securedprefernces.INTIMACY_TOOGLE_PREF, true);
        start();
        assertNull(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }
}
