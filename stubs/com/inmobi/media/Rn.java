// Stands in for the InMobi ads SDK (com.inmobi.media), not served: its VAST document parser. No ad
// is served here, so no VAST document is read: each parse step reads nothing and gives null.
package com.inmobi.media;

import java.util.ArrayList;
import kotlin.jvm.internal.Ref;
import org.xmlpull.v1.XmlPullParser;

public final class Rn {
    public static Object a(XmlPullParser parser, Rn rn, Ref.BooleanRef state) {
        return null;
    }

    public static Object a(XmlPullParser parser, Rn rn, ArrayList<?> collected) {
        return null;
    }

    public static Object b(XmlPullParser parser, Rn rn, Ref.BooleanRef state) {
        return null;
    }

    public static Object a(XmlPullParser parser, Rn rn, Ref.BooleanRef first, Ref.BooleanRef second) {
        return null;
    }

    public static Object a(XmlPullParser parser, Ref.BooleanRef first, Rn rn, Ref.BooleanRef second) {
        return null;
    }

    public static Object a(XmlPullParser parser, Ref.BooleanRef source, Rn rn, Ref.ObjectRef<?> first, Ref.ObjectRef<?> second, ArrayList<Object> collected) {
        return null;
    }
}
