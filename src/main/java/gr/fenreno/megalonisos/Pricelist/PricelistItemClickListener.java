/*
 * The tapped row's view and its adapter position are what PricelistListAdapter reports through
 * this callback.
 */
package gr.fenreno.megalonisos.Pricelist;

import android.view.View;

public interface PricelistItemClickListener {
    public void onItemClick(View v, int position);
}
