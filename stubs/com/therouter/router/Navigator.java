// Stands in for TheRouter (cn.therouter:router), not served: opens the activity that a route path
// names. The route maps that the app ships (classes a.RouterMap__TheRouter__*, which register
// their routes in RouteTable) are found on the class path and loaded on the first navigation.
package com.therouter.router;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class Navigator {
    private static final String MAP_PREFIX = "RouterMap__TheRouter__";
    private static boolean mapsLoaded;

    private final String path;

    public Navigator(String path) {
        this.path = path;
    }

    public void navigation() {
        navigation(currentApplication());
    }

    public void navigation(Context context) {
        loadRouteMaps();
        RouteItem item = RouteTable.get(path);
        if (item == null || context == null) {
            return;
        }
        Intent intent = new Intent().setClassName(context, item.className);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static synchronized void loadRouteMaps() {
        if (mapsLoaded) {
            return;
        }
        mapsLoaded = true;
        ClassLoader loader = Navigator.class.getClassLoader();
        try {
            Enumeration<URL> roots = loader.getResources("a");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) {
                    String[] names = new File(root.toURI()).list();
                    for (String name : names == null ? new String[0] : names) {
                        initMap(loader, name);
                    }
                } else if ("jar".equals(root.getProtocol())) {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        if (name.startsWith("a/") && name.indexOf('/', 2) < 0) {
                            initMap(loader, name.substring(2));
                        }
                    }
                }
            }
        } catch (Exception e) {
            android.util.Log.w("TheRouter", "route maps not loaded", e);
        }
    }

    private static void initMap(ClassLoader loader, String fileName) throws ReflectiveOperationException {
        if (fileName.startsWith(MAP_PREFIX) && fileName.endsWith(".class") && !fileName.contains("$")) {
            Object map = loader.loadClass("a." + fileName.substring(0, fileName.length() - 6))
                    .getDeclaredConstructor().newInstance();
            ((RouteMap) map).init();
        }
    }
}
