/*
 * Checks that the launcher activity shows the games stored in the database: two inserted games
 * give the title "2 games" and two list rows. It also checks that a GamesListFragment added by a
 * fragment transaction inflates its list view.
 */
package at.zenvadex.essen2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void launcherListsTheGamesOfTheDatabase() throws Exception {
        game(7, "name", "Tiny Towers", "minplayers", 2, "maxplayers", 4);
        game(8, "name", "Harbour Lights");
        Essen2014 activity = startMain();
        assertEquals("2 games", activity.getTitle().toString());
        ListView list = (ListView) activity.findViewById(R.id.games_list);
        assertEquals(2, list.getAdapter().getCount());
        // the list fragment also fits a container that a transaction adds it to
        GamesListFragment added = new GamesListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, added).commit();
        // Commits run later, so executing them now makes the fragment's view exist for the check
        // below.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(added.getView().findViewById(R.id.games_list));
    }
}
