package at.zenvadex.essen2014;

import android.view.View;

import gnu.kawa.functions.Format;

public class OpenLinkListener implements View.OnClickListener {



    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // The game id is read when the click happens, so the link follows whichever game the
        // fragment shows last.
        main.openLink(frame.activity,
                Format.formatToString(0, "http://www.boardgamegeek.com/boardgame/~a", frame.fragment.game$Mnid));
    }

    ShowGameFrame frame;
    public OpenLinkListener(ShowGameFrame frame) {
        this.frame = frame;
    }
}
