/*
 * Tests how NewsListFragment moves through AppService.rssList and opens leaf feeds. setUp writes a
 * two-item RSS file and builds a tree: entries 2 and 3 under parent 1, and under entry 3 one feed
 * that exists and one whose file does not. The tests check that children are listed and that back
 * returns to the parent with its subtitle. They also check that a leaf lists its feed items with
 * dates and that an unreadable feed shows the no-items crouton.
 */
package gr.fenreno.megalonisos.News;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListAdapter;
import android.widget.ListView;

import gr.fenreno.megalonisos.AppService;
import gr.fenreno.megalonisos.MenuActivity;
import gr.fenreno.megalonisos.R;
import gr.fenreno.megalonisos.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MenuActivity menu;

    /**
     * Every entry has enabledatetime "1", so leaf feeds keep their pubDate.
     */
    private static HashMap<String, String> entry(String catid, String name, String parent, String link) {
        HashMap<String, String> map = new HashMap<>();
        map.put("catid", catid);
        map.put("name", name);
        map.put("parent", parent);
        map.put("link", link);
        map.put("enabledatetime", "1");
        return map;
    }

    @Before
    public void setUp() throws Exception {
        // The feed is written to a temporary file and passed by its file URI, which
        // URL.openConnection reads without a network.
        File feed = folder.newFile("feed.xml");
        Files.write(feed.toPath(), ("<rss version=\"2.0\"><channel><title>Port</title>"
                + "<item><title>Ferry times</title><pubDate>Mon, 07 Dec 2026 08:00:00 GMT</pubDate></item>"
                + "<item><title>Beach opens</title><pubDate>Tue, 08 Dec 2026 09:00:00 GMT</pubDate></item>"
                + "</channel></rss>").getBytes("UTF-8"));
        AppService.listbackground = "#FFFFFF";
        AppService.listtitle = "#000000";
        // A new list for each test, since the static field keeps values from earlier tests.
        AppService.rssList = new ArrayList<>();
        AppService.rssList.add(entry("2", "Weather", "1", ""));
        AppService.rssList.add(entry("3", "Island", "1", ""));
        AppService.rssList.add(entry("4", "Port", "3", feed.toURI().toString()));
        // none.xml is never created, so reading it fails.
        AppService.rssList.add(entry("5", "Missing", "3", new File(folder.getRoot(), "none.xml").toURI().toString()));
        menu = Screens.menu();
        // Starts at parent 1 named News, so the first list holds Weather and Island.
        Screens.show(NewsListFragment.newInstance("1", "News"));
    }

    private ListAdapter shown() {
        return ((ListView) menu.findViewById(R.id.listView)).getAdapter();
    }

    private void tap(int position) {
        // Fires the list's item click listener; idle then applies any screen change the tap caused
        // before the assertions run.
        shadowOf((ListView) menu.findViewById(R.id.listView)).performItemClick(position);
        Screens.idle();
    }

    @Test
    public void entryWithChildrenListsThemAndBackReturns() {
        assertEquals(2, shown().getCount());
        tap(1);
        // Island, catid 3, has two children: Port and Missing.
        assertEquals(2, shown().getCount());
        assertEquals("Port", ((HashMap<String, String>) shown().getItem(0)).get("name"));
        assertEquals("Island", menu.getSupportActionBar().getSubtitle());
        menu.onBackPressed();
        Screens.idle();
        assertEquals("Weather", ((HashMap<String, String>) shown().getItem(0)).get("name"));
        assertEquals("News", menu.getSupportActionBar().getSubtitle());
    }

    @Test
    public void leafListsTheItemsOfItsFeed() throws Exception {
        tap(1);
        tap(0);
        // The feed is read on a background thread, so the test polls until the list has an
        // adapter.
        Screens.await(() -> shown() != null);
        assertEquals("Port", menu.getSupportActionBar().getSubtitle());
        assertEquals(2, shown().getCount());
        ListView list = menu.findViewById(R.id.listView);
        // Row 1 is the second feed item; SimpleAdapter puts its title and pubDate in two
        // TextViews.
        assertTrue(Screens.shows(shown().getView(1, null, list), "Beach opens"));
        assertTrue(Screens.shows(shown().getView(1, null, list), "Tue, 08 Dec 2026 09:00:00 GMT"));
    }

    @Test
    public void unreadableFeedShowsTheCrouton() throws Exception {
        tap(1);
        // Position 1 under Island is Missing, whose file does not exist.
        tap(1);
        Screens.await(() -> Screens.shows(menu.getWindow().getDecorView(), AppService.noitems));
        assertTrue(Screens.shows(menu.getWindow().getDecorView(), AppService.noitems));
    }
}
