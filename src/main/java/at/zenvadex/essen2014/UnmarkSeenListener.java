/*
 * Set by GameRowBinder on a seen icon whose flag is set; a click stores false for the row id
 * through database.setSeen$Ex.
 */
package at.zenvadex.essen2014;

import android.view.View;

/** Marks the row's game as not seen. */
public class UnmarkSeenListener
    implements View.OnClickListener
{
    GameRowFrame frame;

    @Override
    public void onClick(View vw) {
	database.setSeen$Ex(this.frame.binder.frame.activity, this.frame.id, Boolean.FALSE);
    }

    public UnmarkSeenListener(GameRowFrame frame) {
	this.frame = frame;
    }
}
