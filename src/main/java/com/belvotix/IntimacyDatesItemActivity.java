/*
 * Reads the stored delivery and intimacy pairs once in onCreate, takes one date from each through
 * dateOf, and shows them in a one-line-per-row ListView that is not refreshed while the screen
 * stays open. Subclasses change only dateOf, as DeliveryDatesItemActivity does.
 */
package com.belvotix;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvotix.pojo.DeliveryIntimacyPojo;
import com.belvotix.utils.Securedprefernces;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the saved pairs' intimacy dates, newest first as on the results screen; the back key
 * returns there.
 */
public class IntimacyDatesItemActivity extends AppCompatActivity {
    ListView lvDates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dates_item);
        lvDates = findViewById(R.id.lvDates);

        List<String> dates = new ArrayList<>();
        // A null list, as when nothing was stored, leaves the ListView empty.
        List<DeliveryIntimacyPojo> deliveryIntimacyPojoList = Securedprefernces.getDeliveryIntimacyFromPreference(this);
        if (deliveryIntimacyPojoList != null) {
            for (DeliveryIntimacyPojo deliveryIntimacyPojo : deliveryIntimacyPojoList) {
                // Inserting at index 0 reverses the stored order: pairs stored A, B, C are listed
                // C, B, A.
                dates.add(0, dateOf(deliveryIntimacyPojo));
            }
        }
        lvDates.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dates));
    }

    /**
     * The date of a pair that this screen lists.
     */
    String dateOf(DeliveryIntimacyPojo deliveryIntimacyPojo) {
        return deliveryIntimacyPojo.getStrIntimacyDate();
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, DatesDisplayActivity.class);
        startActivity(i);
        finish();
    }
}
