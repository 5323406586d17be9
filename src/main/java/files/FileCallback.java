package files;

import top.zibin.luban.OnNewCompressListener;

/**
 * Luban's compress listener as the screens' compress callbacks take it: nothing to do at the
 * start, the file before the source path, and an error reported by the source path alone.
 */
public interface FileCallback extends OnNewCompressListener {
    @Override
    default void onStart() {
    }

    void onError(String source);

    void onSuccess(java.io.File file, String source);

    @Override
    default void onSuccess(String source, java.io.File compressFile) {
        onSuccess(compressFile, source);
    }

    @Override
    default void onError(String source, Throwable e) {
        onError(source);
    }
}
