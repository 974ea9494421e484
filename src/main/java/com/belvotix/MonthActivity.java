/*
 * Shows twelve month labels. Tapping one opens CalenderActivity with that month's lowercase
 * English name as the "month" extra, and this activity finishes. The plus icon opens
 * CalenderActivity for the current month, using the full month name formatted in the device
 * locale. The back icon and the back key both return to MainActivity. The banner ad loads on
 * creation, and its callbacks only log.
 */
package com.belvotix;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.belvotix.databinding.ActivityMonthBinding;
import com.belvotix.utils.Constants;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MonthActivity extends AppCompatActivity {
    ImageView ivBack,ivPlus;
    /**
     * The generated binding exposes the month labels, tvJan through tvDec. The back and plus icons
     * are still looked up with findViewById.
     */
    ActivityMonthBinding binding;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any content view is set, or the feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_month);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_month);
        ivBack=findViewById(R.id.ivBack);
        ivPlus=findViewById(R.id.ivPlus);
        context=this;
        final AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The listener only logs ad events, so ad failures leave the month grid usable.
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




        // The month is formatted when the icon is tapped, with the full-name pattern in the
        // default locale, for example "March" in English. Unlike the labels below, its
        // capitalisation and language follow the device.
        ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MonthActivity.this,CalenderActivity.class);
                SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
                Calendar calendar = Calendar.getInstance();
                String month_name = month_date.format(calendar.getTime());
                i.putExtra(Constants.MONTH,month_name);
                startActivity(i);
                finish();
            }
        });

        // Both this icon and the back key go to MainActivity and finish this screen, so it is not
        // left in the back stack.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MonthActivity.this,MainActivity.class);
                startActivity(i);
                finish();
            }
        });
        // Every month label follows this pattern with its lowercase name from Constants.
        // CalenderActivity receives only this string under "month", so changing a value changes
        // what that screen is given.
        binding.tvJan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MonthActivity.this,CalenderActivity.class);
                i.putExtra(Constants.MONTH,Constants.JAN);
                startActivity(i);
                finish();

            }
        });

        binding.tvFeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i=new Intent(MonthActivity.this,CalenderActivity.class);
                i.putExtra(Constants.MONTH,Constants.FEB);
                startActivity(i);
                finish();
            }
        });

        binding.tvMar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MonthActivity.this,CalenderActivity.class);
                i.putExtra(Constants.MONTH,Constants.MAR);
                startActivity(i);
                finish();

            }
        });

        binding.tvApr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MonthActivity.this,CalenderActivity.class);
                i.putExtra(Constants.MONTH,Constants.APRI);
                startActivity(i);
                finish();

            }
        });

        binding.tvMay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MonthActivity.this,CalenderActivity.class);
                i.putExtra(Constants.MONTH,Constants.MAY);
                startActivity(i);
                finish();

            }
        });

        // This label's view id spells out the month, unlike most of the others, but the extra is
        // still the full lowercase name.
        binding.tvJune.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MonthActivity.this,CalenderActivity.class);
                i.putExtra(Constants.MONTH,Constants.JUN);
                startActivity(i);
                finish();

            }
        });

        binding.tvJuly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MonthActivity.this,CalenderActivity.class);
                i.putExtra(Constants.MONTH,Constants.JUL);
                startActivity(i);
                finish();

            }
        });

        binding.tvAug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MonthActivity.this,CalenderActivity.class);
                i.putExtra(Constants.MONTH,Constants.AUG);
                startActivity(i);
                finish();

            }
        });

        // The extra is the full name "september", not an abbreviation, which matches the other
        // labels.
        binding.tvSep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MonthActivity.this,CalenderActivity.class);
                i.putExtra(Constants.MONTH,Constants.SEP);
                startActivity(i);
                finish();
            }
        });

        binding.tvOct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MonthActivity.this,CalenderActivity.class);
                i.putExtra(Constants.MONTH,Constants.OCT);
                startActivity(i);
                finish();
            }
        });

        binding.tvNov.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MonthActivity.this,CalenderActivity.class);
                i.putExtra(Constants.MONTH,Constants.NOV);
                startActivity(i);
                finish();

            }
        });

        // This is the last of the twelve handlers. No label passes a year, so CalenderActivity
        // gets only the month name.
        binding.tvDec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MonthActivity.this,CalenderActivity.class);
                i.putExtra(Constants.MONTH,Constants.DEC);
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * The system back key is overridden to start MainActivity explicitly and finish this activity,
     * rather than popping to whatever screen came before.
     */
    @Override
    public void onBackPressed() {
        Intent i=new Intent(MonthActivity.this,MainActivity.class);
        startActivity(i);
        finish();
    }
}
