/*
 * Runs one parameterized Robolectric suite against each songs screen, checking its list, toolbar,
 * playback, toasts, seek bar, time labels and the way back home. The rows from screens() feed the
 * constructor, and before each test streams() gives every stream a fixed length and keeps
 * whichever MediaPlayer the screen creates in player. Each test builds the screen with start(),
 * online or offline, then moves the main looper with play() or assertPlaying() so that queued
 * preparation, timers and completion callbacks run. Because assertPlaying reads player directly,
 * it only works once the screen has created a player.
 */
package com.renrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.renrolor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The two songs screens of the first commit, each with its own copy of the player. The player is
 * watched through the MediaPlayer that the screen creates, and through its views.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1000dp")
public class SongsActivityTest {
    /** Every stream lasts 2 min 5 s. */
    private static final int DURATION = 125000;

    /**
     * The runner labels each run by the first element; the other four follow the constructor's
     * order: screen class, toolbar title, row image, and song titles in list order.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(
                new Object[]{"Hanuman", HanumanSongsActivity.class, R.string.anjaneya, R.drawable.hamuman_img,
                        new int[]{R.string.anjaneya_songs, R.string.hanuman_chalisa, R.string.hanuma_harathi, R.string.hanuman_suprabhatham, R.string.hanuman_amrutha_varshini}},
                new Object[]{"Siva", SivaSongsActivity.class, R.string.siva, R.drawable.siva_img,
                        new int[]{R.string.siva_songs, R.string.lingastakam, R.string.om_mahapraana_deepam, R.string.shiva_manasa_pooja, R.string.viswanadhashtakam, R.string.sivathandava_sthothram}});
    }

    private final Class<? extends Activity> screen;
    private final int title;
    private final int image;
    /**
     * Song title resources in adapter order; an index here is the position that rows, next,
     * previous and auto-advance all count through.
     */
    private final int[] songs;
    private Activity activity;
    /**
     * Set by the create listener, so it always holds the most recently created MediaPlayer,
     * whichever song that belongs to.
     */
    private MediaPlayer player;

    /**
     * The name is only for the runner's labels and is not stored.
     */
    public SongsActivityTest(String name, Class<? extends Activity> screen, int title, int image, int[] songs) {
        this.screen = screen;
        this.title = title;
        this.image = image;
        this.songs = songs;
    }

    @Before
    public void streams() {
        // MediaInfo takes a duration and a preparation delay; a delay of 0 lets preparation finish
        // as soon as the main looper runs.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        // Registered before start() builds the screen, so the player the screen makes during setup
        // is captured.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
    }

    @Test
    public void showsTitleAndOneRowPerSongWithTheCategoryImage() {
        start(true);
        assertEquals(activity.getString(title), ((Toolbar) activity.findViewById(R.id.toolbarLty)).getTitle());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(songs.length, list.getAdapter().getItemCount());
        for (int i = 0; i < songs.length; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(activity.getString(songs[i]), ((TextView) row.findViewById(R.id.titleTextView)).getText());
            assertEquals(Images.colorOf(activity, image), Images.colorOf((ImageView) row.findViewById(R.id.imageView)));
        }
    }

    @Test
    public void onlineTheFirstSongPlays() {
        start(true);
        assertPlaying(0);
        assertTrue(ShadowToast.showedToast(activity.getString(songs[0])));
        assertEquals(0, longToasts());
        assertEquals(Images.colorOf(activity, R.drawable.ic_pause_circle_outline_white), Images.colorOf(view(R.id.pauseImageView)));
        // 125000 ms is 125 s, or 2 min 5 s, shown as "02:05".
        assertEquals("02:05", text(R.id.totalTextView));
        assertEquals("00:00", text(R.id.currentTextView));
        assertEquals(DURATION, ((SeekBar) activity.findViewById(R.id.seekBar)).getMax());
    }

    @Test
    public void aSlowStreamIsPreparedWithoutHoldingUpTheScreen() {
        // A 5000 ms preparation delay overrides the setting from streams() for this test only.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(DURATION, 5000));
        long before = SystemClock.uptimeMillis();
        start(true);
        // Under Robolectric's paused looper the clock only moves when the looper is idled for
        // time, so less than 5000 ms elapsed shows that setup did not wait for the delayed
        // preparation.
        assertTrue(SystemClock.uptimeMillis() - before < 5000);
        assertFalse(player.isPlaying());
        // Idling the full 5 s delay lets the preparation finish and playback start.
        play(Duration.ofSeconds(5));
        assertPlaying(0);
        assertEquals("02:05", text(R.id.totalTextView));
    }

    @Test
    public void offlineALongToastSaysSoAndNothingPlaysUntilATap() {
        start(false);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.no_internet)));
        assertEquals(1, longToasts());
        assertFalse(player.isPlaying());
        // Offline, the name label stays empty because no song was started.
        assertEquals("", text(R.id.audio_nameTextView));

        // The buttons are wired all the same: a tap tries the stream again.
        view(R.id.nextImageView).performClick();
        // With the current position still 0, next moves to index 1 and starts the stream.
        assertPlaying(1);
    }

    @Test
    public void aTappedRowPlays() {
        start(true);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertPlaying(2);
    }

    @Test
    public void nextAndPreviousWrapAtBothEnds() {
        start(true);
        // Previous from 0 wraps to the last index, e.g. 4 for the five Hanuman songs or 5 for the
        // six Siva songs.
        view(R.id.previousImageView).performClick();
        assertPlaying(songs.length - 1);
        view(R.id.nextImageView).performClick();
        assertPlaying(0);
        view(R.id.nextImageView).performClick();
        assertPlaying(1);
        view(R.id.previousImageView).performClick();
        assertPlaying(0);
    }

    @Test
    public void pauseAndResumeToggleTheIcon() {
        start(true);
        view(R.id.pauseImageView).performClick();
        assertFalse(player.isPlaying());
        assertEquals(Images.colorOf(activity, R.drawable.ic_play_circle_outline_white), Images.colorOf(view(R.id.pauseImageView)));
        view(R.id.pauseImageView).performClick();
        assertTrue(player.isPlaying());
        assertEquals(Images.colorOf(activity, R.drawable.ic_pause_circle_outline_white), Images.colorOf(view(R.id.pauseImageView)));
    }

    @Test
    public void theTimeLabelFollowsAndLettingGoOfTheSeekBarSeeks() {
        start(true);
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        // The stream gets ready a moment into the start, and the label follows once a second.
        play(Duration.ofMillis(3500));
        assertEquals("00:03", text(R.id.currentTextView));
        assertEquals(3, seekBar.getProgress() / 1000);

        seekBar.setProgress(60000);
        // setProgress from code does not fire onStopTrackingTouch, so the test calls the listener
        // itself to act out letting go of the bar.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        shadowOf(Looper.getMainLooper()).idle();
        // The seek to 60000 ms should put the player at 60 whole seconds.
        assertEquals(60, player.getCurrentPosition() / 1000);
        play(Duration.ofSeconds(2));
        assertEquals("01:01", text(R.id.currentTextView));
    }

    @Test
    public void aFinishedSongMovesToTheNextAndAfterTheLastToTheFirst() {
        start(true);
        // Idling one full stream length runs the current song to its end, and its completion
        // starts the next one.
        play(Duration.ofMillis(DURATION));
        assertPlaying(1);
        // Starting at 2 counts the advance already made: with six songs that is 1 + 4 = 5
        // advances, ending on index 5, the last.
        for (int i = 2; i < songs.length; i++) {
            play(Duration.ofMillis(DURATION));
        }
        assertPlaying(songs.length - 1);
        play(Duration.ofMillis(DURATION));
        assertPlaying(0);
    }

    @Test
    public void upAndBackReturnHome() {
        start(true);
        Toolbar toolbar = activity.findViewById(R.id.toolbarLty);
        // The up arrow is the toolbar's ImageButton child, so clicking each ImageButton child
        // presses it without needing its index.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertReturnedHome();

        // A fresh screen is built so the back press is checked apart from the finished one above.
        start(true);
        activity.onBackPressed();
        assertReturnedHome();
    }

    @Test
    public void timesShowHoursOnlyFromOneHour() {
        start(true);
        assertEquals("00:00", time(0));
        assertEquals("02:05", time(125000));
        // 3599999 ms is one millisecond under an hour, so it still shows minutes and seconds only.
        assertEquals("59:59", time(3599999));
        assertEquals("01:00:00", time(3600000));
        // 3725000 ms is 1 h, 2 min and 5 s, shown with hours as "01:02:05".
        assertEquals("01:02:05", time(3725000));
    }

    private void start(boolean online) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen);
        if (!online) {
            // A null active network stands for being offline; it has to be set before setup() so
            // the screen sees it while it is created.
            shadowOf(controller.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        }
        // setup() drives the activity through create, start and resume, so its views and first
        // playback attempt exist on return.
        activity = controller.setup().get();
    }

    private String time(long millis) {
        // The two screens share no type for timerConversion, so the call is cast to whichever
        // screen is running.
        return activity instanceof HanumanSongsActivity
                ? ((HanumanSongsActivity) activity).timerConversion(millis)
                : ((SivaSongsActivity) activity).timerConversion(millis);
    }

    /**
     * Counts only LENGTH_LONG toasts among all toasts shown so far, which sets the offline warning
     * apart from the song-name toast.
     */
    private int longToasts() {
        int count = 0;
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getDuration() == Toast.LENGTH_LONG) {
                count++;
            }
        }
        return count;
    }

    private void play(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private void assertPlaying(int index) {
        // The stream gets ready on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        assertEquals(activity.getString(songs[index]), text(R.id.audio_nameTextView));
    }

    private void assertReturnedHome() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The flags are compared exactly, so any extra or missing flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        assertTrue(activity.isFinishing());
    }

    private ImageView view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
