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
import com.renrolor.adapter.SriLakshmiNarasimhaSongsAdater;
import com.renrolor.modelclass.SongsResponse;

import java.util.ArrayList;

/**
 * Songs screen of Sri Lakshmi Narasimha, run through SriLakshmiNarasimhaSongsAdater.
 * The player, list, buttons, seek bar, ads, back and up stay in HanumanSongsActivity.
 */
public class SriLakshmiNarasimhaSongsActivity extends HanumanSongsActivity {
    SriLakshmiNarasimhaSongsAdater sriLakshmiNarasimhaSongsAdater;

    /**
     * The title is set after the inherited setup, so the toolbar holds this category's name once
     * the method returns.
     */
    @Override
    public void setAudio() {
        super.setAudio();
        ((Toolbar) findViewById(R.id.toolbarLty)).setTitle(getString(R.string.lakshmi));
    }

    @Override
    public void getAudioFiles() {
        // getdata runs as a constructor argument, so audioArrayList already holds the new list
        // when the adapter receives it.
        sriLakshmiNarasimhaSongsAdater = new SriLakshmiNarasimhaSongsAdater(SriLakshmiNarasimhaSongsActivity.this, getdata());
        ((RecyclerView) findViewById(R.id.recycler_view)).setAdapter(sriLakshmiNarasimhaSongsAdater);
        sriLakshmiNarasimhaSongsAdater.setOnItemClickListener(new SriLakshmiNarasimhaSongsAdater.OnItemClickListener() {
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
        audioArrayList.add(new SongsResponse(getString(R.string.lakshmi_narasimha_songs), "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET.appspot.com/o/Audio%2FSri%20Lakshmi%20Narasimha%20Ashtottara%20Shatanamavali%20Telugu.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        audioArrayList.add(new SongsResponse(getString(R.string.narasimha_kavacham), "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET.appspot.com/o/Audio%2FNarasimha%20Kavacham.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        audioArrayList.add(new SongsResponse(getString(R.string.narasimha_harathi), "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET.appspot.com/o/Audio%2FNarasimha%20Harathi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN"));

        // The returned reference is the field itself, so the adapter and audioArrayList point at
        // one list object.
        return audioArrayList;
    }
}
