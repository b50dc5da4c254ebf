/*
 * Activity that opens a hall map for the hall, highlighted booth and own booth passed as intent
 * extras, and lets the user set their own booth through a menu dialog. createView builds the
 * HallImageView on both onCreate and onStart, and onStop tears it down. Because of that, the
 * activity fields rather than the view hold the state that must survive, and setMeBooth writes the
 * chosen booth to both.
 */
package at.zenvadex.essen2014;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import gnu.kawa.functions.Format;
import gnu.mapping.Promise;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class HallView extends Activity {
    public String hall = null;
    public String booth = null;
    /**
     * Kept here so the own-booth marker comes back when onStart rebuilds the view after onStop.
     */
    public String me$Mnbooth = null;
    public HallImageView hall$Mnview = null;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        {
            getMenuInflater().inflate(R.menu.hall_menu, menu);
            return true;
        }
    }
    @Override
    public void onStop() {
        {
            // Resets the view to its placeholder image, replaces the content with an empty
            // TextView and drops the reference so the hall view is not held while the activity is
            // hidden; System.gc only requests a collection.
            super.onStop();
            this.hall$Mnview.free();
            this.setContentView(new TextView(this));
            hall$Mnview = null;
            System.gc();
        }
    }
    @Override
    public void onStart() {
        {
            super.onStart();
            this.createView();
        }
    }
    /**
     * Needs hall$Mnview to exist, so it only works between onStart and onStop; it returns Kawa's
     * empty Values.
     */
    public Object setMeBooth(String meBooth) {
        me$Mnbooth = meBooth;
        hall$Mnview.setMeBooth(meBooth);
        return Values.empty;
    }
    public void showWhichBoothAmIDialog() {
        // The frame holds the dialog, activity and text field so the button listener below can
        // reach them after this method returns.
        final ShowBoothFrame frame = new ShowBoothFrame();
        {
            frame.activity = this;
            {AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(frame.activity);
                builder.setTitle("My current position");
                {Object service;
                    LayoutInflater inflater;
                    
                    service = Promise.force(frame.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
                    try {
                        inflater = (LayoutInflater) service;
                    } catch (ClassCastException  e) {
                        throw new WrongType(e, "inflater", -2, service);
                    }
                    
                    View view = inflater.inflate(R.layout.which_booth_am_i, null);
                    View boothView;
                    boothView = view.findViewById(R.id.booth);
                    try {
                        frame.booth = (EditText) boothView;
                    } catch (ClassCastException  e) {
                        throw new WrongType(e, "booth", -2, boothView);
                    }
                    builder.setView(view);
                    // the input is checked by the listener set on the button below
                    builder.setPositiveButton("Show", new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int id) {
                    }});
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }});
                    frame.dialog = builder.create();
                    // show must come before getButton, because the dialog's buttons only exist
                    // once it has been shown.
                    frame.dialog.show();}
                {Button button;
                    
                    button = frame.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    // Replacing the button's View listener stops the dialog from closing on every
                    // press, so an empty entry keeps it open with a toast and only a non-empty
                    // entry is applied and dismisses it.
                    button.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {
                        {String text;
                            
                            text = common.xStringTrim(frame.booth.getText().toString());
                            if (text != null && !text.isEmpty()) {
                                {
                                    frame.activity.setMeBooth(text);
                                    frame.dialog.dismiss();
                                }
                            }
                            else {
                                common.raiseToast$V(frame.activity, "Please enter a booth number", new Object[0]);
                            }
                        }
                    }});}}
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        {boolean handled;
            
            int id = item.getItemId();
            // Only the myPosition item is handled here; every other item goes to the superclass.
            if (id == R.id.myPosition) {
                this.showWhichBoothAmIDialog();
                handled = true;
            }
            else {
                handled = super.onOptionsItemSelected(item);
            }
            return handled;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        {
            super.onCreate(savedInstanceState);
            
            Intent intent = this.getIntent();
            Bundle extras = intent.getExtras();
            // Bundle.getString returns null for a missing key, so an absent booth or me-booth
            // simply leaves that marker hidden.
            this.hall = extras.getString("at.zenvadex.essen2014.hall");
            this.booth = extras.getString("at.zenvadex.essen2014.booth");
            this.me$Mnbooth = extras.getString("at.zenvadex.essen2014.me-booth");
            // Format fills ~a with the hall string, so hall 3 gives the title Essen2014 - Hall 3.
            this.setTitle(Format.formatToString(0, "Essen2014 - Hall ~a", hall));
            this.createView();
        }
    }
    public void createView() {
        {
            hall$Mnview = new HallImageView(this, hall, booth, me$Mnbooth);
            this.setContentView(hall$Mnview);
        }
    }
    
}
