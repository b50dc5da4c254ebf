/*
 * Activity that shows one game's details on a screen of its own; Essen2014 starts it when its
 * layout has no detail pane. It reads the game id from the launching intent, stores it in
 * game$Mnid and passes it to the detail fragment in its layout.
 */
package at.zenvadex.essen2014;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import gnu.mapping.WrongType;

public class Essen2014Details extends FragmentActivity
{
  public int game$Mnid;

  public Essen2014Details ()
  {
  }

  @Override
  public void
  onCreate (Bundle savedInstanceState)
  {
    GamesDetailFragment fragment;
    int extraId;
    Fragment found;
    super.onCreate(savedInstanceState);
    setContentView(R.layout.games_detail_fragment);
    // Requires the game-id extra that Essen2014.showGame puts in the intent.
    extraId = getIntent().getExtras().getInt("at.zenvadex.essen2014.game-id");
    found = getSupportFragmentManager().findFragmentById(R.id.games_detail_fragment);
    try {
      // The layout set above must contain this fragment; a fragment of another class raises
      // WrongType.
      fragment = (GamesDetailFragment)found;
    }
    catch (java.lang.ClassCastException e) {
      throw new WrongType(e,"fragment",-2,found);
    }
    this.game$Mnid = extraId;
    fragment.showGame(game$Mnid);
  }
}
