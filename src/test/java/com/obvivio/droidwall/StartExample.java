/*
 * Hands each sample to Samples.install with its uid parsed to an int, builds MainActivity through
 * Robolectric, then lays out the firewall list so its rows exist. For every row it prints the
 * label with the Wi-Fi and 3G switch states in brackets.
 */
package com.obvivio.droidwall;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: plays the host's part. It installs sample apps that ask for INTERNET into the package
 * manager, launches MainActivity as Android's launcher would, and prints what the screen shows.
 * Run by the README's start command; left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void launch() {
        String[][] samples = {{"org.example.browser", "Browser", "10101"},
                {"org.example.mail", "Mail", "10102"}, {"org.example.maps", "Maps", "10103"}};
        for (String[] sample : samples) {
            Samples.install(RuntimeEnvironment.getApplication(), sample[0], sample[1], Integer.parseInt(sample[2]), true);
        }
        // setup() runs the activity through create, start and resume, so the fragment container
        // and its list are in place before the lookups below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("MainActivity is showing; the firewall screen in layout_fragment_container:");
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.layout_fragment_container);
        ListView list = (ListView) container.findViewById(R.id.listview);
        // A ListView only makes child views during layout, so without this 480 by 2000 pass
        // getChildCount stays zero and no row prints.
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("  " + ((TextView) row.findViewById(android.R.id.text1)).getText()
                    + "  [" + state(row, R.id.iv_switch_wifi) + "]  [" + state(row, R.id.iv_switch_3g) + "]");
        }
    }

    /**
     * Gives a switch's state as the entry name of the drawable resource its image was built from,
     * read through the shadow, because the ImageView itself keeps no resource id.
     */
    private static String state(View row, int id) {
        ImageView view = (ImageView) row.findViewById(id);
        int res = shadowOf(view.getDrawable()).getCreatedFromResId();
        return view.getResources().getResourceEntryName(res);
    }
}
