// Stand-in for the vivo channel SDK's loading dialog: a plain ProgressDialog.
package com.vivo.unionsdk.ui;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
