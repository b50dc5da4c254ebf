/*
 * Main games activity: it opens game details, builds a per-game context menu and runs the
 * options-menu actions. showGame uses the detail fragment when the current layout holds one, and
 * otherwise starts Essen2014Details with the game id as an intent extra. The context menu reads
 * the game's name, wishlist and seen values through database. It offers toggles whose item ids are
 * main's command constants, and onContextItemSelected maps them back to database or main calls.
 * The fast-sync option builds a SyncFrame holding this activity and a new progress dialog, then
 * hands it to a SyncTask that updates the dialog while main.fastsync runs.
 */
package at.zenvadex.essen2014;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import gnu.lists.LList;
import gnu.mapping.Promise;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import kawa.lib.lists;
import kawa.standard.Scheme;

public class Essen2014 extends FragmentActivity
{
  public int games$Mncount;
  
  public Essen2014 ()
  {
    initFields();
  }
  
  private void
  initFields ()
  {
    this.games$Mncount = 0;
  }

  /**
   * Returns the fragment's own showGame result when the detail pane is in this layout, or
   * Values.empty after starting the details activity.
   */
  public Object
  showGame (int gameId)
  {
    GamesDetailFragment fragment;
    Fragment found;
    boolean isNull;
    boolean inLayout;
    Object result;
    Intent intent;
    // The detail fragment exists only in layouts that include it, so this may be null.
    found = getSupportFragmentManager().findFragmentById(R.id.games_detail_fragment);
    try {
      // A null reference passes this cast unchanged; a fragment of some other class is reported as
      // a Kawa WrongType error instead of a bare ClassCastException.
      fragment = (GamesDetailFragment)found;
    }
    catch (java.lang.ClassCastException e) {
      throw new WrongType(e,"fragment",-2,found);
    }
    if (found == null)
      {
        isNull = true;
      }
    else
      {
        isNull = false;
      }
    // With no fragment found, inLayout is false and the intent path is taken, so isInLayout is
    // only ever called on a non-null fragment.
    if (isNull)
      {
        inLayout = !isNull;
      }
    else
      {
        inLayout = fragment.isInLayout();
      }
    if (inLayout)
      {
        result = fragment.showGame(gameId);
      }
    else
      {
        intent = new Intent();
        // The extra key must match what Essen2014Details reads in its onCreate.
        intent.setClassName("at.zenvadex.essen2014", "at.zenvadex.essen2014.Essen2014Details");
        intent.putExtra("at.zenvadex.essen2014.game-id", gameId);
        startActivity(intent);
        result = Values.empty;
      }
    return result;
  }

  @Override
  public void
  onCreate (Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Keeps the soft keyboard hidden whenever this window gets focus.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    setContentView(R.layout.main);
  }

  @Override
  public void
  onCreateContextMenu (ContextMenu menu, View view,
                       ContextMenu.ContextMenuInfo menuInfo)
  {
    long gameId;
    String name;
    Object gameData;
    Object value;
    Object wishlist;
    Object seen;
    // The menu must have been opened on an AdapterView row; its row id is used directly as the
    // game id.
    gameId = ((android.widget.AdapterView.AdapterContextMenuInfo)menuInfo).id;
    // The result is read as a list in the order requested: name at index 0, wishlist at 1, seen at
    // 2.
    gameData = database.load$Mn1Data$V((int) gameId, database.$Plgames$Mncontent$Mnuri$Pl, this, new Object[]{"name", "wishlist", "seen"});
    // The name is forced in case it is a promise; a null name leaves the menu header title null.
    value = Promise.force(lists.listRef(gameData, 0));
    if (value == null)
      {
        name = null;
      }
    else
      {
        name = value.toString();
      }
    wishlist = lists.listRef(gameData, 1);
    seen = lists.listRef(gameData, 2);
    menu.setHeaderTitle(name);
    // Any value other than Boolean.FALSE counts as true, so the menu offers the opposite action;
    // for example, a wishlisted game gets the remove item.
    if (wishlist != Boolean.FALSE)
      {
        menu.add(Menu.NONE, main.$Plcommand$Mnunmark$Mnfavorite$Pl, Menu.NONE, "Remove from wishlist");
      }
    else
      {
        menu.add(Menu.NONE, main.$Plcommand$Mnmark$Mnfavorite$Pl, Menu.NONE, "Add to wishlist");
    }
    if (seen != Boolean.FALSE)
      {
        menu.add(Menu.NONE, main.$Plcommand$Mnunmark$Mnseen$Pl, Menu.NONE, "Not seen yet");
      }
    else
      {
        menu.add(Menu.NONE, main.$Plcommand$Mnmark$Mnseen$Pl, Menu.NONE, "Mark as seen");
    }
    menu.add(Menu.NONE, main.$Plcommand$Mnedit$Mncomments$Pl, Menu.NONE, "Edit comments");
    menu.add(Menu.NONE, main.$Plcommand$Mnshow$Mnon$Mnmap$Pl, Menu.NONE, "Show on map");
  }

  /**
   * Always returns true, even for an item id that matches no command, which then does nothing.
   */
  @Override
  public boolean
  onContextItemSelected (android.view.MenuItem item)
  {
    int itemid;
    int id;
    AdapterView.AdapterContextMenuInfo info;
    ContextMenu.ContextMenuInfo menuInfo;
    menuInfo = item.getMenuInfo();
    try {
      info = (AdapterView.AdapterContextMenuInfo)menuInfo;
    }
    catch (java.lang.ClassCastException e) {
      throw new WrongType(e,"info",-2,menuInfo);
    }
    itemid = item.getItemId();
    // The adapter row id is narrowed to int.
    id = (int) info.id;
    // Each command constant maps to one action; the toggle commands write the new boolean state
    // through database for this game id.
    if (itemid == main.$Plcommand$Mnmark$Mnfavorite$Pl)
      {
        database.setWishlist$Ex(this, id, Boolean.TRUE);
      }
    else if (itemid == main.$Plcommand$Mnunmark$Mnfavorite$Pl)
      {
        database.setWishlist$Ex(this, id, Boolean.FALSE);
      }
    else if (itemid == main.$Plcommand$Mnmark$Mnseen$Pl)
      {
        database.setSeen$Ex(this, id, Boolean.TRUE);
      }
    else if (itemid == main.$Plcommand$Mnunmark$Mnseen$Pl)
      {
        database.setSeen$Ex(this, id, Boolean.FALSE);
      }
    else if (itemid == main.$Plcommand$Mnshow$Mnon$Mnmap$Pl)
      {
        main.showOnMap(this, id);
      }
    else if (itemid == main.$Plcommand$Mnedit$Mncomments$Pl)
      {
        main.showEditCommentsDialog(id, this);
      }
    return true;
  }

  @Override
  public boolean
  onCreateOptionsMenu (Menu menu)
  {
    getMenuInflater().inflate(R.menu.main_menu, menu);
    return true;
  }

  @Override
  public boolean
  onOptionsItemSelected (android.view.MenuItem item)
  {
    SyncFrame frame;
    boolean handled;
    Object syncArgs;

      // A fresh SyncFrame is made on every selection, but only fastsync fills in its progress
      // dialog; the other items use just the activity.
      frame = new SyncFrame();
      frame.activity = this;
      handled = true;

      switch (item.getItemId())
        {
          case R.id.fastsync:
            frame.progressDialog =
                          new ProgressDialog(frame.activity);
            frame.progressDialog.setIndeterminate(false);
            // Back cannot dismiss the dialog, so the Abort button, which sets main's cancel flag
            // through AbortClickListener, is the user's only control.
            frame.progressDialog.setCancelable(false);
            frame.progressDialog.setButton(android.content.DialogInterface.BUTTON_NEGATIVE,
                                        "Abort",
                                        new AbortClickListener());
            frame.progressDialog.setTitle("Loading data");
            frame.progressDialog.setMessage("1/3 Loading games." + "\n"
                                         + "Please wait...");
            // Starts with a range of 0 to 500; SyncTask can later change the maximum, the message
            // and the progress as updates arrive.
            frame.progressDialog.setMax(500);
            frame.progressDialog.setProgress(0);
            frame.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            frame.progressDialog.show();
            try {
              // Applies main.ARRAY_TYPE_POINTER to an empty argument list to get the execute
              // parameters; a result that is not an Object[] is wrapped into a one-element array
              // below.
              syncArgs = Scheme.apply.apply2(main.ARRAY_TYPE_POINTER, LList.Empty);
            }
            catch (Throwable e) {
              throw rethrow(e);
            }
            // AsyncTask.execute returns the task itself, which is never Boolean.FALSE, so handled
            // stays true here.
            handled =
                          (Object) new SyncTask(frame).execute(syncArgs instanceof Object[] ? (Object[]) syncArgs
                                                                 : new Object[] { syncArgs }) != Boolean.FALSE;
            break;
          case R.id.syncWishlist:
            main.showWishlistSyncDialog(frame.activity);
            break;
          case R.id.syncExtraTags:
            main.showExtraBoothsSyncDialog(frame.activity);
            break;
          case R.id.myPosition:
            main.showWhereAmIDialog(frame.activity);
            break;
          case R.id.about:
            main.showAboutDialog(frame.activity);
            break;
          default:
            // Ids not handled above go to the superclass, whose answer is returned.
            handled = super.onOptionsItemSelected(item);
          }
      return handled;
    }

  // Kawa procedures declare Throwable; pass it on unwrapped.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException
  rethrow (Throwable thrown) throws T
  {
    // The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as is; the
    // RuntimeException return type only lets callers write throw rethrow(e).
    throw (T) thrown;
  }
}
