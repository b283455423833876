/*
 * Shows the photos of one category as a one-column list and opens a tapped photo full-size in an
 * overlay with previous and next buttons. onCreate wires the views and ads, then call_api posts
 * the id extra as cat_id to show_mehndi.php. The response handler parses the reply into
 * photoGalleries, fills the list and sets the tap listener. That listener opens the overlay and
 * installs next and prev handlers, which share the cursor n and the bound count. Close hides the
 * overlay and brings back the list, toolbar and lower ad; back returns to Home.
 */
package lorsator.successoftinfotech.lorsator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ablanco.zoomy.Zoomy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.sdsmdg.tastytoast.TastyToast;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;

import brirelix.successoftinfotech.lorsator.Font;
import brirelix.successoftinfotech.lorsator.Home;

public class gallery extends AppCompatActivity {
    TextView nx, pv;
    TextView tool_title;
    ImageView close, next, prev;
    LinearLayout tool;
    Context context;
    /**
     * Holds the cat_id extra, which is used only for the title and the toast; the value posted to
     * the server comes from id.
     */
    String mydata;
    FrameLayout layer;
    /**
     * Index of the photo shown in the overlay, set on each tap and moved by next and prev.
     */
    int n;
    AdView top_ad, nevigation_ad;
    AsyncHttpClient asyncHttpClient;
    ImageView back_icon, pic_data, tool_icon;
    RecycleViewAdapter_photo recyclerView_Adapter_photo;
    RecyclerView.LayoutManager recyclerViewLayoutManager_photo;
    RecyclerView recyclerView_photo;
    webservice_gallery.PhotoGallery[] photoGalleries;
    /**
     * Number of photos in the last parsed reply; stays 0 until a reply parses.
     */
    int count = 0;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // The font is applied to the views in the content layout after setContentView has inflated
        // them.
        Font.FONT_BALOO.applyAllView(this, (ViewGroup) findViewById(android.R.id.content));
        Intent intent = getIntent();
        tool = (LinearLayout) findViewById(R.id.tool);
        mydata = intent.getStringExtra("cat_id");
        id = intent.getStringExtra("id");
        //Add Google Add Code
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        top_ad = (AdView) findViewById(R.id.top_ad);
        // One AdRequest is built and passed to both banners.
        top_ad.loadAd(adRequest);
        nevigation_ad = (AdView) findViewById(R.id.top_ad1);
        nevigation_ad.loadAd(adRequest);
        //object of toolbar icon text icons
        back_icon = (ImageView) findViewById(R.id.back_icon);
        pic_data = (ImageView) findViewById(R.id.pic_data);
        close = (ImageView) findViewById(R.id.close);
        next = (ImageView) findViewById(R.id.next);
        prev = (ImageView) findViewById(R.id.prev);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Undoes the visibility changes made when a photo is opened; n is left as it was,
                // and the next tap sets it again.
                layer.setVisibility(View.GONE);
                nevigation_ad.setVisibility(View.VISIBLE);
                recyclerView_photo.setVisibility(View.VISIBLE);
                tool.setVisibility(View.VISIBLE);
            }
        });

        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myintent = new Intent(getApplicationContext(), Home.class);
                // Home is started and this activity finished, so back does not return here.
                startActivity(myintent);
                finish();
            }
        });
        // pic_data is registered with Zoomy before any image is loaded into it.
        new Zoomy.Builder(this).target(pic_data).register();
        tool_title = (TextView) findViewById(R.id.tool_title);
        tool_title.setText(mydata + " Gallery ");
        nx = (TextView) findViewById(R.id.nx);
        pv = (TextView) findViewById(R.id.pv);
        layer = (FrameLayout) findViewById(R.id.leyar);
        // The overlay starts hidden, so the list shows first.
        layer.setVisibility(View.GONE);
        // Runs last, after every view field used by the response handler has been looked up.
        call_api();
    }

    public void call_api() {
        TastyToast.makeText(getApplicationContext(), mydata, TastyToast.LENGTH_LONG, TastyToast.CONFUSING);
        // On the first call the client is still null; on later calls this cancels the previous
        // client's requests so an older reply cannot arrive after the new one.
        if (asyncHttpClient != null) {
            asyncHttpClient.cancelRequests(getApplicationContext(), true);
        }
        asyncHttpClient = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("cat_id", id);
        // The reply arrives in myrespose_gallery; only onSuccess reads it, and onFailure just
        // logs.
        asyncHttpClient.post("http://mehndi-images.example/mehndi/show_mehndi.php", params, new myrespose_gallery());
    }

    /**
     * Inner class so that the callbacks can reach the activity's views and fields directly.
     */
    public class myrespose_gallery extends AsyncHttpResponseHandler {

        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            // Decodes the body with the platform default charset before handing it to Gson.
            String res = new String(bytes);
            try {

                Log.e("Data ---> ", res);
                // Gson returns null for an empty body, and photoGallery stays null when its key is
                // absent. Either way the NullPointerException lands in the catch below, which
                // shows "No Data Found", as does the JsonSyntaxException from a body that is not
                // JSON, such as an error page.
                webservice_gallery webservices = new Gson().fromJson(res, webservice_gallery.class);
                // toArray fills this presized array in place. count bounds next and prev; for
                // example, 5 photos give indices 0 to 4.
                photoGalleries = new webservice_gallery.PhotoGallery[webservices.photoGallery.size()];
                count = webservices.photoGallery.size();
                photoGalleries = webservices.photoGallery.toArray(photoGalleries);
                context = getApplicationContext();
                //Recycler View setup
                recyclerView_photo = (RecyclerView) findViewById(R.id.gallery);
                // A span count of 1 gives a single column of cards.
                recyclerViewLayoutManager_photo = new GridLayoutManager(context, 1);
                recyclerView_photo.setLayoutManager(recyclerViewLayoutManager_photo);
                recyclerView_Adapter_photo = new RecycleViewAdapter_photo(context, photoGalleries);
                recyclerView_photo.setAdapter(recyclerView_Adapter_photo);
                // Set right after setAdapter within the same callback; the adapter gives each
                // holder the listener held at the time that holder is created.
                recyclerView_Adapter_photo.setOnItemClickListener(new RecycleViewAdapter_photo.OnItemClickListener() {
                    @Override
                    public void onItemClick(final int position) {
                        // Opens the overlay and hides the list. prev and next, with their labels,
                        // are made visible first so that the checks below can hide whichever is
                        // out of range.
                        layer.setVisibility(View.VISIBLE);
                        prev.setVisibility(View.VISIBLE);
                        pv.setVisibility(View.VISIBLE);
                        next.setVisibility(View.VISIBLE);
                        nx.setVisibility(View.VISIBLE);
                        // INVISIBLE keeps the list's space in the layout, while the ad is made
                        // GONE and takes none.
                        recyclerView_photo.setVisibility(View.INVISIBLE);
                        tool.setVisibility(View.INVISIBLE);
                        nevigation_ad.setVisibility(View.GONE);
                        // For example, tapping position 2 loads the host's mehndi/ path plus
                        // photoGalleries[2].photo, with the logo shown until it arrives.
                        String final_url1 = "http://mehndi-images.example/mehndi/" + photoGalleries[position].photo;
                        Picasso.with(getApplicationContext())
                                .load(final_url1)
                                .placeholder(R.drawable.logo) // optional
                                .into(pic_data);
                        // n is the cursor shared by the next and prev handlers below. With
                        // count = 3, tapping item 0 hides prev, tapping item 2 hides next, and
                        // item 1 shows both.
                        n = position;
                        // With one photo, position is 0, so the two checks below reach the same
                        // result: both buttons and both labels are hidden.
                        if (count == 1) {
                            next.setVisibility(View.GONE);
                            nx.setVisibility(View.GONE);
                            prev.setVisibility(View.GONE);
                            pv.setVisibility(View.GONE);
                        }
                        if (n == 0) {
                            prev.setVisibility(View.GONE);
                            pv.setVisibility(View.GONE);
                        }
                        if (n == count - 1) {
                            nx.setVisibility(View.GONE);
                            next.setVisibility(View.GONE);
                        }
                        // The next and prev handlers are installed again on every tap; they read n
                        // and count, not position.
                        next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // n is incremented before the bound check, so reaching
                                    // count - 1 hides next on this same step. For example, from n = 1
                                    // with count = 3, the step to 2 hides next.
                                    n = n + 1;
                                    // Moving forward always leaves a photo behind, so prev and its
                                    // label come back.
                                    prev.setVisibility(View.VISIBLE);
                                    pv.setVisibility(View.VISIBLE);
                                    if (n == count - 1) {
                                        next.setVisibility(View.GONE);
                                        nx.setVisibility(View.GONE);
                                    }
                                    String final_url1 = "http://mehndi-images.example/mehndi/" + photoGalleries[n].photo;
                                    Picasso.with(getApplicationContext())
                                            .load(final_url1)
                                            .placeholder(R.drawable.logo) // optional
                                            .into(pic_data);
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    // Reached only if n has gone past the last index; next is
                                    // hidden and nothing loads, but n keeps its incremented value.
                                    next.setVisibility(View.GONE);
                                    nx.setVisibility(View.GONE);
                                }
                            }
                        });
                        prev.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // Moving back always leaves a photo ahead, so next and its
                                    // label come back before n is decremented.
                                    next.setVisibility(View.VISIBLE);
                                    nx.setVisibility(View.VISIBLE);
                                    n = n - 1;
                                    // For example, from n = 1 the step to 0 hides prev on this
                                    // same press.
                                    if (n == 0) {
                                        prev.setVisibility(View.GONE);
                                        pv.setVisibility(View.GONE);
                                    }
                                    String final_url1 = "http://mehndi-images.example/mehndi/" + photoGalleries[n].photo;
                                    Picasso.with(getApplicationContext())
                                            .load(final_url1)
                                            .placeholder(R.drawable.logo) // optional
                                            .into(pic_data);
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    // Reached only if n has gone below 0; prev is hidden, and n
                                    // keeps its decremented value.
                                    prev.setVisibility(View.GONE);
                                    pv.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
            } catch (NullPointerException | JsonSyntaxException e) {
                // Only these two exceptions are caught; other runtime errors from parsing or view
                // setup are not handled here.
                TastyToast.makeText(getApplicationContext(), "No Data Found", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            // On failure only a log line is written; no toast is shown and the list is left as it
            // was.
            Log.e("hello ---------> ", "faild");
        }
    }
}
