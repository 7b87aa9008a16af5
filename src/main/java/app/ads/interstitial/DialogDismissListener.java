/*
 * A click listener that dismisses the dialog it was built with whenever the view it is attached to
 * is tapped.
 */
package app.ads.interstitial;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public void onClick(View view) {
        this.dialog.dismiss();
    }

    public DialogDismissListener(Dialog dialog) {
        super();
        this.dialog = dialog;
    }
}
