/*
 * Routes the launch. If a language was saved in shared preferences, it stores it in AppService and
 * opens MenuActivity. Otherwise it pairs two string arrays into code/title maps for
 * LanguagesActivity. Either way, the launch intent's three fcm_ extras are passed on and the
 * splash finishes.
 */
package gr.fenreno.megalonisos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import gr.fenreno.megalonisos.Languages.LanguagesActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The start: opens MenuActivity in the language saved before, or else the language picker.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String language = getSharedPreferences("prefs3ds", 0).getString("language", null);
        Intent i;
        if (language != null) {
            AppService.setLanguageSelection(language);
            i = new Intent(this, MenuActivity.class);
        } else {
            String[] codes = getResources().getStringArray(R.array.language_codes);
            String[] titles = getResources().getStringArray(R.array.language_titles);
            ArrayList<HashMap<String, String>> languages = new ArrayList<>();
            // The arrays are paired by index, so language_codes must not be longer than
            // language_titles; codes {el, en} with titles {Greek, English} give two maps.
            for (int j = 0; j < codes.length; j++) {
                HashMap<String, String> map = new HashMap<>();
                map.put("code", codes[j]);
                map.put("title", titles[j]);
                languages.add(map);
            }
            i = new Intent(this, LanguagesActivity.class);
            i.putExtra("languages", languages);
        }
        // An extra missing from the launch intent is passed on as null.
        i.putExtra("fcm_id", getIntent().getStringExtra("fcm_id"));
        i.putExtra("fcm_application_id", getIntent().getStringExtra("fcm_application_id"));
        i.putExtra("fcm_click_action", getIntent().getStringExtra("fcm_click_action"));
        startActivity(i);
        // Finishing takes the splash off the back stack, so back from the next screen does not
        // return here.
        finish();
    }
}
