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
import com.renrolor.adapter.GovindaSongsAdater;
import com.renrolor.modelclass.SongsResponse;

import java.util.ArrayList;

/**
 * Songs screen of Govinda, run through GovindaSongsAdater.
 * The player, list, buttons, seek bar, ads, back and up stay in HanumanSongsActivity.
 */
public class GovindaSongsActivity extends HanumanSongsActivity {
    GovindaSongsAdater govindaSongsAdater;

    /**
     * The title is set after the inherited setup, so the toolbar holds this category's name once
     * the method returns.
     */
    @Override
    public void setAudio() {
        super.setAudio();
        ((Toolbar) findViewById(R.id.toolbarLty)).setTitle(getString(R.string.govinda));
    }

    @Override
    public void getAudioFiles() {
        // getdata runs as a constructor argument, so audioArrayList already holds the new list
        // when the adapter receives it.
        govindaSongsAdater = new GovindaSongsAdater(GovindaSongsActivity.this, getdata());
        ((RecyclerView) findViewById(R.id.recycler_view)).setAdapter(govindaSongsAdater);
        govindaSongsAdater.setOnItemClickListener(new GovindaSongsAdater.OnItemClickListener() {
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
        audioArrayList.add(new SongsResponse(getString(R.string.govinda_songs), "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET.appspot.com/o/Audio%2FSri%20Venkateswara%20Ashtottara%20Shatanamavali%20Telugu.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        audioArrayList.add(new SongsResponse(getString(R.string.venkateswara_suprabhatham), "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET.appspot.com/o/Audio%2FVenkateswara%20Suprabhatham.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        audioArrayList.add(new SongsResponse(getString(R.string.govinda_namalu), "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET.appspot.com/o/Audio%2FGovinda%20Namalu.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN"));

        return audioArrayList;
    }
}
