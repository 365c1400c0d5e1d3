/*
 * Bottom sheet of four social profile rows, each opening a fixed link through AppUtils.openUrl
 * with the fragment's context. onAttach checks that the host implements BottomSheetListener, and
 * onCreateView inflates the layout and wires each row to its own click handler.
 */
package com.seltavik.ld.dict.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import helpers.AppUtils;

import app.resources.IdResources;
import app.resources.LayoutResources;

public class SocialLinksSheet extends BottomSheetDialogFragment {
    private BottomSheetListener listener;

    /**
     * Each handler ignores the tapped view and uses getContext(), so it only has a context to open
     * the link while the sheet is attached.
     */
    private void onFacebookClicked(View v) {
        AppUtils.openUrl(getContext(),
                "https://www.facebook.com/examplestudio/");
    }

    private void onTwitterClicked(View v) {
        AppUtils.openUrl(getContext(),
                "https://twitter.com/ExampleStudio");
    }

    private void onInstagramClicked(View v) {
        AppUtils.openUrl(getContext(),
                "https://www.instagram.com/examplestudio/?hl=en");
    }

    private void onTumblrClicked(View v) {
        AppUtils.openUrl(getContext(),
                "https://examplestudio.tumblr.com/");
    }

    public static SocialLinksSheet newInstance() {
        return new SocialLinksSheet();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement the listener makes the cast fail; the exception is
        // rethrown with the host's name so the message says which activity lacks the interface.
        try {
            listener = (BottomSheetListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement BottomSheetListener");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view to its own
        // window.
        View v = inflater.inflate(LayoutResources.socialLinksSheet, container, false);

        LinearLayout facebook = v.findViewById(IdResources.facebookLayout);
        LinearLayout twitter = v.findViewById(IdResources.twitterLayout);
        LinearLayout instagram = v.findViewById(IdResources.instagramLayout);
        LinearLayout tumblr = v.findViewById(IdResources.tumblrLayout);


        // Each lambda only forwards the clicked view to the matching handler; the four rows share
        // no state.
        facebook.setOnClickListener((v1) -> {

            onFacebookClicked(v1);
        });

        twitter.setOnClickListener((v1) -> {

            onTwitterClicked(v1);
        });

        instagram.setOnClickListener((v1) -> {

            onInstagramClicked(v1);
        });

        tumblr.setOnClickListener((v1) -> {

            onTumblrClicked(v1);
        });
        return v;
    }

    /**
     * Marker type with no methods; onAttach only checks that the host implements it.
     */
    public interface BottomSheetListener {
    }
}
