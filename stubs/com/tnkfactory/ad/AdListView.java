// Stand-in for the Tnk offerwall's list view (ad service, not rebuilt here): a plain dialog with the
// wall's title and no offers, since none can be had here. Showing it reports onLoad, loadAdList
// reports onShow, and closing it reports onClose.
package com.tnkfactory.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AdListView {

    private TnkAdListener listener;
    private String title;

    AdListView(Context context) {
    }

    public void setListener(TnkAdListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAnimationType(int showType, int closeType) {
    }

    public void show(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onClose(0);
                }
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onLoad();
        }
    }

    public void loadAdList() {
        if (listener != null) {
            listener.onShow();
        }
    }
}
