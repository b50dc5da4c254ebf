package at.zenvadex.essen2014;

import android.content.DialogInterface;

/** Filter: takes the dialog's choices as the list's query options and reloads the list. */
public class FilterClickListener
    implements DialogInterface.OnClickListener
{
    FilterDialogFrame frame;

    @Override
    public void onClick(DialogInterface dialog, int which) {
	GamesListFragment fragment = this.frame.fragment;
	fragment.only$Mnwishlist = this.frame.onlyWishlist.isChecked();
	fragment.hide$Mnseen = this.frame.hideSeen.isChecked();
	// The spinner positions follow sort$Mnkeys and the stored ints of the other filters.
	fragment.sort$Mnorder = fragment.sort$Mnkeys[this.frame.sortOrder.getSelectedItemPosition()];
	// Positions are stored as they are; position 0 is the same 0 that Reset writes.
	fragment.num$Mnplayers = this.frame.numPlayers.getSelectedItemPosition();
	fragment.hall$Mnfilter = this.frame.hallFilter.getSelectedItemPosition();
	fragment.rating$Mnfilter = this.frame.ratingFilter.getSelectedItemPosition();
	// Restarting loader 0 makes the fragment query again with the options set above.
	fragment.getActivity().getSupportLoaderManager().restartLoader(0, null, fragment);
    }

    public FilterClickListener(FilterDialogFrame frame) {
	this.frame = frame;
    }
}
