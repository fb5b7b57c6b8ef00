/*
 * Shows the home screen: a two-column grid of twelve image-and-title tiles, a navigation drawer
 * and a banner ad. onCreate stores the context, builds the grid and drawer with initViews, then
 * requests the ad. Tile taps come back from SongsListAdapter through setClickListener, which maps
 * each position to one song screen, starts it with NEW_TASK and CLEAR_TOP and finishes this
 * activity. Drawer choices go to onNavigationItemSelected, which then closes the drawer. Back
 * closes an open drawer or otherwise sends the task to the background.
 */
package com.renrolor.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;
import com.renrolor.R;
import com.renrolor.adapter.SongsListAdapter;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements SongsListAdapter.OnChangedListener, NavigationView.OnNavigationItemSelectedListener {
    private Toolbar toolbarLty;
    /**
     * Holds the image resource and title for each tile. The index order must match the switch in
     * setClickListener.
     */
    private ArrayList<Pair<Integer, String>> songsPairList = new ArrayList<>();
    private RecyclerView recyclerViewSongsList;
    SongsListAdapter songsListAdapter;
    /**
     * Set in onCreate before initViews, because the adapter is built with it.
     */
    private Context mContext;
    private NavigationView nav_view;
    private DrawerLayout drawer_layout;
    /**
     * Store listing link, sent as the message text when sharing.
     */
    private String shareapp = "https://play.google.com/store/apps/details?id=com.renrolor&hl=en_IN";

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mContext = this;
        initViews();
        initAds();
    }

    private void initViews() {
        toolbarLty = findViewById(R.id.toolbarLty);
        setSupportActionBar(toolbarLty);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarLty.setTitle(getString(R.string.app_name));
        // No up arrow here; the drawer toggle below supplies the toolbar's navigation icon.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // Positions 0 to 11 follow this order. For example, index 3 is the anjaneya tile, which
        // opens HanumanSongsActivity.
        songsPairList.add(Pair.create(R.drawable.ganesh_img, getString(R.string.ganesh)));
        songsPairList.add(Pair.create(R.drawable.siva_img, getString(R.string.siva)));
        songsPairList.add(Pair.create(R.drawable.venkatewara_img, getString(R.string.govinda)));
        songsPairList.add(Pair.create(R.drawable.hamuman_img, getString(R.string.anjaneya)));
        songsPairList.add(Pair.create(R.drawable.saraswati_img, getString(R.string.saraswathi)));
        songsPairList.add(Pair.create(R.drawable.shirdi_sai_img, getString(R.string.saibaba)));
        songsPairList.add(Pair.create(R.drawable.durgadevi_img, getString(R.string.durga_devi)));
        songsPairList.add(Pair.create(R.drawable.srikrishna_img, getString(R.string.sri_krishna)));
        songsPairList.add(Pair.create(R.drawable.srirama_img, getString(R.string.sri_rama)));
        songsPairList.add(Pair.create(R.drawable.srivishnu_img, getString(R.string.sri_vishnu)));
        songsPairList.add(Pair.create(R.drawable.lalita_img, getString(R.string.lalita)));
        songsPairList.add(Pair.create(R.drawable.lakshminarasimar_img, getString(R.string.lakshmi)));

        nav_view = findViewById(R.id.nav_view);
        drawer_layout = findViewById(R.id.drawer_layout);

        recyclerViewSongsList = findViewById(R.id.recyclerViewSongsList);
        songsListAdapter = new SongsListAdapter(mContext, songsPairList);
        // Two columns, so the twelve tiles form six rows.
        recyclerViewSongsList.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerViewSongsList.setAdapter(songsListAdapter);
        // Click Adapter
        songsListAdapter.setOnChangedListener(this);

        // The toggle ties the drawer to the toolbar's navigation button, and the two strings
        // describe its open and closed actions. syncState makes the icon match the drawer's
        // current state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawer_layout, toolbarLty, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer_layout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        nav_view.setNavigationItemSelectedListener(this);
    }

    /**
     * Acts only when the adapter's screen tag equals mainScreen, ignoring case, and positions
     * outside 0 to 11 do nothing. Each case opens one song screen with NEW_TASK and CLEAR_TOP and
     * finishes this activity, so it leaves the back stack. The song screens start it again when
     * the user goes back.
     */
    @Override
    public void setClickListener(String screen, int position) {
        if (screen.equalsIgnoreCase("mainScreen")) {
            switch (position) {
                case 0:
                    Intent ganeshIntent = new Intent(MainActivity.this, GaneshSongsActivity.class);
                    ganeshIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(ganeshIntent);
                    finish();
                    break;
                case 1:
                    Intent sivaSongsIntent = new Intent(MainActivity.this, SivaSongsActivity.class);
                    sivaSongsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(sivaSongsIntent);
                    finish();
                    break;
                case 2:
                    Intent govindaSongsIntent = new Intent(MainActivity.this, GovindaSongsActivity.class);
                    govindaSongsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(govindaSongsIntent);
                    finish();
                    break;
                case 3:
                    Intent hanumanSongsIntent = new Intent(MainActivity.this, HanumanSongsActivity.class);
                    hanumanSongsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(hanumanSongsIntent);
                    finish();
                    break;
                case 4:
                    Intent saraswathiDeviSongsIntent = new Intent(MainActivity.this, SaraswatiDeviSongsActivity.class);
                    saraswathiDeviSongsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(saraswathiDeviSongsIntent);
                    finish();
                    break;
                case 5:
                    Intent saibabaSongsIntent = new Intent(MainActivity.this, SaiBabaSongsActivity.class);
                    saibabaSongsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(saibabaSongsIntent);
                    finish();
                    break;
                case 6:
                    Intent durgadeviSongsIntent = new Intent(MainActivity.this, DurgaDeviSongsActivity.class);
                    durgadeviSongsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(durgadeviSongsIntent);
                    finish();
                    break;
                case 7:
                    Intent sriKrishnaSongsIntent = new Intent(MainActivity.this, SriKrishnaSongsActivity.class);
                    sriKrishnaSongsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(sriKrishnaSongsIntent);
                    finish();
                    break;
                case 8:
                    Intent sriRamaSongsIntent = new Intent(MainActivity.this, SriRamaSongsActivity.class);
                    sriRamaSongsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(sriRamaSongsIntent);
                    finish();
                    break;
                case 9:
                    Intent sriVishnuSongsIntent = new Intent(MainActivity.this, SriVishnuSongsActivity.class);
                    sriVishnuSongsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(sriVishnuSongsIntent);
                    finish();
                    break;
                case 10:
                    Intent sriLalithaSongsIntent = new Intent(MainActivity.this, SriLalithaSongsActivity.class);
                    sriLalithaSongsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(sriLalithaSongsIntent);
                    finish();
                    break;
                case 11:
                    Intent sriLakshmiNarasimhaSongsIntent = new Intent(MainActivity.this, SriLakshmiNarasimhaSongsActivity.class);
                    sriLakshmiNarasimhaSongsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(sriLakshmiNarasimhaSongsIntent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.nav_home) {
            // Starts another instance of this screen on top of the current one, with no flags and
            // no finish.
            Intent intent = new Intent(MainActivity.this, MainActivity.class);
            startActivity(intent);
        } else if (itemId == R.id.nav_share) {
            // Shares the app name as subject and the store link as body, as plain text. The
            // chooser lets the user pick the target app.
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareapp);
            startActivity(Intent.createChooser(shareIntent, "Select App to Share Text"));
        } else if (itemId == R.id.nav_rateus) {
            // The market scheme opens the store app. When no app handles it,
            // ActivityNotFoundException leads to the same page over https, for a browser to open.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                        + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="
                                + getPackageName())));
            }
        } else if (itemId == R.id.nav_moreapps) {
            // Same fallback for the publisher search, except that any Exception triggers it.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub:Example+Publisher")));
            } catch (Exception e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/search?q=pub:Example+Publisher")));
            }
        }
        //now close navigation drawer
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Initializes the ads SDK with an empty callback and requests one banner. Because loadAd is
     * asynchronous, the isLoading check right after it may find nothing loading yet and show a
     * toast. The listener is attached afterwards, and its callbacks are all empty.
     */
    private void initAds() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        if (mAdView.isLoading()) {
            mAdView.isShown();
        } else {
            Toast.makeText(MainActivity.this, "Ads not loaded yet", Toast.LENGTH_SHORT).show();
        }
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. With the drawer closed, moveTaskToBack(true) sends the
        // whole task behind others instead of finishing, so this activity stays alive.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            moveTaskToBack(true);
        }
    }
}
