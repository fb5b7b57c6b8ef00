/*
 * Fills a songs screen whose player comes from its parent class. setAudio runs the inherited setup
 * and then titles the toolbar. getAudioFiles builds a three-song list, shows it through its own
 * adapter and plays the index of the tapped row. The list reaches the parent through the inherited
 * audioArrayList field.
 */
package com.renrolor.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.renrolor.R;
import com.renrolor.adapter.DurgaDeviSongsAdater;
import com.renrolor.modelclass.SongsResponse;

import java.util.ArrayList;

/**
 * Songs screen of Durga Devi, run through DurgaDeviSongsAdater.
 * The player, list, buttons, seek bar, ads, back and up stay in HanumanSongsActivity.
 */
public class DurgaDeviSongsActivity extends HanumanSongsActivity {
    DurgaDeviSongsAdater durgaDeviSongsAdater;

    /**
     * The title is set after the inherited setup, so the toolbar holds this category's name once
     * the method returns.
     */
    @Override
    public void setAudio() {
        super.setAudio();
        ((Toolbar) findViewById(R.id.toolbarLty)).setTitle(getString(R.string.durga_devi));
    }

    @Override
    public void getAudioFiles() {
        // getdata runs as a constructor argument, so audioArrayList already holds the new list
        // when the adapter receives it.
        durgaDeviSongsAdater = new DurgaDeviSongsAdater(DurgaDeviSongsActivity.this, getdata());
        ((RecyclerView) findViewById(R.id.recycler_view)).setAdapter(durgaDeviSongsAdater);
        durgaDeviSongsAdater.setOnItemClickListener(new DurgaDeviSongsAdater.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The list position is the playback index, as the adapter shows the same list.
                setplayAudio(position);
            }
        });
    }

    /**
     * Replaces audioArrayList instead of adding to it, so each call leaves exactly three entries.
     * The titles come from string resources and follow the device locale.
     */
    private ArrayList<SongsResponse> getdata() {
        audioArrayList = new ArrayList<SongsResponse>();
        audioArrayList.add(new SongsResponse(getString(R.string.durga_devi_songs), "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET.appspot.com/o/Audio%2FSri%20Durga%20Ashtottara%20Shatanamavali%20Telugu.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        audioArrayList.add(new SongsResponse(getString(R.string.durga_ashtakam), "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET.appspot.com/o/Audio%2FDurga%20Ashtakam.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        audioArrayList.add(new SongsResponse(getString(R.string.durga_harathi), "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET.appspot.com/o/Audio%2FDurga%20Harathi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN"));

        return audioArrayList;
    }
}
