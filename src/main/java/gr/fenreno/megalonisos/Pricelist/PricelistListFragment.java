/*
 * Shows one level of price-list categories, passed in as a serialized list and displayed through
 * PricelistListAdapter. On a tap, it asks PricelistCategoriesDM for the tapped category's
 * subcategories in the current language. If there are any, it pushes another PricelistListFragment
 * holding them. Otherwise it pushes a PricelistFragment with that category's items. Each step
 * replaces content_frame and is added to the back stack, so Back walks up the hierarchy.
 */
package gr.fenreno.megalonisos.Pricelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gr.fenreno.megalonisos.App;
import gr.fenreno.megalonisos.AppService;
import gr.fenreno.megalonisos.MenuActivity;
import gr.fenreno.megalonisos.R;
import gr.fenreno.megalonisos.db.PricelistCategoriesDM;

import java.util.ArrayList;
import java.util.HashMap;

public class PricelistListFragment extends Fragment {

    private String TAG = "App";

    View view;
    String categoryId;
    String categoryName;
    /**
     * Rows read by the adapter and the tap handler. Each entry uses "catid", "name" and "image".
     */
    ArrayList<HashMap<String, String>> categoryList;

    public static PricelistListFragment newInstance(String catid, String catName, ArrayList<HashMap<String, String>> categoryList) {
        PricelistListFragment fragment = new PricelistListFragment();
        Bundle args = new Bundle();
        args.putString("catid", catid);
        args.putString("name", catName);
        // The list is stored in the Bundle as a Serializable. This works because ArrayList,
        // HashMap and String are all serializable, and it keeps the list with the fragment's
        // arguments.
        args.putSerializable("list", categoryList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getString("catid");
            categoryName = getArguments().getString("name");
            // This is an unchecked cast. categoryList must be non-null by onCreateView, because
            // the adapter calls size() on it.
            categoryList = (ArrayList<HashMap<String, String>>) getArguments().getSerializable("list");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pricelist_list, container, false);

        MenuActivity.setTitleToolBar(AppService.applicationname, categoryName);
        MenuActivity.hideFavoriteIcon(false);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        RecyclerView.Adapter adapter = new PricelistListAdapter(categoryList, new PricelistItemClickListener() {
            @Override public void onItemClick(View v, int position) {
                ArrayList<HashMap<String, String>> info;
                PricelistCategoriesDM db;
                // The database is opened for a single getInfo call on the tap and closed before
                // any navigation happens.
                db = new PricelistCategoriesDM(App.getContext());
                db.open();
                info = db.getInfo(AppService.getLanguageSelection(), categoryList.get(position).get("catid"));
                db.close();
                // A null or empty result means the category has no subcategories, so its items are
                // shown instead.
                if (info != null && info.size() > 0) {
                    PricelistListFragment fragment = PricelistListFragment.newInstance(categoryList.get(position).get("catid"),
                            categoryList.get(position).get("name"), info);
                    MenuActivity.fm.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
                } else {
                    PricelistFragment fragment = PricelistFragment.newInstance(categoryList.get(position).get("catid"),
                            categoryList.get(position).get("name"));
                    MenuActivity.fm.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
                }
            }
        });
        // The list's own size does not depend on how many categories it holds.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getContext()));
        recyclerView.setAdapter(adapter);

        return view;
    }
}
