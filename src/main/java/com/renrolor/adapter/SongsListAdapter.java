/*
 * Lists entries built from pairs of a drawable resource id and a label, each shown as an image
 * beside text. Tapping a row's main layout calls a registered listener with the tag "mainScreen"
 * and the row position, so the owning screen decides what to open. The listener is read only when
 * a tap happens, but it must be set before the first tap.
 */
package com.renrolor.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrolor.R;

import java.util.ArrayList;

public class SongsListAdapter extends RecyclerView.Adapter {
    Context mContext;
    /**
     * first goes to setImageResource, so it must be a drawable resource id; second is the label
     * text.
     */
    ArrayList<Pair<Integer,String>> songsPairList;
    OnChangedListener onChangedListener;

    /**
     * The list is kept by reference, so the adapter must be notified after the list changes.
     */
    public SongsListAdapter(Context mContext, ArrayList<Pair<Integer, String>> songsPairList) {
        this.mContext = mContext;
        this.songsPairList = songsPairList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adater_god_list, null);
        return new TextViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextViewHolder textViewHolder = (TextViewHolder) holder;
        // Data is read at the holder's adapter position, not at the position argument.
        textViewHolder.imageView.setImageResource(this.songsPairList.get(holder.getAdapterPosition()).first);
        textViewHolder.textView.setText(this.songsPairList.get(holder.getAdapterPosition()).second);

        // A new listener is attached on each bind and replaces the one left on a recycled row, so
        // a tap reports the position this row was last bound to.
        textViewHolder.mainLty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position given to this bind call, not the holder's live position.
                onChangedListener.setClickListener("mainScreen",position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.songsPairList.size();
    }

    /**
     * Static, so holders hold no adapter reference; clicks are wired in onBindViewHolder instead.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;
        RelativeLayout mainLty;
        public TextViewHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.textView);
            this.imageView = itemView.findViewById(R.id.imageView);
            this.mainLty = itemView.findViewById(R.id.mainLty);
        }
    }



    public interface OnChangedListener {
        /**
         * value tags where the click came from; this adapter only ever sends "mainScreen".
         */
        void setClickListener(String value, int pos);
    }

    public void setOnChangedListener(OnChangedListener onChangedListener) {
        this.onChangedListener = onChangedListener;
    }

}
