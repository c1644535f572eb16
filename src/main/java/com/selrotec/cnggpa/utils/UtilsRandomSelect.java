package com.selrotec.cnggpa.utils;

import android.content.Context;

import java.util.List;
import java.util.Random;

public class UtilsRandomSelect {

    /**
     * Opens one link, picked at random, in the web screen with its title. Does nothing when the
     * lists are empty.
     */
    public static void startRandomWebView(Context context, List<String> actionUrls, List<String> titles) {
        if (actionUrls.size() == 0) {
            return;
        }
        int i = new Random().nextInt(actionUrls.size());
        UtilsWhereAreWeGoing.startActivityWebView(context, actionUrls.get(i), titles.get(i));
    }
}
