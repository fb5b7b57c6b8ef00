/*
 * Walks every cell of the home grid under Robolectric. For each cell it taps the cell and starts
 * whatever screen the recorded intent names. It then checks that the toolbar shows the cell's name
 * and that every song row shows the cell's image. Finally it checks that start, next, previous
 * past the first row and a row tap each play the row whose title the name label shows. MediaPlayer
 * is stubbed, and each created player is captured for assertPlaying.
 */
package com.renrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.renrolor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Native graphics mode gives real bitmaps for Images to read pixels from. The fixed screen size
 * lets the rows be laid out, so their view holders exist.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1000dp")
public class CategoryScreensTest {
    /**
     * Always the most recently created MediaPlayer, set by the create listener. This is the player
     * the newest screen uses.
     */
    private MediaPlayer player;

    @Test
    public void eachGridPositionOpensItsOwnSongsScreen() throws Exception {
        // Any data source reports a 125000 ms duration with no preparation delay, so every stream
        // URL prepares without a network.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(125000, 0));
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
        // Twelve matches the grid size that MainActivityTest checks. A fresh home is built on each
        // pass because a tap finishes the previous one.
        for (int position = 0; position < 12; position++) {
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            View category = ((RecyclerView) home.findViewById(R.id.recyclerViewSongsList)).findViewHolderForAdapterPosition(position).itemView;
            CharSequence name = ((TextView) category.findViewById(R.id.textView)).getText();
            // GaneshSongsAdater binds no image: its rows keep the row layout's own.
            int image = position == 0 ? Images.colorOf(home, R.drawable.ic_song_row) : Images.colorOf((ImageView) category.findViewById(R.id.imageView));
            category.performClick();
            assertTrue(home.isFinishing());

            Intent intent = shadowOf(home).getNextStartedActivity();
            // The class comes from the intent itself, so the test follows whichever screen the tap
            // chose instead of assuming one.
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            assertEquals(name, ((Toolbar) screen.findViewById(R.id.toolbarLty)).getTitle());
            RecyclerView list = screen.findViewById(R.id.recycler_view);
            int songs = list.getAdapter().getItemCount();
            // At least three rows are needed because row 2 is tapped below.
            assertTrue(songs >= 3);
            for (int i = 0; i < songs; i++) {
                assertEquals(image, Images.colorOf((ImageView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.imageView)));
            }

            assertPlaying(screen, 0);
            screen.findViewById(R.id.nextImageView).performClick();
            assertPlaying(screen, 1);
            // From row 1, the first previous goes to row 0 and the second wraps to the last row,
            // songs - 1. With three songs that is row 2.
            screen.findViewById(R.id.previousImageView).performClick();
            screen.findViewById(R.id.previousImageView).performClick();
            assertPlaying(screen, songs - 1);
            // Tapping a row goes through the adapter's click listener, which plays the same index.
            list.findViewHolderForAdapterPosition(2).itemView.performClick();
            assertPlaying(screen, 2);
        }
    }

    /** The name label shows the title of that row of the screen's own list. */
    private void assertPlaying(Activity screen, int row) {
        // The stream gets ready on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // player must already be set by the create listener, or this line throws before any title
        // check.
        assertTrue(player.isPlaying());
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The expected title is read from the visible row, not from a hardcoded string, so it
        // follows the screen's own list and locale.
        CharSequence title = ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.titleTextView)).getText();
        assertEquals(title.toString(), ((TextView) screen.findViewById(R.id.audio_nameTextView)).getText().toString());
    }
}
