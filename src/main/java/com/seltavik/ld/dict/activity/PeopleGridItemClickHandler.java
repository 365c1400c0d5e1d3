/*
 * Handles a tap on one grid position. It maps the position to a person id through the activity's
 * gridIds, reads that person from the database and shows an alert. The alert has a centred white
 * title on the dialog title colour, the description as its message and an OK button that dismisses
 * it. gridIds must hold Integer ids, and DictionaryRepository must be open.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import app.resources.ColorIds;
import core.DictionaryRepository;
import model.PersonItem;

/**
 * Shows the details of the person at a grid position in a dialog.
 */
public class PeopleGridItemClickHandler implements Runnable {

    private final PeopleGridActivity activity;
    private final int position;

    public PeopleGridItemClickHandler(PeopleGridActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        // The position indexes gridIds, not the database, so the grid and gridIds must list people
        // in the same order.
        PersonItem person = DictionaryRepository.getInstance()
                .getPerson((Integer) activity.gridIds.get(position));

        TextView title = new TextView(activity);
        title.setText(person.getName());
        title.setBackgroundColor(activity.getResources().getColor(ColorIds.dialog_title_background));
        // Padding and text size are raw numbers, in pixels and scaled points respectively.
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);

        new AlertDialog.Builder(activity)
                .setCustomTitle(title)
                .setMessage(person.getDescription())
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
