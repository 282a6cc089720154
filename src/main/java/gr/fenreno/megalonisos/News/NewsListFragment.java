/*
 * Lists the news entries whose "parent" equals this fragment's category id, taken from the shared
 * AppService.rssList, and shows them through NewsListAdapter. newInstance stores the id and title
 * as arguments, and onCreate reads them back before onCreateView uses them. Tapping a row decides
 * between two screens. If any entry in the full feed has the tapped entry as its parent, it opens
 * another NewsListFragment one level deeper. Otherwise it opens a NewsFragment for the entry's
 * link. Both screens replace content_frame through MenuActivity.fm and join the back stack, so
 * Back returns up the tree.
 */
package gr.fenreno.megalonisos.News;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import gr.fenreno.megalonisos.App;
import gr.fenreno.megalonisos.AppService;
import gr.fenreno.megalonisos.MenuActivity;
import gr.fenreno.megalonisos.R;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsListFragment extends Fragment {

    private String TAG = "App";

    /**
     * Argument keys. The click handler writes the literal strings "catid" and "name" directly, so
     * those strings must stay equal to these values.
     */
    private static final String RESPONSECATID = "catid";
    private static final String RESPONSENAME = "name";

    private String categoryid;
    private String categoryname;
    View view;
    /**
     * The filtered rows the adapter shows. The click handler indexes this same list by position,
     * so it must stay in step with the adapter.
     */
    ArrayList<HashMap<String, String>> list;

    public static NewsListFragment newInstance(String catid, String name) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString(RESPONSECATID, catid);
        args.putString(RESPONSENAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, categoryid stays null, and the filter in onCreateView then matches
        // nothing, because String.equals(null) is false.
        if (getArguments() != null) {
            categoryid = getArguments().getString(RESPONSECATID);
            categoryname = getArguments().getString(RESPONSENAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_news_list, container, false);

        MenuActivity.setTitleToolBar(AppService.applicationname, categoryname);
        MenuActivity.hideFavoriteIcon(false);

        String background = AppService.blurredbackground;
        ArrayList<HashMap<String, String>> mylist = AppService.rssList;

        list = new ArrayList<>();
        // The filter keeps rssList order and requires every entry to have a "parent" value. For
        // example, with categoryid "5", only the entries whose parent is "5" are kept.
        for (int i = 0; i < mylist.size(); i ++) {
            if (  mylist.get(i).get("parent").equals(categoryid) ) {
                list.add(mylist.get(i));
            }
        }

        ListView listView = view.findViewById(R.id.listView);
        NewsListAdapter newslistadapter = new NewsListAdapter(App.getContext(), R.layout.news_list_row, list, background);
        listView.setAdapter(newslistadapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // found becomes true if any entry in the whole feed names the tapped catid as its
                // parent. The loop does not stop early, so it scans the full list every time.
                String str = list.get(position).get("catid");
                boolean found = false;
                for (int i = 0; i < mylist.size(); i++) {
                    if (str.equals(mylist.get(i).get("parent"))){
                        found = true;
                    }
                }
                if (found) {
                    // Built directly rather than through newInstance. It still uses the same
                    // argument keys that onCreate reads.
                    NewsListFragment fragment = new NewsListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("catid", list.get(position).get("catid"));
                    bundle.putString("name", list.get(position).get("name"));
                    fragment.setArguments(bundle);
                    MenuActivity.fm.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
                } else {
                    // The tapped entry is a leaf, so its link, name and enabledatetime go to
                    // NewsFragment, with the last argument passed as false.
                    NewsFragment fragment = NewsFragment.newInstance(
                            list.get(position).get("link"),
                            list.get(position).get("name"),
                            list.get(position).get("enabledatetime"),
                            false);
                    MenuActivity.fm.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
                }
            }
        });

        return view;
    }
}
