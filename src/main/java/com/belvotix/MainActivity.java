package com.belvotix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.belvotix.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The launcher and slide 1: tapping the slide opens slide 2, and "enter dates now" opens the
 * calendar for this month.
 */
public class MainActivity extends AppCompatActivity {
    ImageView ivSlider1, ivEnterDatesNow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ivSlider1 = findViewById(R.id.ivSlider1);
        ivEnterDatesNow = findViewById(R.id.ivEnterDatesNow);

        ivSlider1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, Slider2Activity.class);
                startActivity(i);
                finish();
            }
        });

        ivEnterDatesNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(calenderIntent(MainActivity.this, Constants.SLIDER1));
                finish();
            }
        });
    }

    /**
     * Opens the calendar from a slide: CalenderActivity's back returns to the slide named by
     * slider, and its header shows this month's full name.
     */
    static Intent calenderIntent(Context context, String slider) {
        Intent i = new Intent(context, CalenderActivity.class);
        i.putExtra(Constants.CONTEXT_SLIDER, slider);
        i.putExtra(Constants.MONTH, new SimpleDateFormat("MMMM").format(Calendar.getInstance().getTime()));
        return i;
    }
}
