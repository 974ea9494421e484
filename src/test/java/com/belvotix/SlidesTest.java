/*
 * Robolectric tests of the three intro slides and the screens they lead to. follow checks that an
 * activity started the expected one and finished, then builds that one from the captured intent,
 * so a test can chain screen to screen as the app would. SLIDES gives the slide order, and its
 * index lines up with slideIds and the Constants.SLIDER values. The tests cover the launcher
 * entry, tapping through the slides to the month list, and the enter-dates button on every slide,
 * including the calendar's back button returning to it.
 */
package com.belvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belvotix.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SlidesTest {

    /**
     * Index 0 is the slide the launcher opens, and each later index is the slide the one before it
     * opens.
     */
    private static final Class<?>[] SLIDES = {MainActivity.class, Slider2Activity.class, Slider3Activity.class};

    /** Checks that from started next, and starts next as the app would. */
    private static Activity follow(Activity from, Class<?> next) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        assertTrue(from.isFinishing());
        // asSubclass narrows Class<?> for buildActivity. A class that is not an Activity throws
        // ClassCastException here.
        return Robolectric.buildActivity(next.asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void launcherStartsOnSlideOne() {
        // The launch intent is resolved from the manifest, so this checks that MainActivity is the
        // app's launcher entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.belvotix");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // isShown is true only when the view and all of its ancestors are visible and attached to
        // a window.
        assertTrue(activity.findViewById(R.id.ivSlider1).isShown());
        assertTrue(activity.findViewById(R.id.ivEnterDatesNow).isShown());
    }

    @Test
    public void eachSlideOpensTheNextAndTheLastOpensTheMonthList() {
        int[] slideIds = {R.id.ivSlider1, R.id.ivSlider2, R.id.ivSlider3};
        Activity slide = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With n=0, ivSlider1 must open Slider2Activity; with n=1, Slider3Activity; with n=2,
        // MonthActivity. slide then holds the newly built screen for the next round.
        for (int n = 0; n < 3; n++) {
            slide.findViewById(slideIds[n]).performClick();
            slide = follow(slide, n < 2 ? SLIDES[n + 1] : MonthActivity.class);
        }
    }

    /** The word laid over the button takes no tap: a finger on it reaches the button below. */
    @Test
    public void aFingerOnTheWordOverEnterDatesNowOpensTheCalendar() {
        Activity slide = Robolectric.buildActivity(MainActivity.class).setup().get();
        View button = slide.findViewById(R.id.ivEnterDatesNow);
        int[] xy = new int[2];
        button.getLocationInWindow(xy);
        // This is the button's centre in window coordinates. The events go to the decor view so
        // that hit-testing picks the target, unlike performClick, and a view lying over the button
        // that consumed touches would make the test fail.
        float x = xy[0] + button.getWidth() / 2f, y = xy[1] + button.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = slide.getWindow().getDecorView();
        // Down and up are dispatched 50 ms apart at the same point, with no meta keys.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view runs its click from a message posted on ACTION_UP, so the main looper is idled
        // before the started activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        follow(slide, CalenderActivity.class);
    }

    @Test
    public void enterDatesNowOpensTheCalendarAndItsBackReturnsToTheSlide() {
        String month = new SimpleDateFormat("MMMM").format(Calendar.getInstance().getTime());
        String year = new SimpleDateFormat("yyyy").format(Calendar.getInstance().getTime());
        String[] sliders = {Constants.SLIDER1, Constants.SLIDER2, Constants.SLIDER3};
        for (int n = 0; n < 3; n++) {
            Activity slide = Robolectric.buildActivity(SLIDES[n].asSubclass(Activity.class)).setup().get();
            slide.findViewById(R.id.ivEnterDatesNow).performClick();
            // peek leaves the intent queued, so follow can still take it. The extra tells the
            // calendar which slide it came from.
            assertEquals(sliders[n], shadowOf(slide).peekNextStartedActivity().getStringExtra(Constants.CONTEXT_SLIDER));
            Activity calendar = follow(slide, CalenderActivity.class);
            assertEquals(month + " -" + year, ((TextView) calendar.findViewById(R.id.tvmonthName)).getText().toString());
            // Back on the calendar must lead to the very slide that opened it, which is SLIDES[n]
            // for the extra checked above.
            calendar.onBackPressed();
            follow(calendar, SLIDES[n]);
        }
    }
}
