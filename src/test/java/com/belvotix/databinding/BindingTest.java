/*
 * Tests the binding classes against real inflated layouts. inflate must return a binding whose
 * fields hold the layout's views, with the texts and ids the layout gives them, and must attach to
 * a given parent when asked. bind must refuse a root inflated from a different layout.
 */
package com.belvotix.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.belvotix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    /**
     * One inflater built on the application context serves both tests.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void inflateHandsBackTheLayoutsViews() {
        ActivityMonthBinding month = ActivityMonthBinding.inflate(inflater);
        assertEquals("January", month.tvJan.getText().toString());
        assertEquals("June", month.tvJune.getText().toString());
        assertEquals("December", month.tvDec.getText().toString());
        assertEquals(R.id.submit, month.submit.getId());

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // With attachToParent true, the root is added to parent, so the parent ends up with
        // exactly one child.
        ActivitySlider2Binding slider2 = ActivitySlider2Binding.inflate(inflater, parent, true);
        assertEquals(R.id.ivSlider2, slider2.ivSlider2.getId());
        assertEquals(R.id.ivEnterDatesNow, slider2.ivEnterDatesNow.getId());
        assertEquals(1, parent.getChildCount());
        // Both slider layouts use the id ivEnterDatesNow, so the same id is expected from two
        // binding classes.
        ActivitySlider3Binding slider3 = ActivitySlider3Binding.inflate(inflater);
        assertEquals(R.id.ivSlider3, slider3.ivSlider3.getId());
        assertEquals(R.id.ivEnterDatesNow, slider3.ivEnterDatesNow.getId());
    }

    @Test
    public void bindRefusesAViewOfAnotherLayout() {
        try {
            ActivitySlider2Binding.bind(inflater.inflate(R.layout.activity_slider3, null));
            // AssertionError is not a RuntimeException, so it escapes the catch below and fails
            // the test.
            throw new AssertionError("bound a view of activity_slider3");
        } catch (RuntimeException e) {
            // Only the prefix is checked, because the rest of the message describes the particular
            // view.
            assertTrue(e.getMessage().startsWith("view tag isn't correct on view:"));
        }
    }
}
