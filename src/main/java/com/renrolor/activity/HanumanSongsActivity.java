/*
 * Plays a fixed list of five remote audio streams through one MediaPlayer, with a tappable list,
 * previous, next and play/pause buttons, a seek bar with elapsed and total time, and a banner ad.
 * onCreate runs setAudio, which binds the views, fills audioArrayList, hooks up the player's
 * listeners and, when online, starts the first entry. The field audio_index is the shared cursor
 * that list taps, the two buttons and the completion handler all move, and setplayAudio is the one
 * place that loads a stream. The toolbar's up arrow and the back key both reopen MainActivity and
 * finish this screen, and onDestroy releases the player.
 */
package com.renrolor.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.renrolor.R;
import com.renrolor.Utility.BaseActivity;
import com.renrolor.adapter.HanumanSongsAdater;
import com.renrolor.modelclass.SongsResponse;

import java.util.ArrayList;

public class HanumanSongsActivity extends BaseActivity {

    private SeekBar seekBar;
    private Toolbar toolbarLty;
    private ImageView previousImageView, nextImageView, pauseImageView;
    private TextView totalTextView, currentTextView, audio_nameTextView;
    private RecyclerView recyclerView;
    /**
     * Entries in play order, indexed by audio_index. getdata replaces this list, so it holds five
     * entries once setAudio has called getAudioFiles.
     */
    ArrayList<SongsResponse> audioArrayList;
    MediaPlayer mediaPlayer;
    /**
     * Index of the current entry, from 0 to size minus one. The previous and next handlers wrap it
     * at both ends.
     */
    int audio_index = 0;
    HanumanSongsAdater hanumanSongsAdater;
    /**
     * Position and length in milliseconds, as the player returns them. The seek bar uses the same
     * unit.
     */
    double current_pos, total_duration;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_songs);
        setAudio();
        initAds();
    }

    public void setAudio() {

        toolbarLty = findViewById(R.id.toolbarLty);
        setSupportActionBar(toolbarLty);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarLty.setTitle(getString(R.string.anjaneya));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The up arrow does what onBackPressed does: it opens MainActivity with NEW_TASK and
        // CLEAR_TOP, then finishes this screen.
        toolbarLty.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HanumanSongsActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        currentTextView = findViewById(R.id.currentTextView);
        totalTextView = findViewById(R.id.totalTextView);
        audio_nameTextView = findViewById(R.id.audio_nameTextView);
        previousImageView = findViewById(R.id.previousImageView);
        nextImageView = findViewById(R.id.nextImageView);
        pauseImageView = findViewById(R.id.pauseImageView);
        seekBar = findViewById(R.id.seekBar);

        audioArrayList = new ArrayList<SongsResponse>();
        // The player must exist before its listeners are set below and before any playback call
        // reaches it.
        mediaPlayer = new MediaPlayer();

        // getAudioFiles replaces audioArrayList through getdata and binds it to the list, so the
        // isEmpty check below sees five entries.
        getAudioFiles();

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekLineBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekLineBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekLineBar) {
                // Seeking waits until the finger lifts. Progress is in milliseconds because
                // setAudioProgress sets the bar's maximum to the duration.
                current_pos = seekLineBar.getProgress();
                mediaPlayer.seekTo((int) current_pos);
            }
        });

        // When a song ends, play the next one and wrap around to the first after the last
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

                // With five entries, index 4 becomes 5, fails the bound check and restarts at 0.
                audio_index++;
                if (audio_index < audioArrayList.size()) {
                    setplayAudio(audio_index);
                } else {
                    audio_index = 0;
                    setplayAudio(audio_index);
                }
            }
        });
        // The stream is prepared off the UI thread. Playback and a one-second update loop start
        // once it is ready, and earlier loops keep running, so several can update the same views.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
                setAudioProgress();
            }
        });
        // A stream that fails to load or play says so and shows the play icon. Returning true
        // keeps the completion handler from moving on to the next song.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                pauseImageView.setImageResource(R.drawable.ic_play_circle_outline_white);
                showToastLong(getString(R.string.stream_failed));
                return true;
            }
        });
        // The buttons are wired only when the list has entries. Offline, nothing starts, but the
        // buttons are still wired and each press tries to load a stream.
        if (!audioArrayList.isEmpty()) {
            if (isOnline()) {
                setplayAudio(audio_index);
            } else {
                showToastLong(getString(R.string.no_internet));
            }
            setprevAudio();
            setnextAudio();
            setPause();

        }
    }

    /**
     * prepareAsync() returns at once, and the prepared listener starts playback. If setting the
     * source fails, the exception is printed, a message is shown and this.audio_index keeps its
     * old value.
     */
    public void setplayAudio(int audio_index) {
        try {
            // reset returns the player to its idle state, so a new source can be set even while
            // another stream is playing or still preparing.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(HanumanSongsActivity.this, Uri.parse(audioArrayList.get(audio_index).getStreamUrl()));
            mediaPlayer.prepareAsync();
            // The pause icon appears as soon as preparation starts, before any sound begins.
            pauseImageView.setImageResource(R.drawable.ic_pause_circle_outline_white);
            String  audio_name = audioArrayList.get(audio_index).getTitle();
            audio_nameTextView.setText(audio_name);
            Toast.makeText(HanumanSongsActivity.this, "" + audioArrayList.get(audio_index).getTitle(), Toast.LENGTH_SHORT).show();
            this.audio_index = audio_index;
        } catch (Exception e) {
            e.printStackTrace();
            pauseImageView.setImageResource(R.drawable.ic_play_circle_outline_white);
            showToastLong(getString(R.string.stream_failed));
        }
    }

    /**
     * Shows total and current time and sizes the seek bar to the duration. It then starts a loop
     * that reads the position every 1000 ms and moves the text and the bar. It is called from
     * onPrepared, so getDuration reports the stream's length.
     */
    public void setAudioProgress() {
        current_pos = mediaPlayer.getCurrentPosition();
        total_duration = mediaPlayer.getDuration();
        totalTextView.setText(timerConversion((long) total_duration));
        currentTextView.setText(timerConversion((long) current_pos));
        seekBar.setMax((int) total_duration);
        // The no-argument Handler binds to the calling thread's looper. The player's callbacks
        // arrive on the main thread where it was created, so the runnable may update views.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    current_pos = mediaPlayer.getCurrentPosition();
                    currentTextView.setText(timerConversion((long) current_pos));
                    seekBar.setProgress((int) current_pos);
                    // The runnable reposts itself. The loop ends only when getCurrentPosition
                    // throws IllegalStateException, as it does after onDestroy releases the
                    // player.
                    handler.postDelayed(this, 1000);
                } catch (IllegalStateException ed) {
                    ed.printStackTrace();
                }
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    public void setprevAudio() {

        previousImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At index 0 the cursor wraps to the last entry, 4 with five songs. The field
                // changes here before setplayAudio runs, so it keeps the new value even if loading
                // fails.
                if (audio_index > 0) {
                    audio_index--;
                    setplayAudio(audio_index);
                } else {
                    audio_index = audioArrayList.size() - 1;
                    setplayAudio(audio_index);
                }
            }
        });
    }

    public void setnextAudio() {

        nextImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From the last entry the cursor wraps to 0; otherwise it steps forward by one.
                if (audio_index < (audioArrayList.size() - 1)) {
                    audio_index++;
                    setplayAudio(audio_index);
                } else {
                    audio_index = 0;
                    setplayAudio(audio_index);
                }
            }
        });
    }

    public void setPause() {

        pauseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles on the player's own playing state and keeps the icon in step: the play
                // icon while paused, the pause icon while playing.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    pauseImageView.setImageResource(R.drawable.ic_play_circle_outline_white);
                } else {
                    mediaPlayer.start();
                    pauseImageView.setImageResource(R.drawable.ic_pause_circle_outline_white);
                }
            }
        });
    }

    /**
     * Formats milliseconds as mm:ss, or as hh:mm:ss from one hour on. For 185000: hrs 0, mns 3,
     * scs 5, giving 03:05. For 3725000: hrs 1, mns 62 mod 60 = 2, scs 5, giving 01:02:05.
     */
    public String timerConversion(long value) {
        String audioTime = "";
        int dur = (int) value;
        int hrs = (dur / 3600000);
        int mns = (dur / 60000) % 60;
        int scs = dur % 60000 / 1000;
        if (hrs > 0) {
            audioTime = String.format("%02d:%02d:%02d", hrs, mns, scs);
        } else {
            audioTime = String.format("%02d:%02d", mns, scs);
        }
        return audioTime;
    }

    /**
     * Binds the list built by getdata to the RecyclerView. A tap passes the adapter position
     * straight to setplayAudio, so positions must match audioArrayList indexes.
     */
    public void getAudioFiles() {
        hanumanSongsAdater = new HanumanSongsAdater(HanumanSongsActivity.this, getdata());
        recyclerView.setAdapter(hanumanSongsAdater);
        hanumanSongsAdater.setOnItemClickListener(new HanumanSongsAdater.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                setplayAudio(position);
            }
        });
    }

    /**
     * Each entry pairs a title from string resources with a stream address, and this order is both
     * the play order and the list order. The method assigns the field as well as returning it.
     */
    private ArrayList<SongsResponse> getdata() {
        audioArrayList = new ArrayList<SongsResponse>();
        audioArrayList.add(new SongsResponse(getString(R.string.anjaneya_songs), "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET.appspot.com/o/Audio%2FSri%20Anjaneya%20Ashtottara%20Shatanamavali%20Telugu.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        audioArrayList.add(new SongsResponse(getString(R.string.hanuman_chalisa), "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET.appspot.com/o/Audio%2FHanuman%20Chalisa.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        audioArrayList.add(new SongsResponse(getString(R.string.hanuma_harathi), "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET.appspot.com/o/Audio%2FHanuman%20Harathi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        audioArrayList.add(new SongsResponse(getString(R.string.hanuman_suprabhatham), "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET.appspot.com/o/Audio%2FHanuman%20Suprabhatham.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        audioArrayList.add(new SongsResponse(getString(R.string.hanuman_amrutha_varshini), "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET.appspot.com/o/Audio%2FHanuman%20Amrutha%20Varshini.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN"));

        return audioArrayList;
    }

    /**
     * Initializes the ads SDK and requests a banner. loadAd is asynchronous, so the isLoading
     * check right after it decides whether a short toast appears. The listener is attached after
     * the request, and all its callbacks are empty.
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
            Toast.makeText(HanumanSongsActivity.this, "Ads not loaded yet", Toast.LENGTH_SHORT).show();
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
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the player's resources. The progress loop still posted to the handler
        // then hits IllegalStateException and stops.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Back does not simply close this screen. It starts MainActivity, clearing any screens above
     * it, and finishes this one.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(HanumanSongsActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
