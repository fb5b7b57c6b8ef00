/*
 * Shows song titles in a RecyclerView using the shared song row layout, with text only and no
 * picture. Titles come from the list handed to the constructor. The inner view holder forwards
 * each row tap to a listener the caller registers, passing the row position so the caller can find
 * the song.
 */
package com.renrolor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrolor.R;
import com.renrolor.modelclass.SongsResponse;

import java.util.ArrayList;

public class GaneshSongsAdater extends RecyclerView.Adapter<GaneshSongsAdater.viewHolder> {
    Context context;
    /**
     * Kept by reference; size and titles are read from it on demand, so the adapter must be
     * notified after the list changes.
     */
    ArrayList<SongsResponse> audioArrayList;
   /**
    * Read when a row is clicked, so it can be set late but must be set before the first tap.
    */
   public OnItemClickListener onItemClickListener;

    public GaneshSongsAdater(Context context, ArrayList<SongsResponse> audioArrayList) {
        this.context = context;
        this.audioArrayList = audioArrayList;
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent only supplies
     * layout params.
     */
    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(this.context).inflate(R.layout.adapter_song_row, parent, false));
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        // Only the title is bound; any image view in the row layout keeps whatever the layout
        // gives it.
        holder.titleTextView.setText(this.audioArrayList.get(position).getTitle());
    }

    public int getItemCount() {
        return this.audioArrayList.size();
    }

    /**
     * Inner class so the click handler can read the adapter's listener field.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;
        public viewHolder(View itemView) {
            super(itemView);
            this.titleTextView = itemView.findViewById(R.id.titleTextView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the row's current index, or
                    // RecyclerView.NO_POSITION (-1) if the row is being removed.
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
