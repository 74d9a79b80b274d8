package com.sdk.clean.process.models;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * A process read from /proc/[pid]: its id and its name from cmdline (for apps the process name,
 * "pkg" or "pkg:sub").
 */
public class AndroidProcess {

    public final int pid;
    public final String name;

    /**
     * @throws IOException when /proc/[pid]/cmdline can't be read or holds no name (kernel threads)
     */
    public AndroidProcess(int pid) throws IOException {
        this.pid = pid;
        this.name = readName(pid);
    }

    /**
     * cmdline holds the arguments separated by NUL bytes; the first one is the name.
     */
    private static String readName(int pid) throws IOException {
        byte[] buffer = new byte[512];
        int length;
        try (FileInputStream in = new FileInputStream(new File("/proc/" + pid + "/cmdline"))) {
            length = in.read(buffer);
        }
        int end = 0;
        while (end < length && buffer[end] != 0) {
            end++;
        }
        String name = new String(buffer, 0, Math.max(end, 0), "UTF-8").trim();
        if (name.isEmpty()) {
            throw new IOException("no name for pid " + pid);
        }
        return name;
    }

    @Override
    public String toString() {
        return "AndroidProcess{pid=" + pid + ", name='" + name + "'}";
    }
}
