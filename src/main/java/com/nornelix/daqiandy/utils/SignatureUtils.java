/*
 * Returns the app's signing certificates as colon-separated upper-case hex digests, one string per
 * signature. Each list is cached per algorithm name and never cleared here. getSignatures reads
 * the signatures once per algorithm and hands each one to computeDigest; an algorithm other than
 * MD5, SHA1 or SHA256 yields "error!" entries instead. The cache is a static HashMap keyed only by
 * algorithm, so a later call with a different Context still gets the first list.
 */
package com.nornelix.daqiandy.utils;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import android.content.Context;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class SignatureUtils {
    public static final HashMap cache = new HashMap();

    public static ArrayList<String> getSignatures(Context application, String algorithm) {
        String packageName = application.getPackageName();
        Signature[] signatures = null;
        if (packageName == null) {
            return null;
        }
        // A cached empty list also counts as a hit, since only null misses.
        if (cache.get(algorithm) != null) {
            return (ArrayList<String>) cache.get(algorithm);
        }
        ArrayList<String> list = new ArrayList<>();
        try {
            signatures = application.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the package lookup failed, signatures is null and the loop throws. The catch leaves
        // the list empty, and that empty list is cached.
        try {
            for (Signature signature : signatures) {
                String digest = "error!";
                if ("MD5".equals(algorithm)) {
                    digest = computeDigest(signature, "MD5");
                } else if ("SHA1".equals(algorithm)) {
                    digest = computeDigest(signature, "SHA1");
                } else if ("SHA256".equals(algorithm)) {
                    digest = computeDigest(signature, "SHA256");
                }
                list.add(digest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cache.put(algorithm, list);
        return list;
    }

    public static String computeDigest(Signature signature, String algorithm) {
        byte[] bytes = signature.toByteArray();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            if (messageDigest != null) {
                byte[] hash = messageDigest.digest(bytes);
                StringBuilder builder = new StringBuilder();
                for (byte b : hash) {
                    // Two upper-case hex digits per byte, separated by colons
                    builder.append(Integer.toHexString(b & 0xff | 0x100).substring(1, 3).toUpperCase());
                    builder.append(":");
                }
                return builder.substring(0, builder.length() - 1);
            }
            return "error!";
        } catch (Exception e) {
            e.printStackTrace();
            return "error!";
        }
    }
}
