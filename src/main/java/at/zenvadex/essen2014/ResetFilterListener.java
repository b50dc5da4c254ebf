package at.zenvadex.essen2014;

import android.content.DialogInterface;

/** Reset: puts the query options back to the defaults that onResume reads and reloads the list. */
public class ResetFilterListener
    implements DialogInterface.OnClickListener
{
    FilterDialogFrame frame;

    @Override
    public void onClick(DialogInterface dialog, int which) {
	GamesListFragment fragment = this.frame.fragment;
	fragment.only$Mnwishlist = false;
	fragment.hide$Mnseen = false;
	fragment.sort$Mnorder = "name asc";
	// Zero is the first spinner position, matching how FilterClickListener stores positions.
	fragment.num$Mnplayers = 0;
	fragment.hall$Mnfilter = 0;
	fragment.rating$Mnfilter = 0;
	// Unlike Cancel, the list reloads at once with the default options.
	fragment.getActivity().getSupportLoaderManager().restartLoader(0, null, fragment);
    }

    public ResetFilterListener(FilterDialogFrame frame) {
	this.frame = frame;
    }
}
