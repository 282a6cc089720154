/*
 * Renders each language map as a one-line row showing its "title" value, reusing recycled rows
 * through a ViewHolder kept in the row's tag. The text size is fixed in the constructor from
 * screen density. Typeface, size and colours are applied only when a row is first inflated, so
 * they use the AppService colour values current at that moment.
 */
package gr.fenreno.megalonisos.Languages;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import gr.fenreno.megalonisos.App;
import gr.fenreno.megalonisos.AppService;
import gr.fenreno.megalonisos.R;

import java.util.ArrayList;
import java.util.HashMap;

public class LanguagesAdapter extends ArrayAdapter<HashMap<String, String>> {
	private Context context;
	private int layoutResourceId;
	private ArrayList<HashMap<String, String>> data;
    private int txtSize;

	public LanguagesAdapter(Context context, int layoutResourceId, ArrayList<HashMap<String, String>> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;

		// Font size
		final DisplayMetrics dm = context.getResources().getDisplayMetrics();

		// A densityDpi above 240 gives 20 sp text, so a 320 dpi screen gets 20 while 240 itself
		// gets 16.
		if (dm.densityDpi > 240) {
			txtSize = 20;
		} else {
			txtSize = 16;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ViewHolder holder = null;

		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with a null parent drops the layout params set on the row layout's root.
			row = inflater.inflate(layoutResourceId, null);

			holder = new ViewHolder();
			holder.title = row.findViewById(R.id.title);
			holder.title.setTypeface(App.font_bold);
            holder.title.setTextSize(txtSize);

			row.setBackgroundColor(Color.parseColor(AppService.listbackground));
			holder.title.setTextColor(Color.parseColor(AppService.listtitle));

			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}

		// A map without a "title" key gives null, which TextView.setText shows as empty text.
		HashMap<String, String> item = data.get(position);
		holder.title.setText(item.get("title"));

		return row;
	}

	static class ViewHolder {
		TextView title;
	}
}
