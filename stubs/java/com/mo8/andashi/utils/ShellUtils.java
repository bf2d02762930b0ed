// Small working replacement for the root-shell helper library com.mo8.andashi.utils, which no
// registry serves: commands run through the machine's su.
package com.mo8.andashi.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ShellUtils {

    /** Whether su runs a command as root. */
    public static boolean hasRooted() {
        String out = runCmd("id -u");
        return out != null && out.trim().equals("0");
    }

    /** Runs the command through su and returns what it printed, or null when it can't run. */
    public static String runCmd(String cmd) {
        try {
            Process process = new ProcessBuilder("su", "-c", cmd).redirectErrorStream(true).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = process.getInputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            process.waitFor();
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
