/*
 * Callback contract for reporting the current connection type as one of the integer codes declared
 * here, with zero meaning no connection.
 */
package com.obvivio.droidwall.util;

/**
 * get connection state listener
 */
public interface ConnectionListener {

    public static final int CONN_NONE = 0;
    public static final int CONN_WIFI = 1;
    public static final int CONN_2G = 2;
    public static final int CONN_3G = 3;
    public static final int CONN_4G = 4;


    /**
     * @param state
     *            ConnectionListener.CONN_NONE,
     *            ConnectionListener.CONN_WIFI,
     *            ConnectionListener.CONN_2G,
     *            ConnectionListener.CONN_3G,
     *            ConnectionListener.CONN_4G
     */
    void connectionStateChanged(int state);
}
