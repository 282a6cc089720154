/*
 * Shows the price-list items that belong to one category in a vertical RecyclerView backed by
 * PricelistAdapter. The category id and title arrive as arguments from newInstance and are read in
 * onCreate. onCreateView filters the shared AppService.pricelistList by that id and shows an error
 * crouton when nothing matches.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class PricelistFragment extends Fragment {

    private String TAG = "App";

    View view;
    String categoryId;
    String categoryName;

    public static PricelistFragment newInstance(String catid, String catName) {
        PricelistFragment fragment = new PricelistFragment();
        Bundle args = new Bundle();
        args.putString("catid", catid);
        args.putString("name", catName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getString("catid");
            categoryName = getArguments().getString("name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pricelist, container, false);

        MenuActivity.setTitleToolBar(AppService.applicationname, categoryName);
        MenuActivity.hideFavoriteIcon(false);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        ArrayList<HashMap<String, String>> ptemp = AppService.pricelistList;
        ArrayList<HashMap<String, String>> plist = new ArrayList<>();
        for (int i = 0; i < ptemp.size(); i ++) {
            // An item may belong to several categories, stored as a comma-separated list. For
            // example, "3,12" splits into "3" and "12" and matches categoryId "12". The match is
            // exact, so "1" does not match "12", and "3, 12" with a space would not match "12".
            if (Arrays.asList(ptemp.get(i).get("categoryid").split(",")).contains(categoryId)) {
                plist.add(ptemp.get(i));
            }
        }
        // The empty list is still handed to the adapter, so the screen shows no rows along with
        // the AppService.noitems message.
        if (plist.size() == 0) {
            MenuActivity.setCrouton(AppService.noitems, "error");
        }

        RecyclerView.Adapter adapter = new PricelistAdapter(plist);
        // This tells RecyclerView that its own size does not depend on the adapter's contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getContext()));
        recyclerView.setAdapter(adapter);

        return view;
    }
}
