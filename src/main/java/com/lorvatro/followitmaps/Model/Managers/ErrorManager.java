/*
 * Singleton that sorts exceptions, shows error dialogs and checks connectivity, all through the
 * Context given to setupWithContext, which must run first.
 */
package com.lorvatro.followitmaps.Model.Managers;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorvatro.followitmaps.Model.EventBus.EventBus;
import com.lorvatro.followitmaps.Model.EventBus.TokenExpiredEvent;

public class ErrorManager {

    private static final ErrorManager instance = new ErrorManager();
    public static final String ERROR_CREDENTIAL_ID = "CredentialId";
    private Context context;

    public static ErrorManager getInstance() {
        return instance;
    }

    public void setupWithContext(Context context) {
        this.context = context;
    }

    /**
     * Returns false only for a null exception; any other exception returns true. A message
     * containing "CredentialId" also posts TokenExpiredEvent for subscribers to handle.
     */
    public boolean processError(Exception e) {
        if(e == null) {
            return false;

        }
        if(e.getMessage() != null && e.getMessage().contains(ERROR_CREDENTIAL_ID)) {
            EventBus.getInstance().post(new TokenExpiredEvent());

        }
        return true;
    }

    public void showError(String message) {
        // The dialog is built on the stored context, so that context must be able to show dialogs,
        // such as an Activity.
        new AlertDialog.Builder(context)
                .setTitle("Error")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public void showErrorWithTitle(int titleId, int messageId) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(titleId))
                .setMessage(context.getString(messageId))
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public boolean isNetworkReachable() {
        // True only when an active network exists and reports itself connected.
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }
        return false;
    }

}
