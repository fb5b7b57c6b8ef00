/*
 * Plays a fixed list of six streamed audio tracks on one screen, with a track list, a seek bar,
 * time labels, previous, next and play/pause buttons, and a banner ad. setAudio wires the views,
 * builds the list through getAudioFiles and getdata, registers the player listeners and starts the
 * first track. Every track change goes through setplayAudio, which resets the single shared
 * MediaPlayer and prepares the new stream asynchronously. The field audio_index is shared by the
 * completion listener, the button handlers and setplayAudio, and wraps around at both ends of the
 * list. Once a stream is prepared, setAudioProgress sets the seek bar range and refreshes the
 * labels every second, and onDestroy releases the player.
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
import com.renrolor.adapter.SivaSongsAdater;
import com.renrolor.modelclass.SongsResponse;

import java.util.ArrayList;

public class SivaSongsActivity extends BaseActivity {
    /**
     * Position in audioArrayList of the current track; the completion listener and the previous
     * and next buttons read and change it.
     */
    int audio_index = 0;
    /**
     * Both hold milliseconds as read from the MediaPlayer, so the seek bar's progress and maximum
     * are in milliseconds too.
     */
    double current_pos, total_duration;
    private TextView currentTextView, totalTextView, audio_nameTextView;
    private ImageView previousImageView, nextImageView, pauseImageView;

    MediaPlayer mediaPlayer;
    private SeekBar seekBar;
    ArrayList<SongsResponse> audioArrayList;
    private AdView mAdView;
    private RecyclerView recyclerView;
    SivaSongsAdater sivaSongsAdater;
    private Toolbar toolbarLty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_songs);
        // setAudio runs after setContentView because every findViewById call in it needs the
        // inflated layout.
        setAudio();
        initAds();

    }

    public void setAudio() {
        toolbarLty = findViewById(R.id.toolbarLty);
        setSupportActionBar(toolbarLty);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarLty.setTitle(getString(R.string.siva));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Going up starts MainActivity with CLEAR_TOP, which clears any activities above an
        // existing MainActivity in the task, then finishes this screen.
        toolbarLty.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SivaSongsActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();

            }
        });
        recyclerView = findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        currentTextView = findViewById(R.id.currentTextView);
        totalTextView = findViewById(R.id.totalTextView);
        audio_nameTextView = findViewById(R.id.audio_nameTextView);

        previousImageView = findViewById(R.id.previousImageView);
        nextImageView = findViewById(R.id.nextImageView);
        pauseImageView = findViewById(R.id.pauseImageView);
        seekBar = findViewById(R.id.seekBar);
        // getAudioFiles replaces this list with the one built in getdata, so this empty list is
        // never filled.
        audioArrayList = new ArrayList<>();
        mediaPlayer = new MediaPlayer();

        // This must run before the isEmpty check below, because getdata is what fills
        // audioArrayList.
        getAudioFiles();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek bar's maximum is the track duration in milliseconds, so its progress
                // can go straight to seekTo. It only seeks when the drag ends, not on each
                // progress change.
                current_pos = seekBar.getProgress();
                mediaPlayer.seekTo((int) current_pos);
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When a track ends, playback moves to the next one, and after the last track it
                // wraps to index 0. With six tracks, the end of index 5 restarts index 0.
                audio_index = audio_index + 1;
                if (audio_index < audioArrayList.size()) {
                    setplayAudio(audio_index);
                } else {
                    audio_index = 0;
                    setplayAudio(audio_index);
                }
            }
        });
        // The stream is prepared off the UI thread. Once it is ready, playback starts and the
        // time labels and seek bar are set from the prepared player.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                setAudioProgress();
            }
        });
        // A stream that fails to load or play shows a message and the play icon. Returning true
        // keeps the completion listener from moving on to the next track.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                pauseImageView.setImageResource(R.drawable.ic_play_circle_outline_white);
                showToastLong(getString(R.string.stream_failed));
                return true;
            }
        });

        // With no network the first track is not loaded and a message shows, but the buttons are
        // still wired so a later tap can start a stream.
        if (!audioArrayList.isEmpty()) {
            if (isOnline()) {
                setplayAudio(audio_index);
            }else {
                showToastLong(getString(R.string.no_internet));
            }
            setprevAudio();
            setnextAudio();
            setPause();
        }

    }

    public void setplayAudio(int audio_index) {
        try {
            // reset() returns the player to its idle state whatever it held before, since
            // setDataSource is only allowed from that state.
            mediaPlayer.reset();
            // The stream URL is taken from the list entry at audio_index. prepareAsync() returns
            // at once, and the prepared listener starts playback when the stream is ready.
            mediaPlayer.setDataSource(this, Uri.parse(audioArrayList.get(audio_index).getStreamUrl()));
            mediaPlayer.prepareAsync();
            // The pause icon shows before the stream is ready, and the error listener switches it
            // back to play if loading fails.
            pauseImageView.setImageResource(R.drawable.ic_pause_circle_outline_white);
            String audioName = audioArrayList.get(audio_index).getTitle();

            audio_nameTextView.setText(audioName);
            Toast.makeText(SivaSongsActivity.this, audioArrayList.get(audio_index).getTitle() + "", Toast.LENGTH_SHORT).show();
            // The field is set only after prepareAsync() returns. If setting the source fails, the
            // exception skips this line and the field keeps its earlier value.
            this.audio_index = audio_index;

        } catch (Exception e) {
            e.printStackTrace();
            pauseImageView.setImageResource(R.drawable.ic_play_circle_outline_white);
            showToastLong(getString(R.string.stream_failed));
        }
    }

    /**
     * Called from the prepared listener, so getDuration returns the new track's length.
     */
    public void setAudioProgress() {

        current_pos = mediaPlayer.getCurrentPosition();
        total_duration = mediaPlayer.getDuration();
        totalTextView.setText(timerConversion((long) total_duration));
        currentTextView.setText(timerConversion((long) current_pos));
        seekBar.setMax((int) total_duration);
        // Each call starts its own one-second loop on this thread's handler.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The loop stops only when getCurrentPosition throws IllegalStateException,
                // because the catch skips the repost.
                try {
                    current_pos = mediaPlayer.getCurrentPosition();
                    currentTextView.setText(timerConversion((long) current_pos));
                    seekBar.setProgress((int) current_pos);
                    handler.postDelayed(this, 1000);
                } catch (IllegalStateException ed) {
                    ed.printStackTrace();
                }
            }
        }, 1000);
    }

    public void setprevAudio() {
        previousImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous wraps from the first track to the last: with six tracks, index 0 goes
                // to index 5.
                if (audio_index > 0) {
                    audio_index = audio_index - 1;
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
            public void onClick(View v) {
                // Next wraps from the last track to the first: with six tracks, index 5 goes to
                // index 0.
                if (audio_index < audioArrayList.size() - 1) {
                    audio_index = audio_index + 1;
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
            public void onClick(View v) {
                // The button toggles on the player's own state, so the icon always shows the
                // action a tap will take.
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
     * Formats milliseconds as mm:ss, or as hh:mm:ss once the value reaches one hour.
     */
    public String timerConversion(long value) {
        String audioTimeString;

        int dur = (int) value;
        // Example: 3725000 ms gives hrs 1, mns 62 % 60 = 2 and scs 5000 / 1000 = 5, so "01:02:05".
        // For 185000 ms, hrs is 0, so the result is "03:05".
        int hrs = (dur / 3600000);
        int mns = (dur / 60000) % 60;
        int scs = dur % 60000 / 1000;

        if (hrs > 0) {
            audioTimeString = String.format("%02d:%02d:%02d", hrs, mns, scs);
        } else {
            audioTimeString = String.format("%02d:%02d", mns, scs);
        }
        return audioTimeString;

    }

    public void getAudioFiles() {
        // The adapter gets the same list object that getdata stores in audioArrayList, so list
        // positions match the indexes setplayAudio uses.
        sivaSongsAdater = new SivaSongsAdater(SivaSongsActivity.this, getdata());
        recyclerView.setAdapter(sivaSongsAdater);

        //Set click on item
        sivaSongsAdater.setOnItemClickListener(new SivaSongsAdater.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A tapped row plays the track at that position, and setplayAudio records the
                // position in the field only if setting the source succeeds.
                setplayAudio(position);
            }
        });
    }

    private ArrayList<SongsResponse> getdata() {

        // Titles come from string resources, each paired with the stream URL that setplayAudio
        // passes to the player.
        audioArrayList = new ArrayList<>();
        audioArrayList.add(new SongsResponse(getString(R.string.siva_songs), "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Audio%2FSiva%20Ashtothara%20Satha%20Namavali%20Telugu.mp3?alt=media&token=YOUR_TOKEN"));
        audioArrayList.add(new SongsResponse(getString(R.string.lingastakam), "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Audio%2FBrahmamuraari.mp3?alt=media&token=YOUR_TOKEN"));
        audioArrayList.add(new SongsResponse(getString(R.string.om_mahapraana_deepam), "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Audio%2FOm%20Mahapraana%20Deepam.mp3?alt=media&token=YOUR_TOKEN"));
        audioArrayList.add(new SongsResponse(getString(R.string.shiva_manasa_pooja), "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Audio%2Fshivamanasapooja.mp3?alt=media&token=YOUR_TOKEN"));
        audioArrayList.add(new SongsResponse(getString(R.string.viswanadhashtakam), "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Audio%2FViswanadhashtakam.mp3?alt=media&token=YOUR_TOKEN"));
        audioArrayList.add(new SongsResponse(getString(R.string.sivathandava_sthothram), "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Audio%2FSivathandava%20Sthothram.mp3?alt=media&token=YOUR_TOKEN"));
        return audioArrayList;
    }

    private void initAds() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd returns before the ad has loaded, so isLoading is checked right after it is
        // called.
        mAdView.loadAd(adRequest);

        if (mAdView.isLoading()) {
            mAdView.isShown();
        } else {
            // This toast shows whenever isLoading reports false just after the request.
            Toast.makeText(SivaSongsActivity.this, "Ads not loaded yet", Toast.LENGTH_SHORT).show();
        }
        // Every callback here is empty, so ad events cause no action on this screen.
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

        // Releasing frees the player's native resources. After this, getCurrentPosition throws
        // IllegalStateException, which ends the progress loop.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the toolbar's up button: it returns to MainActivity with the same
        // flags and finishes this screen.
        Intent intent = new Intent(SivaSongsActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();

    }

}
