/*
 * Reads the capture configuration stored in a use-case config and copies it into the given
 * builder. Its callbacks and options are copied first, and then the capture template is set. A
 * capture callback read from the config is wrapped and added. Options built from the whole config
 * are merged last.
 */
package app.camera3;

import dispatch.ImplOptionsBuilder;
import dispatch.InviteRewardSuccess;
import settings.CaptureSettings;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import androidx.camera.core.impl.h_2;
import androidx.camera.core.impl.l1_2;
import androidx.camera.core.impl.n1_2;
import androidx.camera.core.impl.n2_2;
import androidx.camera.core.impl.q0_2;
import androidx.camera.core.impl.r1_2;
import androidx.camera.core.impl.s2_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class CaptureConfigApplier {
    public static final CaptureConfigApplier DEFAULT = new CaptureConfigApplier();

    public void applyConfig(s2_2 useCaseSurface, InviteRewardSuccess process) {
        int i;
        q0_2 captureConfig = (q0_2) useCaseSurface.j(s2_2.b7, null);
        HashSet hashSet = new HashSet();
        r1_2 options = r1_2.c;
        h_2 templateOption = q0_2.h;
        n2_2 tagBundle = n1_2.a();
        n2_2 emptyTags = n2_2.b;
        ArrayMap tagMap = new ArrayMap();
        ArrayMap sourceTags = tagBundle.a;
        for (String key : (Set<String>) sourceTags.keySet()) {
            tagMap.put(key, sourceTags.get(key));
        }
        new q0_2(new ArrayList(hashSet), r1_2.a(l1_2.d()), -1, new ArrayList(), false, new n2_2(tagMap), null);
        // With no capture config, the builder keeps the default options and the template falls
        // back to -1.
        if (captureConfig != null) {
            int template = captureConfig.c;
            process.addCallbacks(captureConfig.d);
            options = captureConfig.b;
            i = template;
        } else {
            i = -1;
        }
        // Options are assigned here, before the merge at the end; assigning them after the merge
        // would throw the merged values away.
        process.options = l1_2.k(options);
        Object obj = CaptureSettings.TEMPLATE_KEY;
        // A template set under TEMPLATE_KEY wins over the capture config's template; otherwise the
        // value chosen above is used.
        process.captureTemplate = (Integer) useCaseSurface.j(obj, Integer.valueOf(i));
        ContentLanguageTask contentLanguageTask = new ContentLanguageTask();
        // When no callback is stored under CAPTURE_CALLBACK_KEY, a new ContentLanguageTask is
        // wrapped instead, so a callback is always added.
        process.addCallback(new FetchConfigError((CameraCaptureSession.CaptureCallback) useCaseSurface.j(CaptureSettings.CAPTURE_CALLBACK_KEY, contentLanguageTask)));
        process.mergeOptions(ImplOptionsBuilder.from(useCaseSurface).build());
    }
}
