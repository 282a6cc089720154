/*
 * Holds app-wide state in static fields that the screens read and write directly: theme colours,
 * the strings App copies in, the feed and pricelist entries, and the chosen language. Values last
 * until the process ends.
 */
package gr.fenreno.megalonisos;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The content that the screens show, as the content server delivered it, and the chosen language.
 */
public class AppService {

    public static String listbackground;
    public static String listtitle;
    public static String applicationname;
    public static String blurredbackground;
    public static String noitems;

    public static ArrayList<HashMap<String, String>> rssList = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> pricelistList = new ArrayList<>();

    private static String language;

    public static String getAppDomain() {
        // Reads the resource on every call, so App.onCreate must have run first; callers put
        // relative image paths after this prefix.
        return App.getContext().getString(R.string.app_domain);
    }

    public static void setLanguageSelection(String code) {
        language = code;
    }

    public static String getLanguageSelection() {
        return language;
    }
}
