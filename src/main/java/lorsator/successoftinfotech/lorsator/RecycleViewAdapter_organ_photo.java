/*
 * Binds an array of organ records to a RecyclerView of card_row cards, each showing a picture and
 * a caption. Picasso loads the picture from the mehndi image host using the record's organpic, and
 * organname is the caption. The layout manager calls onCreateViewHolder to inflate a card and wrap
 * it in a ViewHolder that keeps the click listener, then calls onBindViewHolder to fill it for a
 * position. A tap reaches the listener as the card's current adapter position, which the caller
 * uses to index the same array.
 */
package lorsator.successoftinfotech.lorsator;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class RecycleViewAdapter_organ_photo extends RecyclerView.Adapter<RecycleViewAdapter_organ_photo.ViewHolder> {
    /**
     * Read on every bind and by getItemCount, so it must not be null; an empty array simply shows
     * no cards.
     */
    webservice_organ.OrganDatum[] values;
    Context context1;
    /**
     * Passed to each ViewHolder when it is created, so a listener set after holders exist does not
     * reach them; while null, taps do nothing.
     */
    private OnItemClickListener mListener1;
    public void setOnItemClickListener(OnItemClickListener Listener) {
        mListener1 = Listener;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CardView cd;
        public ImageView image;
        public TextView cat;
        /**
         * The click handler captures Listener once, so this holder keeps reporting to that
         * listener for its whole life.
         */
        public ViewHolder(View v,final OnItemClickListener Listener) {
            super(v);
            image = (ImageView) v.findViewById(R.id.text1);
            cat = (TextView) v.findViewById(R.id.pic_cat);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Listener != null) {
                        int position = getAdapterPosition();
                        // getAdapterPosition returns NO_POSITION while the holder's position is
                        // unknown, for example during a pending removal, so the tap is dropped
                        // rather than passing an invalid index.
                        if (position != RecyclerView.NO_POSITION) {
                            Listener.onItemClick(position);
                        }
                    }
                }
            });
        }
    }

    public RecycleViewAdapter_organ_photo(Context context, webservice_organ.OrganDatum[] myDataset) {
        // Keeps a reference to the caller's array, so later changes to its elements show on the
        // next bind.
        values = myDataset;
        context1 = context ;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecycleViewAdapter_organ_photo.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                int viewType) {
        // create a new view
        View v = LayoutInflater.from(context1).inflate(R.layout.card_row, parent, false);
        return new ViewHolder(v,mListener1);
    }
    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecycleViewAdapter_organ_photo.ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        String final_url = "http://mehndi-images.example/mehndi/" + values[position].organpic;
        // For example, organpic "a.jpg" loads the host's mehndi/ path plus "a.jpg"; the logo
        // drawable shows in the card until that download finishes.
        Picasso.with(context1)
                .load(final_url)
                .placeholder(R.drawable.logo) // optional
                .into(holder.image);
        holder.cat.setText(values[position].organname);
    }
    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Equals the array length, so positions run from 0 to length - 1, the range the binder
        // indexes.
        return values.length;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
