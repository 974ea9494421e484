/*
 * Second of three tap-through slides: a tap on the slide moves on to Slider3Activity and the other
 * image jumps to the calendar, each finishing this screen so back does not return to it.
 */
package com.belvotix;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.belvotix.databinding.ActivitySlider2Binding;
import com.belvotix.utils.Constants;

/**
 * Slide 2: tapping the slide opens slide 3, and "enter dates now" opens the calendar for
 * this month.
 */
public class Slider2Activity extends AppCompatActivity {
    ActivitySlider2Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated binding holds the layout's views as fields, so no findViewById is needed.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_slider2);

        binding.ivSlider2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Slider2Activity.this, Slider3Activity.class);
                startActivity(i);
                finish();
            }
        });

        binding.ivEnterDatesNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SLIDER2 tells the calendar to send its back action to this slide.
                startActivity(MainActivity.calenderIntent(Slider2Activity.this, Constants.SLIDER2));
                finish();
            }
        });
    }
}
