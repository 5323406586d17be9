package listener;

import java.io.File;

import top.zibin.luban.OnNewCompressListener;

/**
 * Luban's compress listener as the QR and sport-video pickers' callbacks take it: nothing to do at
 * the start, the compressed file before its source path (as onSuccess or onFileResult), and an
 * error reported by the source path alone.
 */
public interface FileResultListener extends OnNewCompressListener {
    @Override
    default void onStart() {
    }

    void onError(String source);

    default void onFileResult(File file, String source) {
    }

    default void onSuccess(File file, String source) {
        onFileResult(file, source);
    }

    @Override
    default void onError(String source, Throwable e) {
        onError(source);
    }

    @Override
    default void onSuccess(String source, File compressFile) {
        onSuccess(compressFile, source);
    }
}
