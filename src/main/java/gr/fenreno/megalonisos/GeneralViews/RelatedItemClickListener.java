/*
 * Receives the tapped row's view and adapter position from RelatedAdapter.
 */
package gr.fenreno.megalonisos.GeneralViews;

import android.view.View;

public interface RelatedItemClickListener {
    void onItemClick(View view , int pos);
}
