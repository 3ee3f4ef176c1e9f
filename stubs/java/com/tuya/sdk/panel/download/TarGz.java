// Stand-in for the Tuya panel SDK's TarGz: unpacks a .tar.gz archive.
package com.tuya.sdk.panel.download;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

public class TarGz {
    /** Unpacks the archive into the folder; false when it is no readable tar.gz or an entry leaves the folder. */
    public static boolean unTargzFile(String archive, String outDir) {
        File root = new File(outDir);
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(new FileInputStream(archive)))) {
            byte[] h = new byte[512];
            while (true) {
                in.readFully(h);
                if (h[0] == 0) return true;
                String name = field(h, 0, 100);
                String prefix = field(h, 345, 155);
                if (!prefix.isEmpty()) name = prefix + "/" + name;
                String octal = field(h, 124, 12).trim();
                long size = octal.isEmpty() ? 0 : Long.parseLong(octal, 8);
                File f = new File(root, name);
                if (!f.getCanonicalPath().startsWith(root.getCanonicalPath())) return false;
                if (h[156] == '5') {
                    f.mkdirs();
                } else if (h[156] == '0' || h[156] == 0) {
                    f.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(f)) {
                        copy(in, out, size);
                    }
                } else {
                    copy(in, null, size);
                }
                in.skipBytes((int) ((512 - size % 512) % 512));
            }
        } catch (IOException | NumberFormatException e) {
            return false;
        }
    }

    private static String field(byte[] h, int from, int len) {
        int end = from;
        while (end < from + len && h[end] != 0) end++;
        return new String(h, from, end - from, StandardCharsets.UTF_8);
    }

    private static void copy(DataInputStream in, OutputStream out, long size) throws IOException {
        byte[] buf = new byte[8192];
        while (size > 0) {
            int n = in.read(buf, 0, (int) Math.min(buf.length, size));
            if (n < 0) throw new EOFException();
            if (out != null) out.write(buf, 0, n);
            size -= n;
        }
    }
}
