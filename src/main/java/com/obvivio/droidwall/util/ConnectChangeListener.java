/*
 * Keeps a process-wide callback list for connection changes behind a lazily created singleton. The
 * list is static and shared; setListener appends without checking for duplicates, remove drops
 * only the first equal entry, and getListeners returns the live list rather than a copy.
 */
package com.obvivio.droidwall.util;

import java.util.ArrayList;

public class ConnectChangeListener {

    private static ConnectChangeListener changeListener;

    private static ArrayList<ConnectChangeListenerInterface> listeners =
            new ArrayList<ConnectChangeListenerInterface>();

    private ConnectChangeListener () {}

    public static ConnectChangeListener getInstance() {

        if (changeListener == null) {
            changeListener = new ConnectChangeListener();
        }

        return changeListener;
    }

    public void setListener(ConnectChangeListenerInterface listener) {

        listeners.add(listener);
    }

    public ArrayList<ConnectChangeListenerInterface> getListeners() {
        return listeners;
    }

    public void remove(ConnectChangeListenerInterface l) {
        listeners.remove(l);
    }

    public static interface ConnectChangeListenerInterface {

        public void onConnectChange();
    }
}
