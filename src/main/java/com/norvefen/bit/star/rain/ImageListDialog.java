/*
 * Preference that opens a dialog listing the themes through CustomAdapter, with five thumbnails
 * and five names held in two static parallel arrays. It opens the same "starrain" file that
 * Setting uses. The adapter writes the pick there and closes the dialog itself, so the dialog
 * carries no OK or Cancel button.
 */
package com.norvefen.bit.star.rain;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

public class ImageListDialog extends DialogPreference {
    /**
     * The drawables are not in numeric order, and index i here pairs with NameList[i] and with a
     * stored "Theme" value of i.
     */
    public static int[] listImages = { R.drawable.thumb01,
            R.drawable.thumb02, R.drawable.thumb05, R.drawable.thumb03, R.drawable.thumb04};
    public static String[] NameList = { "Theme 1", "Theme 2",
            "Theme 3", "Theme 4","Theme 5" };
    ListView lv;
   Context context;
    SharedPreferences preference;
    public ImageListDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        preference = context.getSharedPreferences(Setting.SHARED_PREF_NAME, Context.MODE_PRIVATE);

    }

    @Override
    protected View onCreateDialogView() {
        LayoutInflater li = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = li.inflate(R.layout.listxml, null);
        lv = dialogView.findViewById(R.id.listView);
        lv.setAdapter(new CustomAdapter(this,context, NameList, listImages));

        return dialogView;
    }



    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);

        // Null text removes both buttons, which leaves a tap on a row as the only way to choose.
        builder.setNegativeButton(null, null);
        builder.setPositiveButton(null, null);
    }



    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        System.out.println("quit");

    }

}
