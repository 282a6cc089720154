/*
 * Binds price-list categories into pricelist_list_row views for a RecyclerView. Each row shows the
 * map's "name" and "image", styled with AppService colours and App's bold typeface. Taps go to the
 * PricelistItemClickListener given at construction, along with the row's current adapter position.
 * ViewHolder looks up the views and prepares image loading the same way PricelistAdapter does.
 */
package gr.fenreno.megalonisos.Pricelist;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import gr.fenreno.megalonisos.App;
import gr.fenreno.megalonisos.AppService;
import gr.fenreno.megalonisos.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PricelistListAdapter extends RecyclerView.Adapter<PricelistListAdapter.ViewHolder> {

    private String TAG = "App";

    private ArrayList<HashMap<String, String>> items;
    /**
     * Called on every row tap with no null check, so it must be non-null.
     */
    PricelistItemClickListener listener;

    public PricelistListAdapter(ArrayList<HashMap<String, String>> items, PricelistItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pricelist_list_row, parent, false);
        final ViewHolder mViewHolder = new ViewHolder(view);
        // This runs after the ViewHolder constructor has made the holder itself the click
        // listener. Because a view holds only one click listener, this one replaces it, and taps
        // reach the listener field instead of ViewHolder.onClick.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not when the holder is created, because a
                // holder is rebound to different positions. It can be RecyclerView.NO_POSITION
                // (-1) while the adapter is updating.
                listener.onItemClick(v, mViewHolder.getAdapterPosition());
            }
        });
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HashMap<String, String> item = items.get(position);

        holder.headerLt.setBackgroundColor(Color.parseColor(AppService.listbackground));
        holder.titleView.setTextColor(Color.parseColor(AppService.listtitle));
        holder.titleView.setTypeface(App.font_bold);
        holder.titleView.setText(item.get("name"));

        holder.imageLoader.displayImage(item.get("image"), holder.imageView, holder.options);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private String TAG;

        private ImageLoader imageLoader;
        private DisplayImageOptions options;

        private TextView titleView;
        private ImageView imageView;
        private LinearLayout headerLt;

        public ViewHolder(View itemView) {
            super(itemView);

            // Set first and then replaced in onCreateViewHolder, so ViewHolder.onClick does not
            // receive row taps.
            itemView.setOnClickListener(this);

            titleView = itemView.findViewById(R.id.titleView);

            headerLt = itemView.findViewById(R.id.headerLt);

            imageView = itemView.findViewById(R.id.imageView);

            imageLoader = ImageLoader.getInstance();
            imageLoader.init(ImageLoaderConfiguration.createDefault(App.getContext()));
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.no_news)
                    .showImageForEmptyUri(R.drawable.no_news)
                    .showImageOnFail(R.drawable.no_news)
                    .resetViewBeforeLoading(true)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .build();
        }

        /**
         * Has an empty body, and row taps are handled by the listener set in onCreateViewHolder
         * instead.
         */
        @Override
        public void onClick(View view) {
        }
    }
}
