/*
 * Shows song titles in a RecyclerView, each row inflated from the shared song row layout with one
 * fixed drawable as its picture. Titles come from the list handed to the constructor. The inner
 * view holder passes each row tap, together with the row position, to a listener the caller
 * registers so the caller can look up the chosen song.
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

public class SriLakshmiNarasimhaSongsAdater extends RecyclerView.Adapter<SriLakshmiNarasimhaSongsAdater.viewHolder> {
    Context context;
    /**
     * Kept by reference; count and titles are read from it live, so the adapter must be notified
     * after the list changes.
     */
    ArrayList<SongsResponse> audioArrayList;
   /**
    * Holders read this at click time, so it may be set after rows exist but must be set before any
    * row is tapped.
    */
   public OnItemClickListener onItemClickListener;

    public SriLakshmiNarasimhaSongsAdater(Context context, ArrayList<SongsResponse> audioArrayList) {
        this.context = context;
        this.audioArrayList = audioArrayList;
    }

    /**
     * attachToRoot is false since RecyclerView adds the row itself; the parent only supplies
     * layout params.
     */
    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(this.context).inflate(R.layout.adapter_song_row, parent, false));
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        holder.titleTextView.setText(this.audioArrayList.get(position).getTitle());
        // The same drawable is the image, placeholder and error image, so each row shows it
        // whatever the load outcome.
        Picasso.with(this.context)
                .load(R.drawable.lakshminarasimar_img)
                .placeholder(R.drawable.lakshminarasimar_img)
                .error(R.drawable.lakshminarasimar_img)
                .into(holder.imageView);
    }

    public int getItemCount() {
        return this.audioArrayList.size();
    }

    /**
     * Not static, so the click handler can reach the adapter's listener field.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;
        ImageView imageView;
        public viewHolder(View itemView) {
            super(itemView);
            this.titleTextView = itemView.findViewById(R.id.titleTextView);
            this.imageView = itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is the row's current index, or RecyclerView.NO_POSITION
                    // (-1) while the row is being removed or not yet laid out.
                    onItemClickListener.onItemClick(getAdapterPosition(),view);
                }
            });
        }
    }
    // Define a method to set the OnItemClickListener
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //OnItemClickListener
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
