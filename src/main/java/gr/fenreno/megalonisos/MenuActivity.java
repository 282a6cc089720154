/*
 * Hosts the content screens and lets them reach it through statics set in onCreate. Screens use fm
 * for transactions on R.id.content_frame, plus helpers for the title, the favourite icon and
 * messages. The helpers act on the last-created instance, so they need onCreate to have run.
 */
package gr.fenreno.megalonisos;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * The main screen. The content screens replace R.id.content_frame through fm and set its action
 * bar through the static methods.
 */
public class MenuActivity extends AppCompatActivity {

    public static FragmentManager fm;
    static MenuActivity activity;
    /**
     * Read by onCreateOptionsMenu; being static, it keeps its value across menu rebuilds and new
     * instances.
     */
    static boolean favoriteHidden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        activity = this;
        fm = getSupportFragmentManager();
        getSupportActionBar().setTitle(AppService.applicationname);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.favorite)
                .setIcon(android.R.drawable.btn_star_big_on)
                .setVisible(!favoriteHidden)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    public static void setTitleToolBar(String title, String subtitle) {
        activity.getSupportActionBar().setTitle(title);
        activity.getSupportActionBar().setSubtitle(subtitle);
    }

    public static void hideFavoriteIcon(boolean hide) {
        favoriteHidden = hide;
        // Makes the system call onCreateOptionsMenu again, and that is when the new visibility
        // takes effect.
        activity.invalidateOptionsMenu();
    }

    public static void setCrouton(String message, String type) {
        // Any type other than exactly "error", null included, gets the info style.
        Crouton.makeText(activity, message, "error".equals(type) ? Style.ALERT : Style.INFO).show();
    }
}
