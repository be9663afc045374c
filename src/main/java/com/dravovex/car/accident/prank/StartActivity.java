/*
 * Runs the app's home screen. onCreate sets the layout, gives three buttons a font from the app's
 * assets, routes clicks from those buttons and six cards to onClick, starts marquee scrolling on
 * six labels and loads a banner ad. onClick either opens another screen of this app, shows more
 * apps, or launches a separate app by its package name. Pressing back opens an exit dialog: Yes
 * opens a web link, No closes the activity, and Rate App opens a review link. The count field is
 * shared only by pressAGain and the delayed task it schedules.
 */
package com.dravovex.car.accident.prank;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dravovex.car.accident.prank.utils.SocailUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class StartActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Back presses counted by pressAGain in the current window. The delayed task sets it back to 0
     * three seconds after the first press.
     */
    int count = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);


        Typeface font = Typeface.createFromAsset(getAssets(),
                "fonts/toxia_fre.ttf");


        TextView tvGunSounds = (TextView) findViewById(R.id.tvGunSounds);
        TextView tvStunGun = (TextView) findViewById(R.id.tvStunGun);
        TextView tvFlashLightAlert = (TextView) findViewById(R.id.tvFlashLightAlert);
        TextView tvAlarmClock = (TextView) findViewById(R.id.tvAlarmClock);
        TextView tvAllPixelEffect = (TextView) findViewById(R.id.tvAllPixelEffect);
        TextView tvFaceSwape = (TextView) findViewById(R.id.tvFaceSwape);


        // These buttons are looked up again below to attach listeners. Both lookups return the
        // same views.
        Button btnPlay = (Button) findViewById(R.id.btnPlay);
        Button btnMore = (Button) findViewById(R.id.btnMore);
        Button btnMyCreation = (Button) findViewById(R.id.btnMyCreation);


        btnPlay.setTypeface(font);
        btnMore.setTypeface(font);
        btnMyCreation.setTypeface(font);


        // All nine views share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.btnPlay).setOnClickListener(this);
        findViewById(R.id.btnMore).setOnClickListener(this);
        findViewById(R.id.btnMyCreation).setOnClickListener(this);


        findViewById(R.id.cvFaceSwape).setOnClickListener(this);
        findViewById(R.id.cvPixelEffect).setOnClickListener(this);
        findViewById(R.id.cvAlarmClock).setOnClickListener(this);
        findViewById(R.id.cvFlashAlert).setOnClickListener(this);
        findViewById(R.id.cvStunGun).setOnClickListener(this);
        findViewById(R.id.cvGunSounds).setOnClickListener(this);


        // selected state lets the marquee text scroll
        tvGunSounds.setSelected(true);
        tvStunGun.setSelected(true);
        tvFlashLightAlert.setSelected(true);
        tvAlarmClock.setSelected(true);
        tvAllPixelEffect.setSelected(true);
        tvFaceSwape.setSelected(true);


        // The request uses default builder settings, and loadAd fetches the ad without blocking
        // onCreate.
        AdView mAdView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

    }


    @Override
    public void onClick(View v) {

        // The three buttons stay within this app or show more apps. Each card hands a fixed
        // package name to SocailUtils.openApp. A click on any other id does nothing.
        switch (v.getId()) {
            case R.id.btnPlay:
                startActivity(new Intent(this,SelectImageActivity.class));
                break;
            case R.id.btnMyCreation:
                startActivity(new Intent(this,GalleryActivity.class));
                break;
            case R.id.btnMore:
                SocailUtils.moreApps(this);
                break;


            case R.id.cvFaceSwape:
                SocailUtils.openApp(this, "com.dravovex.facechanger");
                break;

            case R.id.cvPixelEffect:
                SocailUtils.openApp(this, "com.dravovex.pixeleffect");
                break;
            case R.id.cvAlarmClock:
                SocailUtils.openApp(this, "com.dravovex.alarmclock");
                break;
            case R.id.cvFlashAlert:
                SocailUtils.openApp(this, "com.dravovex.flash.blink.call.sms");
                break;
            case R.id.cvStunGun:
                SocailUtils.openApp(this, "bluetooth.com.stungun");
                break;
            case R.id.cvGunSounds:
                SocailUtils.openApp(this, "com.dravovex.gunsounds");
                break;


        }
    }


    /**
     * Back never exits directly here. It always shows the exit dialog, and only that dialog's No
     * button finishes the activity.
     */
    @Override
    public void onBackPressed() {

        tryMoreAppsDialog();

    }

    /**
     * Two-press exit. The first call sets count to 1, shows a toast and schedules the reset. A
     * second call before the reset makes count 2 and runs the default back action. Example:
     * presses at 0s and 2s exit, while presses at 0s and 4s each show the toast. A third press
     * before the reset makes count 3, which matches neither branch.
     */
    public void pressAGain() {
        count++;

        if (count == 1) {

            // The Handler is bound to the calling thread's looper, so the reset runs on that same
            // thread.
            Handler h = new Handler();
            Toast.makeText(this, "Press again to exit", Toast.LENGTH_LONG).show();

            // reset the press count if the second press doesn't come within 3 seconds
            h.postDelayed(new Runnable() {

                @Override
                public void run() {
                    count = 0;

                }
            }, 3000);

        }

        // This calls super rather than this.onBackPressed, which skips the dialog that the
        // override shows.
        if (count == 2)

            super.onBackPressed();
    }




    /**
     * Each of the three buttons dismisses the dialog before it acts. Closing the dialog any other
     * way leaves the activity open.
     */
    public void tryMoreAppsDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setTitle("Exit Application");


        builder.setMessage("Would you like to try more?");

        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        moreApps();
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        dialog.dismiss();

                        finish();
                    }
                });


        builder.setNeutralButton("Rate App", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                rate();
            }
        });


        AlertDialog alert = builder.create();
        alert.show();

    }




    /**
     * Opens the allappsweblink string resource with whichever app handles ACTION_VIEW.
     * startActivity throws ActivityNotFoundException if no app handles it.
     */
    public void moreApps() {


        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.allappsweblink)));
        startActivity(intent);

    }



    /**
     * Works the same way as moreApps, but for the write_reviwe string resource.
     */
    public void rate() {
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.write_reviwe)));

        startActivity(intent);
    }


}
