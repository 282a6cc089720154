/*
 * Runs LanguagesActivity under Robolectric with a theme written into the database and, in the
 * intent, the two-language list that SplashActivity builds. The first test checks the themed rows.
 * It then checks that a tap saves the language in AppService and shared preferences, starts
 * MenuActivity with the fcm_ extras, and finishes. The second test checks the tablet layout and
 * that back does not close the picker.
 */
package gr.fenreno.megalonisos.Languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import gr.fenreno.megalonisos.AppService;
import gr.fenreno.megalonisos.MenuActivity;
import gr.fenreno.megalonisos.R;
import gr.fenreno.megalonisos.db.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class LanguagesActivityTest {

	/**
	 * Updates the theme row instead of inserting, because DatabaseHelper.onCreate already put one
	 * row there; the null where clause changes every row.
	 */
	private LanguagesActivity start() {
		Context context = RuntimeEnvironment.getApplication();
		ContentValues theme = new ContentValues();
		theme.put("listbackground", "#102030");
		theme.put("listtitle", "#F0E0D0");
		theme.put("logobackground", "#336699");
		DatabaseHelper helper = new DatabaseHelper(context);
		helper.getWritableDatabase().update(DatabaseHelper.THEME, theme, null, null);
		helper.close();

		ArrayList<HashMap<String, String>> languages = new ArrayList<>();
		// The order matters: position 1 is English with code en, which the tap below relies on.
		for (String[] language : new String[][]{{"el", "Greek"}, {"en", "English"}}) {
			HashMap<String, String> map = new HashMap<>();
			map.put("code", language[0]);
			map.put("title", language[1]);
			languages.add(map);
		}
		// The three fcm_ values differ, so the test can tell that each was passed on under its own
		// key.
		Intent intent = new Intent(context, LanguagesActivity.class)
				.putExtra("languages", languages)
				.putExtra("fcm_id", "1")
				.putExtra("fcm_application_id", "2")
				.putExtra("fcm_click_action", "3");
		// setup runs create, start and resume, so the views and the adapter exist on return.
		return Robolectric.buildActivity(LanguagesActivity.class, intent).setup().get();
	}

	@Test
	public void tapSavesTheLanguageAndOpensTheMenu() {
		LanguagesActivity activity = start();
		assertEquals(Color.parseColor("#336699"),
				((ColorDrawable) activity.findViewById(R.id.logo).getBackground()).getColor());
		ListView list = activity.findViewById(R.id.listView);
		// getView with no convertView builds a fresh row for position 1.
		View row = list.getAdapter().getView(1, null, list);
		TextView title = row.findViewById(R.id.title);
		assertEquals("English", title.getText().toString());
		assertEquals(Color.parseColor("#F0E0D0"), title.getCurrentTextColor());
		assertEquals(Color.parseColor("#102030"), ((ColorDrawable) row.getBackground()).getColor());

		// Fires the ListView's item click listener for position 1, as a user tap would.
		shadowOf(list).performItemClick(1);

		assertEquals("en", AppService.getLanguageSelection());
		assertEquals("en", activity.getSharedPreferences("prefs3ds", 0).getString("language", null));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("fcm_id"));
		assertEquals("2", next.getStringExtra("fcm_application_id"));
		assertEquals("3", next.getStringExtra("fcm_click_action"));
		// Shows the picker finished itself after starting the menu.
		assertTrue(activity.isFinishing());
	}

	/**
	 * The sw600dp qualifier selects the tablet resources, where the logo is 320dp tall.
	 */
	@Test
	@Config(qualifiers = "sw600dp")
	public void tabletPickerOpensAndBackKeepsIt() {
		LanguagesActivity activity = start();
		assertEquals(2, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());
		// applyDimension converts 320dp to pixels at the test display's density, the unit that
		// layout params store.
		assertEquals((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320,
				activity.getResources().getDisplayMetrics()), activity.findViewById(R.id.logo).getLayoutParams().height);
		// After back the picker must still be running, so a language has to be chosen.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
	}
}
