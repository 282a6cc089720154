/*
 * Shows one RSS feed as a two-line list. Arguments built by newInstance give the feed's link, name
 * and date switch. onCreateView sets the toolbar subtitle to the name, then downloads and parses
 * the feed on a background thread. A Handler brings the parsed rows back to the main thread, which
 * either fills the list or shows the no-items crouton.
 */
package gr.fenreno.megalonisos.News;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.fragment.app.Fragment;

import org.xmlpull.v1.XmlPullParser;

import gr.fenreno.megalonisos.App;
import gr.fenreno.megalonisos.AppService;
import gr.fenreno.megalonisos.MenuActivity;
import gr.fenreno.megalonisos.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the items of the RSS feed at its link, with their dates when enabledatetime is "1".
 */
public class NewsFragment extends Fragment {

    private String TAG = "App";

    private static final String RESPONSELINK = "link";
    private static final String RESPONSENAME = "name";
    private static final String RESPONSEDATETIME = "enabledatetime";
    private static final String RESPONSEFLAG = "flag";

    private String link;
    private String name;
    private String enabledatetime;
    View view;

    public static NewsFragment newInstance(String link, String name, String enabledatetime, boolean flag) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString(RESPONSELINK, link);
        args.putString(RESPONSENAME, name);
        args.putString(RESPONSEDATETIME, enabledatetime);
        args.putBoolean(RESPONSEFLAG, flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            link = getArguments().getString(RESPONSELINK);
            name = getArguments().getString(RESPONSENAME);
            enabledatetime = getArguments().getString(RESPONSEDATETIME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_news_list, container, false);

        MenuActivity.setTitleToolBar(AppService.applicationname, name);

        final ListView listView = view.findViewById(R.id.listView);
        // Tied to the main looper because the list and the crouton may only be changed on the UI
        // thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Network access is not allowed on the main thread, so the download runs on a plain
        // thread; the isAdded check below keeps a late result off a detached screen.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<HashMap<String, String>> items = readFeed();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may have been removed while the feed loaded; if so, the
                        // result is dropped.
                        if (!isAdded()) {
                            return;
                        }
                        // Null means a read or parse failure; it shows the same error crouton as
                        // an empty feed and leaves the list without an adapter.
                        if (items == null || items.size() == 0) {
                            MenuActivity.setCrouton(AppService.noitems, "error");
                            return;
                        }
                        // Each map's "title" goes to text1 and "pubDate" to text2; SimpleAdapter
                        // shows a missing key as blank, which is every date line when dates are
                        // off.
                        listView.setAdapter(new SimpleAdapter(App.getContext(), items, android.R.layout.simple_list_item_2,
                                new String[]{"title", "pubDate"}, new int[]{android.R.id.text1, android.R.id.text2}));
                    }
                });
            }
        }).start();

        return view;
    }

    /**
     * The feed's items with their "title", and their "pubDate" when enabledatetime is "1", or null
     * when the feed can't be read.
     */
    private ArrayList<HashMap<String, String>> readFeed() {
        ArrayList<HashMap<String, String>> items = new ArrayList<>();
        try (InputStream in = new URL(link).openConnection().getInputStream()) {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser detect it from the stream.
            parser.setInput(in, null);
            // Null outside an item, so the channel's own title, which comes before any item, is
            // not collected.
            HashMap<String, String> item = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("item")) {
                        item = new HashMap<>();
                    } else if (item != null && (parser.getName().equals("title")
                            || (parser.getName().equals("pubDate") && "1".equals(enabledatetime)))) {
                        // A pubDate is kept only when enabledatetime is exactly "1". nextText
                        // consumes the element's text and its end tag, so the loop's next event
                        // follows the closing tag.
                        item.put(parser.getName(), parser.nextText());
                    }
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("item")) {
                    // Every closed item is added, even one with no title.
                    items.add(item);
                    item = null;
                }
            }
        } catch (Exception e) {
            // Any exception, whether network, XML or parser, discards the items gathered so far
            // and yields null.
            return null;
        }
        return items;
    }
}
