/*
 * Shows a dialog when a WebView reports a certificate error, and the user's choice settles the
 * pending load through its SslErrorHandler.
 */
package com.youdao.note.login.network;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import com.example.login.R;

public class TrustHttpsUtils {

    /**
     * Lets the user choose whether a page with a certificate error loads on; leaving the dialog
     * any other way cancels the load.
     */
    public static void alertUserWhenReceivedSSLErrorFromWebViewClient(Context context,
            final SslErrorHandler handler, SslError error) {
        // The SslError argument is not read, so the same message appears for every kind of
        // certificate error. Each way out of the dialog calls exactly one of proceed or cancel.
        new AlertDialog.Builder(context)
                .setMessage(R.string.ssl_error_warning)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK lets the WebView go on loading the page despite the certificate
                        // error.
                        handler.proceed();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // A back press cancels the dialog without any button being clicked. This
                        // listener makes that count as a refusal, so the handler still gets an
                        // answer.
                        handler.cancel();
                    }
                })
                .show();
    }
}
