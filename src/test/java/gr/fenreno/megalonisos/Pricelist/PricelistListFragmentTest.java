/*
 * Tests PricelistListFragment's category tree and pricelists. setUp puts three subcategories under
 * category 1 in the database, two in el and one in en, and selects el. It fills
 * AppService.pricelistList with two items whose categoryid holds comma-separated category ids. It
 * then opens a top level of Food (1) and Drinks (2). The tests cover subcategory listing and back,
 * filtering items by category, screens that keep their own category, and the crouton for an empty
 * category.
 */
package gr.fenreno.megalonisos.Pricelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gr.fenreno.megalonisos.AppService;
import gr.fenreno.megalonisos.MenuActivity;
import gr.fenreno.megalonisos.R;
import gr.fenreno.megalonisos.Screens;
import gr.fenreno.megalonisos.db.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PricelistListFragmentTest {

    private MenuActivity menu;

    /**
     * Takes keys and values in turn; an odd count would throw at pairs[i + 1].
     */
    private static HashMap<String, String> map(String... pairs) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Before
    public void setUp() {
        // Building the menu first gives the database a Context, and the field keeps the menu for
        // later lookups.
        DatabaseHelper helper = new DatabaseHelper(menu = Screens.menu());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Each row gives catid, parent, language and name; image stays null.
        for (String[] row : new String[][]{{"3", "1", "el", "Salads"}, {"7", "1", "el", "Grill"}, {"8", "1", "en", "Soups"}}) {
            ContentValues values = new ContentValues();
            values.put("catid", row[0]);
            values.put("parent", row[1]);
            values.put("language", row[2]);
            values.put("name", row[3]);
            db.insert(DatabaseHelper.PRICELIST_CATEGORIES, null, values);
        }
        helper.close();
        // Only el rows count, so Food lists Salads and Grill but not Soups.
        AppService.setLanguageSelection("el");
        AppService.listbackground = "#FFFFFF";
        AppService.listtitle = "#000000";
        AppService.pricelistList = new ArrayList<>();
        // categoryid "7,3" puts Greek salad under both Grill and Salads; "30" contains a 3 but
        // matches neither, which shows ids are compared whole.
        AppService.pricelistList.add(map("title", "Greek salad", "subtitle", "Feta", "price", "8 €", "categoryid", "7,3"));
        AppService.pricelistList.add(map("title", "Souvlaki", "subtitle", "Pork", "price", "3 €", "categoryid", "30"));
        ArrayList<HashMap<String, String>> top = new ArrayList<>();
        top.add(map("catid", "1", "name", "Food"));
        top.add(map("catid", "2", "name", "Drinks"));
        // Parent "0" named Menu; the top list is passed in directly rather than read from the
        // database.
        Screens.show(PricelistListFragment.newInstance("0", "Menu", top));
    }

    private String row(int position, int view) {
        RecyclerView list = menu.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns only rows that are laid out, so the position
        // must be on screen.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(view)).getText().toString();
    }

    /**
     * Clicks the child view at that position directly; idle then applies the screen it opens.
     */
    private void tap(int position) {
        ((RecyclerView) menu.findViewById(R.id.recyclerView)).getChildAt(position).performClick();
        Screens.idle();
    }

    @Test
    public void categoryWithSubcategoriesListsThoseOfTheLanguageAndBackReturns() {
        tap(0);
        assertEquals("Food", menu.getSupportActionBar().getSubtitle());
        assertEquals(2, ((RecyclerView) menu.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Row 1 is Grill, the second el row under Food in insertion order.
        assertEquals("Grill", row(1, R.id.titleView));
        menu.onBackPressed();
        Screens.idle();
        assertEquals("Menu", menu.getSupportActionBar().getSubtitle());
        assertEquals("Drinks", row(1, R.id.titleView));
    }

    @Test
    public void pricelistHoldsItemsWhoseCategoryListHasTheCategory() {
        tap(0);
        // The second tap opens Salads, position 0 of Food's subcategories.
        tap(0);
        assertEquals("Salads", menu.getSupportActionBar().getSubtitle());
        assertEquals(1, ((RecyclerView) menu.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("Greek salad", row(0, R.id.titleView));
        assertEquals("Feta", row(0, R.id.subtitleView));
        assertEquals("8 €", row(0, R.id.priceView));
    }

    @Test
    public void eachPricelistKeepsItsOwnCategory() {
        tap(0);
        RecyclerView list = menu.findViewById(R.id.recyclerView);
        // Both clicks hit the Food list held in list before any transaction runs, opening Salads
        // and then Grill; back from Grill must show Salads with its own item.
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        Screens.idle();
        menu.onBackPressed();
        Screens.idle();
        assertEquals("Salads", menu.getSupportActionBar().getSubtitle());
        assertEquals("Greek salad", row(0, R.id.titleView));
    }

    @Test
    public void emptyCategoryShowsTheCrouton() {
        // Drinks, catid 2, has no subcategories and no item lists 2, so the noitems crouton must
        // appear.
        tap(1);
        Screens.idle();
        assertTrue(Screens.shows(menu.getWindow().getDecorView(), AppService.noitems));
    }
}
