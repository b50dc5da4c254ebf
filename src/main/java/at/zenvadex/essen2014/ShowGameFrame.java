/*
 * Holds the fragment and activity shared by showGame's listeners.
 */
package at.zenvadex.essen2014;

import android.support.v4.app.FragmentActivity;

import gnu.expr.ModuleBody;

public class ShowGameFrame extends ModuleBody {
	GamesDetailFragment fragment;

	FragmentActivity activity;
}
