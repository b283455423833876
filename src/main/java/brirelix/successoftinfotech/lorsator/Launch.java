/*
 * Splash screen: fades in the logo, starts preloading an interstitial, and after four seconds
 * checks for an active network. With a network it opens Home and finishes; without one it shows an
 * error toast and reveals a refresh row that relaunches this activity, which repeats the same
 * delay and check. onDestroy clears the handler, so the delayed check cannot open Home after the
 * user has left.
 */
package brirelix.successoftinfotech.lorsator;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sdsmdg.tastytoast.TastyToast;

public class Launch extends AppCompatActivity {

    /**
     * Delay in milliseconds before the network check runs.
     */
    private static int SPLASH_TIME_OUT = 4000;
    LinearLayout refresh1;
    ImageView imganim;
    Animation animFadeIn;
    /**
     * Created while the activity is being constructed on the main thread, so the posted Runnable
     * runs on that thread and may touch views.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        Font.FONT_BALOO.applyAllView(Launch.this, (ViewGroup)findViewById(android.R.id.content));
        refresh1 = (LinearLayout) findViewById(R.id.refresh);
        animFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein);
        imganim = (ImageView) findViewById(R.id.animationdemo);
        imganim.startAnimation(animFadeIn);
        Method.SendRequestInterstitialAds(getApplicationContext());


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isNetworkConnected()) {
                    refresh1.setVisibility(View.GONE);
                    getstart();
                } else {
                    TastyToast.makeText(getApplicationContext(), "Check Internate", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    refresh1.setVisibility(View.VISIBLE);
                }
            }
        }, SPLASH_TIME_OUT);

        refresh1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing and restarting with the same intent runs onCreate again, which posts a
                // fresh four-second check.
                finish();
                startActivity(getIntent());
            }
        });

    }


    @Override
    protected void onDestroy() {
        // Leaving during the delay drops the pending check, so Home does not open afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void getstart() {
        // Finishing after the start keeps the splash off the back stack, so Back from Home does
        // not return here.
        startActivity(new Intent(this, Home.class));
        finish();
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any active network counts as connected; whether the server can actually be reached is
        // not tested here.
        return cm.getActiveNetworkInfo() != null;
    }
}
