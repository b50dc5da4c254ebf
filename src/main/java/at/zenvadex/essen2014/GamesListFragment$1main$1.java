package at.zenvadex.essen2014;

import android.text.Editable;
import android.text.TextWatcher;

/** Reloads the list whenever the filter text changes. */
public class GamesListFragment$1main$1
    implements TextWatcher
{
    GamesListFragment$1main$frame1 frame;

    @Override
    public void afterTextChanged(Editable s) {
	this.frame.self.getSupportLoaderManager().restartLoader(0, null, this.frame.$this$);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public GamesListFragment$1main$1(GamesListFragment$1main$frame1 frame) {
	this.frame = frame;
    }
}
