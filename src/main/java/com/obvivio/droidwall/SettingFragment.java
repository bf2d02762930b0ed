/*
 * Empty support-library fragment with no views or behaviour of its own.
 */
package com.obvivio.droidwall;

import android.support.v4.app.Fragment;

public class SettingFragment extends Fragment {
}
