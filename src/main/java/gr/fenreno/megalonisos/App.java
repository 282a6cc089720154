/*
 * Sets up shared state once when the process starts. It keeps the application context for code
 * that has none of its own and builds the two fonts. It also copies the app name and the
 * empty-list message into AppService, so static code can read them without a Context.
 */
package gr.fenreno.megalonisos;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

/**
 * The application: keeps its context and the app's fonts, and fills AppService's strings.
 */
public class App extends Application {

    private static Context context;

    public static Typeface font_bold;
    public static Typeface font_light;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        font_bold = Typeface.create("sans-serif", Typeface.BOLD);
        font_light = Typeface.create("sans-serif-light", Typeface.NORMAL);

        AppService.applicationname = getString(R.string.app_name);
        AppService.noitems = getString(R.string.noitems);
    }

    public static Context getContext() {
        return context;
    }
}
