/*
 * Lets the user tap a day on a month calendar and record it as a delivery date paired with the
 * date 273 days earlier. Pairs are kept in an in-memory list until that list is written through
 * Securedprefernces. onCreate wires the layout, the ads and every listener. The day-tap dialog
 * builds the pair and checks it against both saved and in-memory entries, then either only adds it
 * or also saves it and moves to DatesDisplayActivity. The CONTEXT_SLIDER extra read in onCreate
 * decides where the back arrow and the system back key go, and the toggle's checked state is
 * stored as a boolean preference.
 */
package com.belvotix;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.belvotix.pojo.DeliveryIntimacyPojo;
import com.belvotix.utils.Constants;
import com.belvotix.utils.Securedprefernces;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The type Calender activity.
 */
public class CalenderActivity extends AppCompatActivity {

    /**
     * The Iv next.
     */
    ImageView ivNext, /**
     * The Iv previous.
     */
    ivPrevious, /**
     * The Iv back.
     */
    ivBack, /**
     * The Iv plus.
     */
    ivPlus, /**
     * The Iv see result.
     */
    ivSeeResult;
    private CompactCalendarView compactCalendarView;
    /**
     * Formats the header after a day tap or a month scroll as a three-letter month, a spaced dash
     * and the four-digit year.
     */
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMM - yyyy", Locale.getDefault());
    /**
     * The Tv month name.
     */
    TextView tvmonthName;
    /**
     * The Toggle button 1.
     */
    ToggleButton toggleButton1;
    /**
     * Captured once when the activity is created, so the year in the initial header is the current
     * year, not one passed in.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Both formats use the default locale; the month text is only logged, while the year is
     * appended to the passed month in the header.
     */
    SimpleDateFormat month_date = new SimpleDateFormat("MMM");
    SimpleDateFormat year_date = new SimpleDateFormat("yyyy");
    /**
     * The Month from activity.
     */
    String monthFromActivity, /**
     * The Context str slider.
     */
    contextStrSlider;
    /**
     * The Context.
     */
    Context context;
    /**
     * Bound in onCreate; its listener only logs lifecycle events.
     */
    private AdView mAdView;

    /**
     * The M interstitial ad.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Includes a time part, so formatting and then reparsing a tapped date keeps its day and time
     * down to whole seconds before the 273-day shift.
     */
    SimpleDateFormat dateFormat_clicked_date = new SimpleDateFormat("MMMM dd yyyy HH:mm:ss");
    /**
     * Day-only format for stored strings, so two taps on the same day give equal strings, which is
     * what the duplicate checks compare.
     */
    SimpleDateFormat dateFormat_stored_date = new SimpleDateFormat("MMMM dd, yyyy");
    /**
     * Pairs added during this visit; they are written to preferences only by Show Results or the
     * see-result icon, and are not saved if the activity is left any other way.
     */
    List<DeliveryIntimacyPojo> deliveryIntimacyPojoArrayList = new ArrayList<>();
    /**
     * The Intimacy date list.
     */
    List<String> intimacyDateList = new ArrayList<>();

    /**
     * Runs all setup in one pass: window, ads, view lookup, extras, then listeners; saved entries
     * are not read until a day is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects a window feature requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_calender);

        // This activity is the context that the dialogs, toasts and preference calls below use.
        context = CalenderActivity.this;
        // ad init
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.full_ad_admob));
        // Attached before requestNewInterstitial starts loading, so the full-screen ad appears on
        // its own as soon as it loads, with no user action.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        requestNewInterstitial();

        //admob banner ad init
        mAdView = findViewById(R.id.adView);
        // The banner uses a plain request; the listener set afterwards only logs events and does
        // not change the page.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad.
        mAdView.loadAd(adRequest);

        // Set an AdListener on the AdView to respond to lifecycle events.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.i("Ads", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Log.i("Ads", "onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.i("Ads", "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                Log.i("Ads", "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.
                Log.i("Ads", "onAdClosed");
            }
        });
        // Starts each creation with no unsaved pairs.
        deliveryIntimacyPojoArrayList.clear();
        // ad banner init end
        compactCalendarView = findViewById(R.id.compactcalendar_view);
        ivNext = findViewById(R.id.ivNext);
        ivPrevious = findViewById(R.id.ivPrevious);
        toggleButton1 = findViewById(R.id.toggleButton1);

        ivBack = findViewById(R.id.ivBack);
        ivPlus = findViewById(R.id.ivPlus);
        ivSeeResult = findViewById(R.id.ivSeeResult);
        tvmonthName = findViewById(R.id.tvmonthName);
        // The grid's weeks start on Sunday.
        compactCalendarView.setFirstDayOfWeek(Calendar.SUNDAY);


        // month_name is only logged; year is joined to the passed month in the header further
        // down.
        String month_name = month_date.format(calendar.getTime());
        String year = year_date.format(calendar.getTime());

        Log.e("month", ":" + month_name);

        // back arrow
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null slider value, from missing extras or a missing key, returns to
                // MainActivity; a non-null value that matches none of the three constants does
                // nothing and leaves this activity open.
                if (contextStrSlider != null){
                    if (contextStrSlider.equals(Constants.SLIDER1)){
                        Intent i = new Intent(CalenderActivity.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    }else if (contextStrSlider.equals(Constants.SLIDER2)) {
                        Intent i = new Intent(CalenderActivity.this, Slider2Activity.class);
                        startActivity(i);
                        finish();
                    }else if (contextStrSlider.equals(Constants.SLIDER3)) {
                        Intent i = new Intent(CalenderActivity.this, Slider3Activity.class);
                        startActivity(i);
                        finish();
                    }
                }else {
                    Intent i = new Intent(CalenderActivity.this, MainActivity.class);
                    startActivity(i);
                    finish();
                }

            }
        });

        // plus cal to new activity
        ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without saving, so pairs added only with "Add New Date" are not written
                // to preferences.
                Intent i = new Intent(CalenderActivity.this, DatesDisplayActivity.class);
                startActivity(i);
                finish();
            }
        });

        // Without extras, the header keeps its layout text until a day is tapped or the month
        // scrolls; with extras, a passed month M shows as "M -" followed directly by the current
        // year.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            monthFromActivity = bundle.getString(Constants.MONTH);
            contextStrSlider = bundle.getString(Constants.CONTEXT_SLIDER);
            tvmonthName.setText(monthFromActivity + " -" + year);
            Log.e("monthFromActivity", ":" + monthFromActivity);
        }


        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(final Date dateClicked) {
                // selected date to get & set to textview
                tvmonthName.setText(dateFormatForMonth.format(dateClicked));

                // Any exception while building or showing the dialog is printed, and the tap has
                // no further effect.
                try {
                    // alert dialog to select date for intimacy
                    SweetAlertDialog pDialog = new SweetAlertDialog(context)
                            .setTitleText("")
                            .setContentText("Do you want to add a new date or show results?")
                            .setCancelText("Add New Date")
                            .setConfirmText("Show Results")
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {

                                    sDialog.dismissWithAnimation();

                                    try {

                                        // display deliver date to intimacy date minus 39 weeeks to 273 days
                                        Date delivery_date = dateFormat_clicked_date.parse(dateFormat_clicked_date.format(dateClicked));
                                        // delivery_date is the tapped date after a
                                        // format-and-parse round trip, so any milliseconds are
                                        // dropped and the day is unchanged.
                                        Calendar cal = Calendar.getInstance();
                                        cal.setTime(delivery_date);
                                        // 273 days is 39 weeks (39 × 7). Calendar.add rolls the
                                        // year back when the day of the year drops below 1, so
                                        // delivery dates early in a year map into the previous
                                        // year.
                                        cal.add(Calendar.DAY_OF_YEAR, -273);

                                        Date new_intimacy_date = cal.getTime();


                                        // Both dates become day-only strings, and the delivery
                                        // string is the key that the duplicate checks compare.
                                        String selected_intimacy_date = dateFormat_stored_date.format(new_intimacy_date);

                                        String selected_delivery_date = dateFormat_stored_date.format(delivery_date);

                                        // Gets one element per match; only whether it stays empty
                                        // matters.
                                        List<String> matchedArrayList = new ArrayList<>();

                                        // The duplicate check looks at entries already saved in
                                        // preferences and at those added in memory but not yet
                                        // saved. A null or empty saved list adds no match.
                                        if (Securedprefernces.getDeliveryIntimacyFromPreference(context) != null && Securedprefernces.getDeliveryIntimacyFromPreference(context).size() > 0) {
                                            // Each saved entry whose delivery string equals the
                                            // tapped day's string adds a match.
                                            for (DeliveryIntimacyPojo deliveryIntimacyPojo : Securedprefernces.getDeliveryIntimacyFromPreference(context)) {
                                                if (deliveryIntimacyPojo.getStrDeliveryDate().equals(selected_delivery_date)) {
                                                    matchedArrayList.add(selected_delivery_date);
                                                }
                                            }
                                        }
                                        // Uses the pojo's equals against a complete new entry with
                                        // the flag false, whereas the saved-entry check compares
                                        // only the delivery strings.
                                        if (deliveryIntimacyPojoArrayList.contains(new DeliveryIntimacyPojo(selected_delivery_date, selected_intimacy_date, false))) {
                                            matchedArrayList.add(selected_delivery_date);
                                        }


                                        // A matching delivery string shows a toast and adds
                                        // nothing.
                                        if (matchedArrayList.size() > 0) {
                                            Toast.makeText(context, "You have already selected date", Toast.LENGTH_SHORT).show();
                                        } else {


                                            // New pairs start with the flag false and stay unsaved
                                            // until a save path runs.
                                            DeliveryIntimacyPojo deliveryIntimacyPojo = new DeliveryIntimacyPojo(selected_delivery_date, selected_intimacy_date, false);
                                            deliveryIntimacyPojoArrayList.add(deliveryIntimacyPojo);
                                            Log.e("deliver_new", ":" + deliveryIntimacyPojoArrayList);
                                        }


                                    } catch (ParseException e) {
                                        // A parse failure is only printed, and nothing is added.
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .showCancelButton(true)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // Repeats the cancel path's pair building and duplicate
                                    // checks; only the outcome differs.
                                    sDialog.dismiss();


                                    try {

                                        // display deliver date to intimacy date minus 39 weeeks to 273 days
                                        Date delivery_date = dateFormat_clicked_date.parse(dateFormat_clicked_date.format(dateClicked));
                                        Calendar cal = Calendar.getInstance();
                                        cal.setTime(delivery_date);
                                        cal.add(Calendar.DAY_OF_YEAR, -273);

                                        Date new_intimacy_date = cal.getTime();


                                        String selected_intimacy_date = dateFormat_stored_date.format(new_intimacy_date);

                                        String selected_delivery_date = dateFormat_stored_date.format(delivery_date);

                                        List<String> matchedArrayList = new ArrayList<>();

                                        if (Securedprefernces.getDeliveryIntimacyFromPreference(context) != null && Securedprefernces.getDeliveryIntimacyFromPreference(context).size() > 0) {
                                            for (DeliveryIntimacyPojo deliveryIntimacyPojo : Securedprefernces.getDeliveryIntimacyFromPreference(context)) {
                                                if (deliveryIntimacyPojo.getStrDeliveryDate().equals(selected_delivery_date)) {
                                                    matchedArrayList.add(selected_delivery_date);

                                                }
                                            }
                                        }
                                        if (deliveryIntimacyPojoArrayList.contains(new DeliveryIntimacyPojo(selected_delivery_date, selected_intimacy_date, false))) {
                                            matchedArrayList.add(selected_delivery_date);
                                        }


                                        // On a duplicate the user stays here with only a toast; no
                                        // save and no navigation happen.
                                        if (matchedArrayList.size() > 0) {
                                            Toast.makeText(context, "You have already selected date", Toast.LENGTH_SHORT).show();
                                        } else {
                                            DeliveryIntimacyPojo deliveryIntimacyPojo = new DeliveryIntimacyPojo(selected_delivery_date, selected_intimacy_date, false);
                                            deliveryIntimacyPojoArrayList.add(deliveryIntimacyPojo);
                                            Log.e("deliver_new", ":" + deliveryIntimacyPojoArrayList);

                                            // Saves the whole in-memory list, so pairs added
                                            // earlier with "Add New Date" are written together
                                            // with this one before DatesDisplayActivity opens.
                                            Securedprefernces.saveDeliveryIntimacyInPreference(context, deliveryIntimacyPojoArrayList, false, false);
                                            // Start activity
                                            Intent i = new Intent(CalenderActivity.this, DatesDisplayActivity.class);
                                            startActivity(i);
                                            finish();

                                        }


                                    } catch (ParseException e) {
                                        // A parse failure leaves the dialog closed, with nothing
                                        // added or saved.
                                        e.printStackTrace();
                                    }
                                }
                            });
                    pDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                // Called with the first day of the month now shown, so the header follows the
                // visible month.
                tvmonthName.setText(dateFormatForMonth.format(firstDayOfNewMonth));


            }
        });

        // cal image back & next
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow icons page the grid one month back or forward.
                compactCalendarView.showPreviousMonth();
            }
        });
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compactCalendarView.showNextMonth();
            }
        });

        // see result to dates see activity from cal view
        ivSeeResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty list skips the save, so previously stored entries are left unchanged;
                // navigation happens either way.
                if (deliveryIntimacyPojoArrayList != null && deliveryIntimacyPojoArrayList.size() > 0) {
                    Securedprefernces.saveDeliveryIntimacyInPreference(context, deliveryIntimacyPojoArrayList, false, false);
                }
                Intent i = new Intent(CalenderActivity.this, DatesDisplayActivity.class);
                startActivity(i);
                finish();


            }
        });


    }

    @Override
    public void onBackPressed() {

        // super is not called, so the back key never closes the activity by default. Routing
        // mirrors the back arrow, and an unmatched slider value makes the key do nothing.
        if (contextStrSlider != null){
            if (contextStrSlider.equals(Constants.SLIDER1)){
                Intent i = new Intent(CalenderActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }else if (contextStrSlider.equals(Constants.SLIDER2)) {
                Intent i = new Intent(CalenderActivity.this, Slider2Activity.class);
                startActivity(i);
                finish();
            }else if (contextStrSlider.equals(Constants.SLIDER3)) {
                Intent i = new Intent(CalenderActivity.this, Slider3Activity.class);
                startActivity(i);
                finish();
            }
        }else {
            Intent i = new Intent(CalenderActivity.this, MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    /**
     * Stores the toggle button state in the preferences
     *
     * @param view the toggle button
     */
    public void onToggleClicked(View view) {
        // Is the toggle on?
        boolean on = ((ToggleButton) view).isChecked();

        // Writes the checked state under INTIMACY_TOOGLE_PREF on each click, so the preference
        // holds the last toggle position.
        if (on) {
            Securedprefernces.storeBooleanInPref(context, Securedprefernces.INTIMACY_TOOGLE_PREF, true);
        } else {
            Securedprefernces.storeBooleanInPref(context, Securedprefernces.INTIMACY_TOOGLE_PREF, false);
        }
    }

    /**
     * Two button dialog; either button dismisses it
     */
    public void messageDialog(Context activity) {

        // Built from custom_dialog on each call; setCancelable(false) means the back key and
        // outside taps cannot close it, only the two buttons can.
        final Dialog myDialog = new Dialog(activity);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.custom_dialog);
        myDialog.setCancelable(false); // dialog box can't be cancelled

        Button login = myDialog.findViewById(R.id.log_in);
        // Both buttons only dismiss the dialog and do no further work.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        Button createAccount = myDialog.findViewById(R.id.create_account);
        createAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });


        myDialog.show();
    }

    /**
     * Request new interstitial.
     */
    private void requestNewInterstitial() {
        // interstital ads
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        // The request marks the emulator as a test device; the listener set in onCreate shows the
        // ad once this load completes.
        mInterstitialAd.loadAd(adRequest);
    }


}
