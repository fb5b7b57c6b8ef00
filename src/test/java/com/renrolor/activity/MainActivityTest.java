/*
 * Checks the home screen under Robolectric: its toolbar and drawer toggle, the two-column grid of
 * twelve categories, and the ad slot. It also checks what a grid tap starts, what each drawer
 * entry sends, and how back behaves. setUp gives each test a new activity and a handle on its
 * drawer. Drawer motion is driven by settle, because nothing draws frames here. select opens the
 * drawer, fires an entry and checks that it closes. handle registers an app for a URI, so the
 * market-or-web choice can be steered.
 */
package com.renrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.renrolor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Native graphics mode lets Images read real pixels. The fixed 400 by 1000 dp size is the layout
 * every position and size assertion runs at. It includes finding a holder for position 11, which
 * is null unless that cell is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1000dp")
public class MainActivityTest {
    /**
     * Rebuilt by setUp for each test. A test replaces it after a grid tap has finished the
     * previous one.
     */
    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    @Test
    public void startShowsToolbarGridOfTwelveAndAdPlace() {
        Toolbar toolbar = activity.findViewById(R.id.toolbarLty);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle());
        assertNotNull(toolbar.getNavigationIcon());
        assertEquals(activity.getString(R.string.navigation_drawer_open), toolbar.getNavigationContentDescription());

        RecyclerView grid = activity.findViewById(R.id.recyclerViewSongsList);
        // A span count of 2 together with equal tops for positions 0 and 1 shows that the first
        // two categories share one row.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(12, grid.getAdapter().getItemCount());
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        View twelfth = grid.findViewHolderForAdapterPosition(11).itemView;
        assertEquals(activity.getString(R.string.ganesh), ((TextView) first.findViewById(R.id.textView)).getText());
        assertEquals(activity.getString(R.string.lakshmi), ((TextView) twelfth.findViewById(R.id.textView)).getText());
        // The images are compared by centre pixel, which tells the placeholder drawables apart
        // whether they were set directly or loaded asynchronously.
        assertEquals(Images.colorOf(activity, R.drawable.ganesh_img), Images.colorOf((ImageView) first.findViewById(R.id.imageView)));
        assertEquals(Images.colorOf(activity, R.drawable.lakshminarasimar_img), Images.colorOf((ImageView) twelfth.findViewById(R.id.imageView)));
        assertEquals(first.getTop(), grid.findViewHolderForAdapterPosition(1).itemView.getTop());

        View ad = activity.findViewById(R.id.adView);
        assertTrue(ad.isShown());
        assertTrue(ad.getHeight() > 0);
        // ShadowToast records toasts shown during setup, so this confirms that the ad-not-loaded
        // message went out at start.
        assertTrue(ShadowToast.showedToast("Ads not loaded yet"));
    }

    @Test
    public void tappingACategoryOpensItsScreenAndFinishesHome() {
        // Position 1 must start SivaSongsActivity and position 3 HanumanSongsActivity. Only the
        // second start has its flags checked.
        tap(1);
        assertEquals(SivaSongsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A new home is needed because the first tap left the old one finishing.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(3);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HanumanSongsActivity.class.getName(), started.getComponent().getClassName());
        // The flags are compared with equals, so any flag beyond NEW_TASK and CLEAR_TOP fails the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerHomeStartsHomeAndShareSendsTheStoreLink() {
        select(R.id.nav_home);
        // getNextStartedActivity removes the intent it returns, so the share check below sees only
        // the chooser.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        select(R.id.nav_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT, so the type and extras are
        // checked on that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.renrolor&hl=en_IN", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateUsAndMoreAppsOpenTheMarketOrElseTheWeb() {
        // With activity checking on, startActivity throws for an intent no registered app
        // resolves. That throw is what sends each entry to its fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String rateUsWeb = "https://play.google.com/store/apps/details?id=com.renrolor";
        String moreAppsWeb = "http://play.google.com/store/search?q=pub:Example+Publisher";
        // At first only the two web URLs get handlers, so only the fallback path can succeed.
        handle(rateUsWeb);
        handle(moreAppsWeb);

        // No app handles market links: both fall back to the web.
        select(R.id.nav_rateus);
        assertEquals(rateUsWeb, shadowOf(activity).getNextStartedActivity().getDataString());
        select(R.id.nav_moreapps);
        assertEquals(moreAppsWeb, shadowOf(activity).getNextStartedActivity().getDataString());

        // Once the market URIs also resolve, both entries open them instead of the web pages.
        handle("market://details?id=com.renrolor");
        handle("market://search?q=pub:Example+Publisher");
        select(R.id.nav_rateus);
        assertEquals("market://details?id=com.renrolor", shadowOf(activity).getNextStartedActivity().getDataString());
        select(R.id.nav_moreapps);
        assertEquals("market://search?q=pub:Example+Publisher", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backClosesAnOpenDrawerElseMovesTheTaskBack() {
        drawer.openDrawer(GravityCompat.START);
        settle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The first back press only closes the open drawer; the task stays put.
        activity.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        assertFalse(shadowOf(activity).isTaskMovedToBack());

        // The drawer is now closed, so this press moves the task back instead of finishing home.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }

    /**
     * The cell must be laid out; otherwise findViewHolderForAdapterPosition returns null and the
     * click throws.
     */
    private void tap(int position) {
        RecyclerView grid = activity.findViewById(R.id.recyclerViewSongsList);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Picks a drawer entry from an open drawer, as a tap does, and checks that it closes. */
    private void select(int itemId) {
        // The drawer is opened first so that the closed check at the end proves the entry closed
        // it.
        drawer.openDrawer(GravityCompat.START);
        settle();
        NavigationView navView = activity.findViewById(R.id.nav_view);
        // performIdentifierAction returns true only when the id is found and its action is
        // performed.
        assertTrue(navView.getMenu().performIdentifierAction(itemId, 0));
        settle();
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
    }

    /** The drawer's slide runs in computeScroll, which only a draw calls. */
    private void settle() {
        // 100 steps of 20 ms advance the looper by 2000 ms, with a computeScroll after each, to
        // let the drawer animation run to its end.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    /**
     * Registers a resolvable activity for ACTION_VIEW on this exact URI, so startActivity no
     * longer throws for it under activity checking.
     */
    private static void handle(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.viewer";
        // The activity name is derived from the URI, so each registered URI gets its own entry.
        info.activityInfo.name = "Viewer" + uri.hashCode();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }
}
