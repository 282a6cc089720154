/*
 * Robolectric tests for where SplashActivity sends the user at launch. The start helper builds the
 * activity with an fcm_id extra and returns the intent it started next. Each test then checks the
 * destination: the language picker with its language list when nothing is saved, or the menu when
 * a language is saved in the prefs3ds preferences.
 */
package gr.fenreno.megalonisos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import gr.fenreno.megalonisos.Languages.LanguagesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Runs the full activity lifecycle, then asserts that the splash finished itself and passed
     * the fcm_id value "7" on unchanged.
     */
    private Intent start() {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("fcm_id", "7");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("7", next.getStringExtra("fcm_id"));
        return next;
    }

    @Test
    public void freshInstallOpensThePickerWithTheAppsLanguages() {
        Intent next = start();
        assertEquals(LanguagesActivity.class.getName(), next.getComponent().getClassName());
        // The extra is cast to a list of maps keyed "code" and "title"; the test expects two
        // entries, with English second.
        ArrayList<HashMap<String, String>> languages =
                (ArrayList<HashMap<String, String>>) next.getSerializableExtra("languages");
        assertEquals(2, languages.size());
        assertEquals("en", languages.get(1).get("code"));
        assertEquals("English", languages.get(1).get("title"));
    }

    @Test
    public void savedLanguageOpensTheMenu() {
        // commit writes synchronously, so the saved "el" is already there when the activity is
        // built in start.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs3ds", 0)
                .edit().putString("language", "el").commit();
        Intent next = start();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        // The saved language must also be the one AppService reports.
        assertEquals("el", AppService.getLanguageSelection());
    }
}
