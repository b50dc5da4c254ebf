/*
 * Only afterTextChanged acts, so each edit triggers one reload; the before- and on-change
 * callbacks are left empty.
 */
package at.zenvadex.essen2014;

import android.text.Editable;
import android.text.TextWatcher;

/** Reloads the list whenever the filter text changes. */
public class FilterTextWatcher
    implements TextWatcher
{
    GamesListFrame frame;

    @Override
    public void afterTextChanged(Editable s) {
	// restartLoader drops any load still running and starts loader 0 again through the fragment's
	// callbacks.
	this.frame.activity.getSupportLoaderManager().restartLoader(0, null, this.frame.fragment);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public FilterTextWatcher(GamesListFrame frame) {
	this.frame = frame;
    }
}
