/*
 * Loads the saved delivery and intimacy entries from Securedprefernces, shows them newest first,
 * and lets the user clear them all or delete the rows the adapter marked selected. Each change is
 * written back to preferences, and then the activity restarts itself with no animation, so
 * onCreate reloads everything instead of the adapter being updated. A toggle stored under "save
 * data toggle pref" decides whether the two forward icons to the detail screens are visible;
 * changing it also restarts the screen. Every navigation button starts another activity and
 * finishes this one.
 */
package com.belvotix;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.belvotix.adapter.NewDeliveryIntimacyAdapter;
import com.belvotix.pojo.DeliveryIntimacyPojo;
import com.belvotix.utils.AlarmReceiver;
import com.belvotix.utils.Constants;
import com.belvotix.utils.ItemClickListener;
import com.belvotix.utils.Securedprefernces;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DatesDisplayActivity extends AppCompatActivity {
    ImageView next,ivBack,ivclearAll,ivDeleteSelected,ivPlus,ivDeliveryForward,ivIntimacyForward;
    LinearLayout llItemList,llNoRecordFound;
    RecyclerView delivery_date_recycler_view, intimacy_date_recycler_view;
    ToggleButton toggleButton1;
    /**
     * Replaced in onCreate by whatever the preference read returns, which may be null. After a
     * non-empty read it holds the entries in the reverse of their stored order.
     */
    List<DeliveryIntimacyPojo> deliveryIntimacyPojoList = new ArrayList<>();
    /**
     * Gains an entry on every row click. Its size only decides whether delete goes ahead, because
     * the delete handler rebuilds it from each item's isSelected flag.
     */
    List<DeliveryIntimacyPojo> deliveryIntimacySelectedList = new ArrayList<>();
    String month_name;
    Calendar calendar = Calendar.getInstance();
    /**
     * Abbreviated month pattern in the default locale, for example "Mar" in English. Its output is
     * what the back paths pass to CalenderActivity as "month".
     */
    SimpleDateFormat month_date = new SimpleDateFormat("MMM");
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws when
        // the content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dates_display);
        context=this;
        final AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Each ad callback only logs, so a failed or opened ad never changes this screen.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i("Ads", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i("Ads", "onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                Log.i("Ads", "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.i("Ads", "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.i("Ads", "onAdClosed");
            }
        });

        // Computed once when the activity is created, so a screen left open across a month
        // boundary still passes the earlier month.
        month_name = month_date.format(calendar.getTime());
        llItemList=findViewById(R.id.llItemList);
        llNoRecordFound=findViewById(R.id.llNoRecordFound);
        toggleButton1=findViewById(R.id.toggleButton1);
        ivDeliveryForward=findViewById(R.id.ivDeliveryForward);
        ivIntimacyForward=findViewById(R.id.ivIntimacyForward);
        next=findViewById(R.id.next);
        ivDeleteSelected=findViewById(R.id.ivDeleteSelected);
        ivclearAll=findViewById(R.id.ivclearAll);
        ivBack=findViewById(R.id.ivBack);
        ivPlus=findViewById(R.id.ivPlus);
        intimacy_date_recycler_view=findViewById(R.id.intimacy_date_recycler_view);
        delivery_date_recycler_view=findViewById(R.id.delivery_date_recycler_view);

        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView at a time.
        RecyclerView.LayoutManager intimacyLayoutManager = new LinearLayoutManager(this);
        intimacy_date_recycler_view.setLayoutManager(intimacyLayoutManager);
        RecyclerView.LayoutManager deliveryLayoutManager = new LinearLayoutManager(this);
        delivery_date_recycler_view.setLayoutManager(deliveryLayoutManager);


        deliveryIntimacyPojoList.clear();
        deliveryIntimacyPojoList=Securedprefernces.getDeliveryIntimacyFromPreference(context);
        Log.e("ted_intimacy",":"+new Gson().toJson(deliveryIntimacyPojoList));
        // A null result and an empty list are handled the same way: the no-record panel is shown
        // and the item list is hidden.
        if (deliveryIntimacyPojoList != null) {
            if (deliveryIntimacyPojoList.size() > 0) {
                llNoRecordFound.setVisibility(View.GONE);
                llItemList.setVisibility(View.VISIBLE);
                // Show the most recent entries first
                Collections.reverse(deliveryIntimacyPojoList);
                // The adapter is given the reversed list itself, so an adapter position is also an
                // index into deliveryIntimacyPojoList, which the click listener below relies on.
                NewDeliveryIntimacyAdapter mAdapter = new NewDeliveryIntimacyAdapter(deliveryIntimacyPojoList);
                delivery_date_recycler_view.setAdapter(mAdapter);
                mAdapter.setOnClickListener(new ItemClickListener() {
                    @Override
                    public void onClick(View view, int position) {

                        // Clicking the same row twice adds it twice. That only makes the size
                        // check in the delete handler pass; it does not decide which items are
                        // removed.
                        deliveryIntimacySelectedList.add(deliveryIntimacyPojoList.get(position));

                    }
                });
            } else {
                llNoRecordFound.setVisibility(View.VISIBLE);
                llItemList.setVisibility(View.GONE);
            }
        } else {
            llNoRecordFound.setVisibility(View.VISIBLE);
            llItemList.setVisibility(View.GONE);

        }

        // The plus icon and the next button both open ExitActivity and finish this screen.
        ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(DatesDisplayActivity.this,ExitActivity.class);
                startActivity(i);
                finish();
            }
        });


        // Returns to CalenderActivity with the abbreviated month name captured in onCreate.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(DatesDisplayActivity.this,CalenderActivity.class);
                i.putExtra(Constants.MONTH,month_name);
                startActivity(i);
                finish();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(DatesDisplayActivity.this,ExitActivity.class);
                startActivity(i);
                finish();
            }
        });

        ivclearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Both calls leave the list empty. If the preference read returned null, the
                    // first call throws NullPointerException; the catch below handles it, and
                    // nothing is saved and no restart happens.
                    deliveryIntimacyPojoList.removeAll(deliveryIntimacyPojoList);
                    deliveryIntimacyPojoList.clear();

                    Securedprefernces.saveDeliveryIntimacyInPreference(context,deliveryIntimacyPojoList,true,false);

                    // Restarting this activity with a zero-duration transition reruns onCreate,
                    // which rereads preferences and shows the now-empty state.
                    Intent i=new Intent(DatesDisplayActivity.this,DatesDisplayActivity.class);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    finish();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        ivDeleteSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    // Any earlier click is enough to continue. The list is then rebuilt from
                    // isSelected, so the items removed are the ones flagged. For example, three
                    // clicks with two items flagged removes exactly those two.
                    if(deliveryIntimacySelectedList.size()>0) {
                        deliveryIntimacySelectedList = new ArrayList<>();
                        for (DeliveryIntimacyPojo deliveryIntimacyPojo : deliveryIntimacyPojoList) {
                            if (deliveryIntimacyPojo.isSelected()) {
                                deliveryIntimacySelectedList.add(deliveryIntimacyPojo);
                            }
                        }

                        // removeAll matches items with DeliveryIntimacyPojo.equals. The remaining
                        // entries go back to stored order, oldest first, before they are saved
                        // with the flags false, true.
                        deliveryIntimacyPojoList.removeAll(deliveryIntimacySelectedList);
                        Collections.reverse(deliveryIntimacyPojoList);
                        Log.e("unselectedList", ":" + new Gson().toJson(deliveryIntimacyPojoList));
                        Securedprefernces.saveDeliveryIntimacyInPreference(context, deliveryIntimacyPojoList, false, true);
                        Intent i = new Intent(DatesDisplayActivity.this, DatesDisplayActivity.class);
                        startActivity(i);
                        overridePendingTransition(0, 0);
                        finish();
                    }else
                    {
                        // With no clicks recorded, a dialog asks for a selection and the stored
                        // list is left untouched.
                        new SweetAlertDialog(context)
                                .setTitleText("")
                                .setContentText("Please select at least one item.")
                                .setConfirmText("OK")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });

        // The checked state is set before the change listener is attached further down, so
        // restoring it here does not fire the listener and restart the activity.
        toggleButton1.setChecked(Securedprefernces.getBooleanPreference(context, Securedprefernces.SAVE_DATA_TOOGLE_PREF, false));
        if (Securedprefernces.getBooleanPreference(context, Securedprefernces.SAVE_DATA_TOOGLE_PREF, false)) {
            ivDeliveryForward.setVisibility(View.VISIBLE);
            ivIntimacyForward.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icons' layout space, so the rows do not shift when the toggle is
            // off.
            ivDeliveryForward.setVisibility(View.INVISIBLE);
            ivIntimacyForward.setVisibility(View.INVISIBLE);
        }


        // A non-empty list stores true under "intimacy toggle pref". An empty or null list leaves
        // whatever value was stored before.
        if(deliveryIntimacyPojoList!=null)
        {
            if(deliveryIntimacyPojoList.size()>0)
            {
                Securedprefernces.storeBooleanInPref(context, Securedprefernces.INTIMACY_TOOGLE_PREF, true);
            }

        if(Securedprefernces.getBooleanPreference(context,Securedprefernces.INTIMACY_TOOGLE_PREF,false))
        {
            SimpleDateFormat dateFormat_intimacy_date = new SimpleDateFormat("MMMM dd, yyyy");
            try {

                Date myDate =dateFormat_intimacy_date.parse(deliveryIntimacyPojoList.get(deliveryIntimacyPojoList.size() - 1).getStrIntimacyDate());
                Calendar cal = Calendar.getInstance();

                cal.setTime(myDate);
                setAlarm(cal);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        }
        // Reachable only while the icon is visible, which means the save toggle is on.
        ivIntimacyForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i=new Intent(DatesDisplayActivity.this,IntimacyDatesItemActivity.class);
                startActivity(i);
                finish();

            }
        });

        ivDeliveryForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(DatesDisplayActivity.this,DeliveryDatesItemActivity.class);
                startActivity(i);
                finish();
            }
        });

        // Stores the new state, then restarts the screen so onCreate recomputes the forward icons'
        // visibility. The two branches differ only in the boolean they store.
        toggleButton1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    Securedprefernces.storeBooleanInPref(context, Securedprefernces.SAVE_DATA_TOOGLE_PREF, true);
                    Intent i=new Intent(DatesDisplayActivity.this,DatesDisplayActivity.class);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    finish();
                } else {
                    Securedprefernces.storeBooleanInPref(context, Securedprefernces.SAVE_DATA_TOOGLE_PREF, false);
                    Intent i=new Intent(DatesDisplayActivity.this,DatesDisplayActivity.class);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    finish();
                }
            }
        });
    }

    private void setAlarm(Calendar targetCal) {

        Intent intent = new Intent(getBaseContext(), AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getBaseContext(), 1, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, targetCal.getTimeInMillis(), pendingIntent);

    }

    /**
     * The back key behaves like ivBack: it opens CalenderActivity with the month captured in
     * onCreate instead of returning to the previous activity.
     */
    @Override
    public void onBackPressed() {
        Intent i=new Intent(DatesDisplayActivity.this,CalenderActivity.class);
        i.putExtra(Constants.MONTH,month_name);
        startActivity(i);
        finish();
    }
}
