/*
 * Last of the three slides: a tap on the slide goes to MonthActivity instead of another slide, and
 * the other image opens the calendar; both paths finish this screen so back does not return to it.
 */
package com.belvotix;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.belvotix.databinding.ActivitySlider3Binding;
import com.belvotix.utils.Constants;

/**
 * Slide 3: tapping the slide opens the month list, and "enter dates now" opens the calendar for
 * this month.
 */
public class Slider3Activity extends AppCompatActivity {
    ActivitySlider3Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data-binding class exposes ivSlider3 and ivEnterDatesNow as fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_slider3);

        binding.ivSlider3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Slider3Activity.this, MonthActivity.class);
                startActivity(i);
                finish();
            }
        });

        binding.ivEnterDatesNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SLIDER3 makes the calendar's back action return to this slide.
                startActivity(MainActivity.calenderIntent(Slider3Activity.this, Constants.SLIDER3));
                finish();
            }
        });
    }
}
