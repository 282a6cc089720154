/*
 * Shows a language picker: it takes the language list from the launching Intent, reads theme
 * colours and image paths from ThemeStyleDM, shows a background and a logo, and lists the
 * languages through LanguagesAdapter. The list colours are copied into the shared AppService
 * fields before the adapter is built, because the adapter's rows parse them. Picking a row stores
 * the language code in AppService and in the "prefs3ds" preferences, passes the three fcm extras
 * on to MenuActivity and finishes. The back key is swallowed, so the screen can only be left by
 * choosing.
 */
package gr.fenreno.megalonisos.Languages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import gr.fenreno.megalonisos.App;
import gr.fenreno.megalonisos.AppService;
import gr.fenreno.megalonisos.MenuActivity;
import gr.fenreno.megalonisos.R;
import gr.fenreno.megalonisos.db.ThemeStyleDM;

import java.util.ArrayList;
import java.util.HashMap;

public class LanguagesActivity extends AppCompatActivity {

	static String TAG = "App";
	static String background;
	static String logo;
	/**
	 * Static, so the row click listener indexes the same list that was handed to the adapter; each
	 * new instance's onCreate replaces it.
	 */
	static ArrayList<HashMap<String, String>> languages;
	static String logobackground;
	/**
	 * getStringExtra returns null for an absent extra, so after onCreate these may hold null
	 * instead of the empty default, and null is what then reaches MenuActivity.
	 */
	String fcm_id = "";
	String fcm_application_id = "";
	String fcm_click_action = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_languages);

		// Intent data
		languages = (ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("languages");

		if (getIntent() != null) {
            fcm_id = getIntent().getStringExtra("fcm_id");
            fcm_application_id = getIntent().getStringExtra("fcm_application_id");
            fcm_click_action = getIntent().getStringExtra("fcm_click_action");
        }

		// Database open & read data
		final ThemeStyleDM db = new ThemeStyleDM(this);
		db.open();
		Cursor cursor = db.getInfo();
		if (cursor != null) {
			// Only the cursor's current row is read; when it has no rows, the static fields keep
			// whatever they held before, or stay null.
			if (cursor.getCount() > 0) {

				AppService.listbackground = cursor.getString(cursor.getColumnIndex("listbackground"));
				AppService.listtitle = cursor.getString(cursor.getColumnIndex("listtitle"));
				logobackground = cursor.getString(cursor.getColumnIndex("logobackground"));
				background = cursor.getString(cursor.getColumnIndex("backgroundimage"));
				logo = cursor.getString(cursor.getColumnIndex("logo"));

				// The domain is prefixed only to a non-empty path, so a null or empty value stays
				// as it is and the loader shows its transparent empty-address image; "/bg.jpg"
				// becomes the domain followed by "/bg.jpg".
				if (background != null && background.length() > 0) {
					background = AppService.getAppDomain() + background;
				}

				if (logo != null && logo.length() > 0) {
					logo = AppService.getAppDomain() + logo;
				}
			}
			cursor.close();
		}
		db.close();

		// Layout
		final ImageView bg = findViewById(R.id.bg);
		final ImageView logoView = findViewById(R.id.logo);
		// Color.parseColor needs logobackground to have been set from the theme row above.
		logoView.setBackgroundColor(Color.parseColor(logobackground));
		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(App.getContext()));
		// Unlike RelatedAdapter, these images are cached in memory and on disk, and every
		// placeholder is transparent.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(android.R.color.transparent)
                .showImageForEmptyUri(android.R.color.transparent)
                .showImageOnFail(android.R.color.transparent)
                .resetViewBeforeLoading(false)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
		imageLoader.displayImage(background, bg, options);
		// Phones load the logo straight into its view; on tablets the bitmap is loaded first so
		// the view height can be set before the image is shown.
		if (!App.getContext().getResources().getBoolean(R.bool.isTablet)) {
			imageLoader.displayImage(logo, logoView, options);
		} else {
			imageLoader.loadImage(logo, options, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingComplete(String imageUri, final View view, final Bitmap loadedImage) {
					// Applied once: setting the layout params requests another layout pass.
					logoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							Resources r = App.getContext().getResources();
							// Converts 320 dp to pixels for the tablet logo height; at a density
							// of 2.0 that gives 640 px.
							float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320, r.getDisplayMetrics());

							ViewGroup.LayoutParams layoutParams = logoView.getLayoutParams();
							layoutParams.height = (int) px;
							logoView.setLayoutParams(layoutParams);

							logoView.setImageBitmap(loadedImage);
							logoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						}
					});
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					// GONE removes the logo from the layout entirely, so no empty space is left.
					logoView.setVisibility(View.GONE);
				}
			});
		}

		ListView langsList = findViewById(R.id.listView);
		LanguagesAdapter adapter = new LanguagesAdapter(App.getContext(), R.layout.languages_row, languages);
		langsList.setAdapter(adapter);
		langsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// position indexes the static languages list that backs the adapter; each map
				// needs a "code" key, and a missing key stores null.
				AppService.setLanguageSelection(languages.get(position).get("code"));

				// Mode 0 is MODE_PRIVATE; apply writes to disk in the background, and the
				// in-memory value is visible at once.
				SharedPreferences prefs = getSharedPreferences("prefs3ds", 0);
				SharedPreferences.Editor myPrefs = prefs.edit();
				myPrefs.putString("language", languages.get(position).get("code"));
				myPrefs.apply();

				Intent i = new Intent(LanguagesActivity.this, MenuActivity.class);
				i.putExtra("fcm_id", fcm_id);
                i.putExtra("fcm_application_id", fcm_application_id);
                i.putExtra("fcm_click_action", fcm_click_action);
				startActivity(i);
				// Finishing removes the picker from the back stack, so Back from MenuActivity does
				// not return here.
				finish();
			}
		});
	}

	/**
	 * Without a super call the back key does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {

	}
}
