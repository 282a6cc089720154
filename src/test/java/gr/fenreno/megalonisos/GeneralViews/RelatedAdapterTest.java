/*
 * Checks RelatedAdapter inside a RecyclerView placed in MenuActivity's content frame. Each row
 * must show its item's title and short description and colour the title with AppService.listtitle.
 * A tapped row must pass its position to the click listener.
 */
package gr.fenreno.megalonisos.GeneralViews;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gr.fenreno.megalonisos.AppService;
import gr.fenreno.megalonisos.MenuActivity;
import gr.fenreno.megalonisos.R;
import gr.fenreno.megalonisos.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RelatedAdapterTest {

    /**
     * Only the id, title, short description and an image path are filled; the test needs none of
     * the other constructor arguments.
     */
    private static GeneralViewsItem item(String id, String title, String shortdescription) {
        return new GeneralViewsItem(id, null, title, shortdescription, null, "img/" + id + ".png",
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    @Test
    public void rowsShowTheEntriesAndReportTheTappedPosition() {
        // The colours go into AppService before any row is bound, because the test checks
        // listtitle on the rendered title.
        AppService.listbackground = "#223344";
        AppService.listtitle = "#EEDDCC";
        MenuActivity menu = Screens.menu();
        ArrayList<GeneralViewsItem> items = new ArrayList<>();
        items.add(item("1", "Old harbour", "A walk by the boats"));
        items.add(item("2", "Castle", "On the hill"));
        // An array so the lambda can write to it; -1 means no tap has arrived yet.
        final int[] tapped = {-1};
        RecyclerView list = new RecyclerView(menu);
        list.setLayoutManager(new LinearLayoutManager(menu));
        list.setAdapter(new RelatedAdapter(items, (view, pos) -> tapped[0] = pos));
        ((ViewGroup) menu.findViewById(R.id.content_frame)).addView(list);
        // Running the main looper lets the RecyclerView lay out its rows, so getChildAt(1) is the
        // second item.
        Screens.idle();

        TextView title = list.getChildAt(1).findViewById(R.id.titleView);
        assertEquals("Castle", title.getText().toString());
        assertEquals(Color.parseColor("#EEDDCC"), title.getCurrentTextColor());
        assertEquals("On the hill", ((TextView) list.getChildAt(1).findViewById(R.id.subtitleView)).getText().toString());
        // Clicking the second row must report position 1 to the listener.
        list.getChildAt(1).performClick();
        assertEquals(1, tapped[0]);
    }
}
