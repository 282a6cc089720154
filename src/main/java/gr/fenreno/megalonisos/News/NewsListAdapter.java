/*
 * Turns a list of news category maps into rows of the given layout, with one view holder per
 * inflated row. A row is themed, and gets the background image, only when it is first inflated.
 * Recycled rows keep that look and only get the new "name" text. Images load through the shared
 * Universal Image Loader with one placeholder for the loading, empty and failed cases, and are
 * cached in memory and on disk.
 */
package gr.fenreno.megalonisos.News;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import gr.fenreno.megalonisos.App;
import gr.fenreno.megalonisos.AppService;
import gr.fenreno.megalonisos.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows each news category's "name" in a themed row, over the background image when there is one.
 */
public class NewsListAdapter extends ArrayAdapter<HashMap<String, String>> {
    private Context context;
    private int layoutResourceId;
    private ArrayList<HashMap<String, String>> data;
    /**
     * A relative path appended to AppService.getAppDomain(); null or empty means no image is
     * requested.
     */
    private String background;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public NewsListAdapter(Context context, int layoutResourceId, ArrayList<HashMap<String, String>> data, String background) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.background = background;

        imageLoader = ImageLoader.getInstance();
        // ImageLoader is a process-wide singleton; init gives it default settings tied to the
        // application context.
        imageLoader.init(ImageLoaderConfiguration.createDefault(App.getContext()));
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.no_news)
                .showImageForEmptyUri(R.drawable.no_news)
                .showImageOnFail(R.drawable.no_news)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        // Only new rows are inflated and themed; a recycled convertView already carries its holder
        // in its tag.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(layoutResourceId, null);

            holder = new ViewHolder();
            holder.title = row.findViewById(R.id.title);
            holder.bg = row.findViewById(R.id.bg);
            holder.title.setTypeface(App.font_bold);

            // parseColor throws on null or malformed input, so AppService.listbackground and
            // listtitle must be set before the first row is built.
            row.setBackgroundColor(Color.parseColor(AppService.listbackground));
            holder.title.setTextColor(Color.parseColor(AppService.listtitle));

            if (background != null && background.length() > 0) {
                // Every row requests the same image, because background belongs to the adapter,
                // not to the item.
                imageLoader.displayImage(AppService.getAppDomain() + background, holder.bg, options);
            }

            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        // Rows show only the "name" key; if it is absent, the text is set to null and shows as
        // empty.
        HashMap<String, String> item = data.get(position);
        holder.title.setText(item.get("name"));

        return row;
    }

    static class ViewHolder {
        TextView title;
        ImageView bg;
    }
}
