// Stands in for the app's native signing library (com.liwf.basedqso, a .so that is not here and
// cannot load on the JVM): gives the key that request bodies are encrypted under. The key is a
// setting: the system property "vidiwave.signKey" (16, 24 or 32 characters), which the backend
// stand-in and tests may set; without it each process makes its own random key.
package com.liwf.basedqso;

import java.security.SecureRandom;

public final class DqNativeSignUtil {
    private static final String ALPHABET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static String processKey;

    private DqNativeSignUtil() {
    }

    public static synchronized String signParamKeyFromJNI() {
        String configured = System.getProperty("vidiwave.signKey");
        if (configured != null && !configured.isEmpty()) {
            return configured;
        }
        if (processKey == null) {
            SecureRandom random = new SecureRandom();
            StringBuilder key = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                key.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
            }
            processKey = key.toString();
        }
        return processKey;
    }
}
