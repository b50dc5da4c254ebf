/*
 * Set by GameRowBinder on an unset seen icon; a click stores true through database.setSeen$Ex.
 */
package at.zenvadex.essen2014;

import android.view.View;

/** Marks the row's game as seen. */
public class MarkSeenListener
    implements View.OnClickListener
{
    GameRowFrame frame;

    @Override
    public void onClick(View vw) {
	database.setSeen$Ex(this.frame.binder.frame.activity, this.frame.id, Boolean.TRUE);
    }

    public MarkSeenListener(GameRowFrame frame) {
	this.frame = frame;
    }
}
