/*
 * Builds an AlertDialog titled with the help string that shows the help_dialog layout. Its neutral
 * close button has a null listener, so a tap just dismisses the dialog.
 */
package com.obvivio.droidwall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows the help text, with a button that closes it.
 */
public class HelpDialog extends AlertDialog {

    protected HelpDialog(Context context) {
        super(context);
        setTitle(R.string.help);
        setView(getLayoutInflater().inflate(R.layout.help_dialog, null));
        setButton(BUTTON_NEUTRAL, context.getText(R.string.close), (DialogInterface.OnClickListener) null);
    }
}
