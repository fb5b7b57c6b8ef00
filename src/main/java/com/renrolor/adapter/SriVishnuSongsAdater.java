/*
 * Feeds a song list into a RecyclerView so that each row shows the entry's title beside one fixed
 * image. The adapter owns the list reference and the click listener. Its holder looks up the row's
 * views once when it is built, and the listener receives the position and view of the tapped row.
 */
package com.renrolor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.renrolor.R;
import com.renrolor.modelclass.SongsResponse;

import java.util.ArrayList;

public class SriVishnuSongsAdater extends RecyclerView.Adapter<SriVishnuSongsAdater.viewHolder> {
    Context context;
    ArrayList<SongsResponse> audioArrayList;
    /**
     * This field is null until setOnItemClickListener runs, and the holder's click handler calls
     * it without a check, so it must be set before any row can be tapped.
     */
    public SriVishnuSongsAdater.OnItemClickListener onItemClickListener;

    public SriVishnuSongsAdater(Context context, ArrayList<SongsResponse> audioArrayList) {
        this.context = context;
        this.audioArrayList = audioArrayList;
    }

    @Override
    public SriVishnuSongsAdater.viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_song_row, parent, false);
        return new SriVishnuSongsAdater.viewHolder(view);
    }

    @Override
    public void onBindViewHolder(SriVishnuSongsAdater.viewHolder holder, int position) {
        // position indexes straight into the list, so it stays in range only while the list size
        // matches what getItemCount last reported.
        holder.titleTextView.setText(audioArrayList.get(position).getTitle());
        Picasso.with(context).load(R.drawable.srivishnu_img)
                .placeholder(R.drawable.srivishnu_img).error(R.drawable.srivishnu_img).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return audioArrayList.size();
    }

    public void setOnItemClickListener(SriVishnuSongsAdater.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;
        ImageView imageView;

        public viewHolder(View itemView) {
            super(itemView);
            // The views are looked up once here, so binding does not repeat findViewById each time
            // a row scrolls into view.
            titleTextView = itemView.findViewById(R.id.titleTextView);
            imageView = itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(getAdapterPosition(), view);
                }
            });
        }
    }
}
