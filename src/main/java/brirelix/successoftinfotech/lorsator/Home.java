/*
 * Shows the main menu: six fixed body-part entries that open the organ screen, and a three-column
 * grid of categories fetched from a web service that open the gallery screen. onCreate loads a
 * banner, asks Method to preload an interstitial, wires the six menu clicks and then calls
 * call_api. The myrespose handler parses the JSON with Gson into webservice_category, copies its
 * list into the categoryData field, and only then builds the RecyclerView and adapter. The grid's
 * click listener looks up categoryData by position, so that array and the adapter's values must
 * hold the same items in the same order. Leaving takes two back presses within two seconds.
 */
package brirelix.successoftinfotech.lorsator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.sdsmdg.tastytoast.TastyToast;

import cz.msebera.android.httpclient.Header;

import lorsator.successoftinfotech.lorsator.gallery;
import lorsator.successoftinfotech.lorsator.organ;

public class Home extends AppCompatActivity {
    RecyclerView recyclerView;
    RecycleViewAdapter recyclerView_Adapter;
    ImageView tool_icon, back_icon;
    TextView tool_title;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; being static, it is
     * shared by every Home instance.
     */
    public static long back_pressed;
    /**
     * Null until a response parses; it is filled only inside myrespose.onSuccess.
     */
    webservice_category.CategoryDatum[] categoryData;
    AdView top_ad,nevigation_ad;
    LinearLayout menu_first, menu_second, menu_third, menu_four, menu_five, menu_six;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Runs after setContentView, so the content root and all its child views already exist
        // when the font is applied.
        Font.FONT_BALOO.applyAllView(Home.this, (ViewGroup)findViewById(android.R.id.content));
        AdRequest adRequest = new AdRequest.Builder().build();


        nevigation_ad = (AdView) findViewById(R.id.nevigation_add);
        nevigation_ad.loadAd(adRequest);
        // Preloading here sets Method.mInterstitialAdMob1, which the menu clicks below need before
        // they call ShowInterstitialAds.
        Method.SendRequestInterstitialAds(getApplicationContext());

        menu_first = (LinearLayout) findViewById(R.id.menu_first);
        menu_second = (LinearLayout) findViewById(R.id.menu_second);
        menu_third = (LinearLayout) findViewById(R.id.menu_third);
        menu_four = (LinearLayout) findViewById(R.id.menu_four);
        menu_five = (LinearLayout) findViewById(R.id.menu_five);
        menu_six = (LinearLayout) findViewById(R.id.menu_six);

        menu_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the six entries opens organ with its own "name" extra, finishes Home so
                // the menu is not left under it, and then tries to show the interstitial.
                Intent in = new Intent(getApplicationContext(), organ.class);
                in.putExtra("name", "Finger");
                startActivity(in);
                finish();
                Method.ShowInterstitialAds();

            }
        });
        menu_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getApplicationContext(), organ.class);
                in.putExtra("name", "Palm");
                startActivity(in);
                finish();
                Method.ShowInterstitialAds();

            }
        });
        menu_third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getApplicationContext(), organ.class);
                in.putExtra("name", "Hand");
                startActivity(in);
                finish();
                Method.ShowInterstitialAds();

            }
        });
        menu_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getApplicationContext(), organ.class);
                in.putExtra("name", "Leg");
                startActivity(in);
                finish();
                Method.ShowInterstitialAds();

            }
        });
        menu_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getApplicationContext(), organ.class);
                in.putExtra("name", "Foot");
                startActivity(in);
                finish();
                Method.ShowInterstitialAds();

            }
        });
        menu_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getApplicationContext(), organ.class);
                in.putExtra("name", "Back");
                startActivity(in);
                finish();
                Method.ShowInterstitialAds();
            }
        });

        // The fetch starts last; until its response arrives the category grid has no adapter and
        // shows nothing.
        call_api();
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at t=10000 shows the hint and stores 10000; a press at 11500
        // passes 12000 > 11500 and exits, while one at 12500 shows the hint again. With the
        // initial 0, the first press always shows the hint.
        if (back_pressed + 2000 > System.currentTimeMillis())
            super.onBackPressed();
        else {
            Toast.makeText(getBaseContext(), "Press once again to exit!", Toast.LENGTH_SHORT).show();
            back_pressed = System.currentTimeMillis();
        }
    }


    /**
     * Kept so that a repeated call_api can cancel the request still in flight.
     */
    AsyncHttpClient asyncHttpClient;

    public void call_api() {
        TastyToast.makeText(getApplicationContext(), "Loading Data....", TastyToast.LENGTH_LONG, TastyToast.CONFUSING);

        // Cancelling earlier requests stops an older response from rebuilding the grid after a
        // newer one.
        if (asyncHttpClient != null)
            asyncHttpClient.cancelRequests(getApplicationContext(), true);

        asyncHttpClient = new AsyncHttpClient();
        // POST with no parameters; the result, success or failure, is delivered to a new
        // myrespose.
        asyncHttpClient.post("http://mehndi-api.example/mehndi/show_category.php", null, new myrespose());

    }

    /**
     * A non-static inner class, so its callbacks can reach Home's fields and findViewById
     * directly.
     */
    public class myrespose extends AsyncHttpResponseHandler {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Decodes the body with the platform default charset.
            String myresponse = new String(responseBody);
            Gson gson = new Gson();
            webservice_category webservice_category1;
            try {
                webservice_category1 = gson.fromJson(myresponse, webservice_category.class);
            } catch (JsonSyntaxException e) {
                // A body that is not JSON, such as an error page, is handled as a failed request.
                onFailure(statusCode, headers, responseBody, e);
                return;
            }
            // The array is sized to the list so toArray fills it in place; a list of 5 categories
            // gives an array of length 5.
            categoryData = new webservice_category.CategoryDatum[webservice_category1.categoryData.size()];
            categoryData = webservice_category1.categoryData.toArray(categoryData);
            context = getApplicationContext();
            recyclerView = (RecyclerView) findViewById(R.id.category);
            // Three columns: for example, 7 categories fill two full rows and a third row holding
            // one cell.
            recyclerViewLayoutManager = new GridLayoutManager(context, 3);
            recyclerView.setLayoutManager(recyclerViewLayoutManager);
            recyclerView_Adapter = new RecycleViewAdapter(context, categoryData);
            recyclerView.setAdapter(recyclerView_Adapter);

            // The adapter hands this listener to each ViewHolder as it is created, so it must be
            // set before the grid lays out its first rows; holders made earlier would keep no
            // listener.
            recyclerView_Adapter.setOnItemClickListener(new RecycleViewAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(int pos) {
                    Intent in = new Intent(getApplicationContext(), gallery.class);
                    // The category name travels under the "cat_id" key and the categoryid under
                    // "id".
                    in.putExtra("cat_id", categoryData[pos].name);
                    in.putExtra("id", categoryData[pos].categoryid);
                    startActivity(in);
                }
            });
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            // Only logs: the grid stays empty and nothing retries the request.
            Log.e("hello ---------> ", "faild");

        }
    }
}
