/*
 * Start menu with a banner ad and four actions: enter the app, share it, rate it in the store, and
 * open the developer's store page. Back does not leave the screen. Instead it shows an exit dialog
 * carrying a native ad, whose yes button moves to BackActivity via ScreenNavigator and whose no
 * button just closes it. The dialog is built once in onCreate and reused on every back press.
 */
package com.bravetix.classical.easy.realpiano;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.interstitial.AdViewLoader;
import app.ads.interstitial.ScreenNavigator;

import com.bravetix.classical.easy.realpiano.Admob.BackActivity;

public class SA123 extends AppCompatActivity {

    public Dialog exitDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // The transparent style together with the transparent window background leaves all the
        // visuals to the dialog's own layout.
        exitDialog = new Dialog(this, R.style.transparent_dialog);
        exitDialog.setContentView(R.layout.back_dialoghome);
        // Back and a tap outside the dialog dismiss it, just as the no button does.
        exitDialog.setCancelable(true);
        exitDialog.setCanceledOnTouchOutside(true);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        AdViewLoader nativeAdLoader = new AdViewLoader(this);
        // The native ad loads when the screen opens, not when the dialog is shown, so it has time
        // to arrive before the first back press.
        nativeAdLoader.loadNative(exitDialog.findViewById(R.id.native_container));

        exitDialog.findViewById(R.id.txt_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener neither dismisses the dialog nor finishes the activity itself.
                ScreenNavigator screenNavigator=new ScreenNavigator();
                Intent intent=new Intent(SA123.this, BackActivity.class);
                screenNavigator.navigate(SA123.this,intent,false);

            }
        });


        exitDialog.findViewById(R.id.txt_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });

        AdViewLoader bannerAdLoader = new AdViewLoader(this);
        bannerAdLoader.loadBanner(this.findViewById(R.id.adaptive_banner));

        findViewById(R.id.img_strat_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ScreenNavigator screenNavigator=new ScreenNavigator();
                Intent intent=new Intent(SA123.this, HomeActivity.class);
                screenNavigator.navigate(SA123.this,intent,false);
            }
        });

        findViewById(R.id.img_share_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    // The text is a blank line, a recommendation line, a blank line, then the link
                    // followed by two newlines. Any failure to start the chooser is only logged.
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + "https://share.example/app" + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.img_rate_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A market URI needs an installed store app. Without one, startActivity throws
                // ActivityNotFoundException and a toast is shown instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SA123.this, "Unable to Find Market App !", Toast.LENGTH_LONG).show();
                }
            }
        });

        findViewById(R.id.img_more_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                String URL = "https://play.google.com/store/apps/developer?id=";

                // The developer id comes from the "Account" key in the "USER PREFS" file. With
                // nothing stored, the URL ends at "id=".
                SharedPreferences sharedPreferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
                URL = URL + sharedPreferences.getString("Account", "");

                goToMarket.setData(Uri.parse(URL));
                startActivity(goToMarket);
            }
        });

    }

    /**
     * Overrides the default, so back never closes this screen directly.
     */
    @Override
    public void onBackPressed() {
        exitDialog.show();
    }

}
