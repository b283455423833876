/*
 * Binds the category array to grid cells: each cell shows a category name and an icon that Picasso
 * loads from the server's base path plus the item's icon field, using the logo as placeholder. A
 * click goes from the row view through its ViewHolder to OnItemClickListener with the adapter
 * position. The adapter keeps the caller's array reference, and getItemCount follows its length.
 */
package brirelix.successoftinfotech.lorsator;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class RecycleViewAdapter extends RecyclerView.Adapter<RecycleViewAdapter.ViewHolder> {
    webservice_category.CategoryDatum[] values;
    Context context1;
    private OnItemClickListener mListener1;


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView cat;
        public ImageView icon;

        /**
         * The listener is captured when the holder is built, so a later setOnItemClickListener
         * affects only holders created after it.
         */
        public ViewHolder(View view,final OnItemClickListener listener1) {
            super(view);
            cat = (TextView) view.findViewById(R.id.cat_name);
            icon = (ImageView) view.findViewById(R.id.icon);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener1 != null) {
                        // Reads the position at click time, so recycled rows report their current
                        // item; clicks are ignored while the holder has no valid position, as
                        // after its item was removed.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener1.onItemClick(position);
                        }
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener1) {
        mListener1 = listener1;
    }


    public RecycleViewAdapter(Context c, webservice_category.CategoryDatum[] categories) {
        values = categories;
        context1 = c;

    }

    @Override
    public RecycleViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =
                LayoutInflater.from(context1)
                        .inflate(R.layout.data_row, parent, false);
        return new RecycleViewAdapter.ViewHolder(v,mListener1);
    }

    @Override
    public void onBindViewHolder(RecycleViewAdapter.ViewHolder holder, int position) {


        holder.cat.setText(values[position].name);
        // icon holds a path relative to the server's base folder, so a value such as "img/a.png"
        // is simply appended to it.
        String imageurl = "http://mehndi-api.example/mehndi/" + values[position].icon;
        Picasso.with(context1).load(imageurl).placeholder(R.drawable.logo).into(holder.icon);

    }

    @Override
    public int getItemCount() {
        // Assumes values is non-null; Home always passes a filled array.
        return values.length;
    }
}
