/*
 * Binds a list of GeneralViewsItem records to RecyclerView rows, each showing a title, a subtitle
 * and a remote image. onCreateViewHolder inflates a row and routes a tap on the whole row to the
 * supplied RelatedItemClickListener with the row's current adapter position. onBindViewHolder then
 * colours, styles and fills that row from the item at the given position. Colours come from the
 * shared AppService.listbackground and listtitle strings, which LanguagesActivity sets from the
 * theme table; Color.parseColor throws on text it cannot parse, so they must hold valid colours
 * before the first bind.
 */
package gr.fenreno.megalonisos.GeneralViews;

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

public class RelatedAdapter extends RecyclerView.Adapter<RelatedAdapter.ViewHolder> {

    private String TAG = "App";

    /**
     * The list is kept by reference, not copied, and getItemCount reads its size on each call, so
     * changes made to it elsewhere show only after the adapter is notified.
     */
    private ArrayList<GeneralViewsItem> items;
    RelatedItemClickListener listener;

    public RelatedAdapter(ArrayList<GeneralViewsItem> items, RelatedItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private String TAG;

        private LinearLayout headerLt;
        private TextView titleView;
        private TextView subtitleView;
        private ImageView imageView;

        private ImageLoader imageLoader;
        private DisplayImageOptions options;

        /**
         * Looks up the four row views once per holder so each bind only sets values on them.
         */
        public ViewHolder(View view) {
            super(view);

            headerLt = view.findViewById(R.id.headerLt);
            titleView = view.findViewById(R.id.titleView);
            subtitleView = view.findViewById(R.id.subtitleView);
            imageView = view.findViewById(R.id.imageView);

            //Imageloader initialize
            imageLoader = ImageLoader.getInstance();
            // init is called on the shared ImageLoader singleton every time a holder is created,
            // not once per adapter.
            imageLoader.init(ImageLoaderConfiguration.createDefault(App.getContext()));
            // The no_news drawable covers loading, an empty address and a failed load; with both
            // caches off, each bind downloads the image again, and resetViewBeforeLoading clears
            // the picture a recycled row still shows.
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.no_news)
                    .showImageForEmptyUri(R.drawable.no_news)
                    .showImageOnFail(R.drawable.no_news)
                    .resetViewBeforeLoading(true)
                    .cacheInMemory(false)
                    .cacheOnDisk(false)
                    .considerExifParams(true)
                    .build();
        }

        /**
         * Row taps arrive through the listener set on the item view in onCreateViewHolder, not
         * through this method.
         */
        @Override
        public void onClick(View view) {

        }
    }

    @Override
    public RelatedAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed with attachToRoot false so the row gets the parent's layout params
        // while RecyclerView does the attaching itself.
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.related_row, viewGroup, false);
        final RelatedAdapter.ViewHolder mViewHolder = new RelatedAdapter.ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it follows moves since binding; during a
                // layout change it can be RecyclerView.NO_POSITION (-1), and the listener receives
                // that value unchanged.
                listener.onItemClick(view,mViewHolder.getAdapterPosition());
            }
        });
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(RelatedAdapter.ViewHolder viewHolder, int position) {
        // position comes from RecyclerView and stays below getItemCount, so items.get does not go
        // out of range while the list is unchanged.
        GeneralViewsItem item = items.get(position);

        viewHolder.headerLt.setBackgroundColor(Color.parseColor(AppService.listbackground));
        viewHolder.titleView.setTextColor(Color.parseColor(AppService.listtitle));
        viewHolder.subtitleView.setTextColor(Color.parseColor(AppService.listtitle));

        viewHolder.titleView.setTypeface(App.font_bold);
        viewHolder.subtitleView.setTypeface(App.font_light);

        // setTextSize with a bare number uses scaled pixels, so these sizes follow the user's
        // font-size setting.
        viewHolder.titleView.setTextSize(18);
        viewHolder.subtitleView.setTextSize(16);

        viewHolder.titleView.setText(item.getTitle());
        viewHolder.subtitleView.setText(item.getShortDescription());

        // The address is the domain string plus the item's image path; for a domain D and image
        // "/a.jpg" the loader fetches D + "/a.jpg".
        viewHolder.imageLoader.displayImage(AppService.getAppDomain() + item.getImage(), viewHolder.imageView, viewHolder.options);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
