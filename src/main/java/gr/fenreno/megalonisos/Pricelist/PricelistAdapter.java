/*
 * Binds price-list entries into pricelist_row views for a RecyclerView. Each entry is a map whose
 * "title", "subtitle", "price" and "image" values fill one row. Colours come from AppService
 * strings, parsed on every bind, and typefaces come from App. ViewHolder looks up the row's views
 * once and prepares the shared image loader and its display options, which onBindViewHolder then
 * reuses for each position. Rows carry no click handling.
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

public class PricelistAdapter extends RecyclerView.Adapter<PricelistAdapter.ViewHolder> {

    private String TAG = "App";

    /**
     * Held by reference. Rows read it by position, and getItemCount reports its size.
     */
    private ArrayList<HashMap<String, String>> items;

    public PricelistAdapter(ArrayList<HashMap<String, String>> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pricelist_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HashMap<String, String> item = items.get(position);

        // Color.parseColor throws IllegalArgumentException unless the string is a colour it
        // understands, such as "#RRGGBB". AppService.listbackground and listtitle must therefore
        // hold valid colours before any row binds.
        holder.headerLt.setBackgroundColor(Color.parseColor(AppService.listbackground));

        holder.titleView.setTextColor(Color.parseColor(AppService.listtitle));
        holder.subtitleView.setTextColor(Color.parseColor(AppService.listtitle));
        holder.priceView.setTextColor(Color.parseColor(AppService.listtitle));

        holder.titleView.setTypeface(App.font_bold);
        holder.subtitleView.setTypeface(App.font_light);
        holder.priceView.setTypeface(App.font_light);

        // The float overload of setTextSize takes scaled pixels (sp). Titles therefore follow the
        // user's font-size setting.
        holder.titleView.setTextSize(18.0f);
        holder.subtitleView.setTextSize(16.0f);
        holder.priceView.setTextSize(16.0f);

        holder.titleView.setText(item.get("title"));
        holder.subtitleView.setText(item.get("subtitle"));
        holder.priceView.setText(item.get("price"));

        // The image loads asynchronously into the recycled ImageView. A missing or empty "image"
        // value shows the no_news drawable, as set in the options.
        holder.imageLoader.displayImage(item.get("image"), holder.imageView, holder.options);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageLoader imageLoader;
        private DisplayImageOptions options;

        private TextView titleView;
        private TextView subtitleView;
        private TextView priceView;
        private ImageView imageView;
        private LinearLayout headerLt;

        public ViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.titleView);
            subtitleView = itemView.findViewById(R.id.subtitleView);
            priceView = itemView.findViewById(R.id.priceView);

            headerLt = itemView.findViewById(R.id.headerLt);

            imageView = itemView.findViewById(R.id.imageView);

            // Every holder uses the same loader singleton, and init is called each time a holder
            // is created.
            imageLoader = ImageLoader.getInstance();
            imageLoader.init(ImageLoaderConfiguration.createDefault(App.getContext()));
            // The no_news drawable covers three cases: while loading, for an empty URI and on
            // failure. resetViewBeforeLoading clears any picture left from a previous binding of
            // the recycled view. Images are cached in memory and on disk, and EXIF orientation is
            // applied.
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
    }
}
