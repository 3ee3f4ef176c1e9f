/*
 * Answers ARouter's class lookup from the JVM class path. Given a package name, it lists the
 * classes found directly in that package in every class path root, reading folder listings for
 * directories and entry names for jars. The names come back sorted and without duplicates because
 * they are collected in a TreeSet.
 */
package com.fenterex.home.iot.testing;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: ARouter finds its generated route classes by opening the APK's dex files, and under
 * Robolectric there is no dex. This shadow answers the same question from the JVM class path.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String pkg) throws IOException {
        // Class path resources use slashes, so "a.b" becomes "a/b".
        String path = pkg.replace('.', '/');
        Set<String> out = new TreeSet<>();
        // One URL comes back per class path root holding the package, so classes spread over
        // several folders or jars are all found.
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            // Only file and jar URLs are read; any other protocol is skipped.
            if ("file".equals(url.getProtocol())) {
                File[] files;
                try {
                    files = new File(url.toURI()).listFiles();
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
                // listFiles gives null when the path is not a readable directory, which counts as
                // no files. Subfolders lack ".class" and are not entered.
                for (File f : files == null ? new File[0] : files) {
                    String n = f.getName();
                    // Drops the six characters of ".class": "Foo.class" in "a.b" gives "a.b.Foo".
                    if (n.endsWith(".class")) out.add(pkg + "." + n.substring(0, n.length() - 6));
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarURLConnection conn = (JarURLConnection) url.openConnection();
                // With caches off the connection opens its own JarFile, so closing it in the try
                // block leaves any cached copy used elsewhere open.
                conn.setUseCaches(false);
                try (JarFile jar = conn.getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        // An entry counts only if no slash follows the package prefix:
                        // "a/b/Foo.class" does, "a/b/c/Foo.class" does not.
                        if (n.startsWith(path + "/") && n.endsWith(".class") && n.indexOf('/', path.length() + 1) < 0) {
                            out.add(n.substring(0, n.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return out;
    }
}
