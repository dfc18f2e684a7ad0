/*
 * Static file and HTTP helpers for a download module. They derive paths for a DownloadTarget and
 * for a file's .download and .tmp siblings, recreate a file at a preset length before running a
 * callback, and read a Retrofit response's Content-Length to count fixed-size parts. The
 * Intrinsics checks throw on null arguments. Checked exceptions from file calls leave unchecked
 * through sneakyThrow.
 */
package app.download.util;

import app.download.core.functions.EmptyBlock;
import app.download.core.model.DownloadTarget;

import java.io.Closeable;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;

public final class DownloadFileUtilsKt {
    /**
     * The result of delete is ignored, so a missing file is fine, and createNewFile then fails
     * only if the file still exists. The length is set and the RandomAccessFile closed before
     * block runs. Any failure, IOException included, propagates unchecked.
     */
    public static final void recreate(File file, long length, Function0<Unit> block) {
        try {
            Intrinsics.checkParameterIsNotNull(file, "$this$recreate");
            Intrinsics.checkParameterIsNotNull(block, "block");
            file.delete();
            if (!file.createNewFile()) {
                throw new IllegalStateException("File create failed!");
            }
            Intrinsics.checkParameterIsNotNull(file, "$this$setLength");
            try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw")) {
                randomAccessFile.setLength(length);
            }
            block.invoke();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns -1 when the header is absent, because getHeaderValue then gives an empty string that
     * parseLong rejects. It also returns -1 when the header is not a number.
     */
    public static final long contentLength(Response<?> response) {
        Intrinsics.checkParameterIsNotNull(response, "$this$contentLength");
        String headerValue = getHeaderValue(response, "Content-Length");
        Intrinsics.checkParameterIsNotNull(headerValue, "$this$toLongOrDefault");
        try {
            return Long.parseLong(headerValue);
        } catch (NumberFormatException ignored) {
            return -1;
        }
    }

    /**
     * Rounds up: length 10000 with partSize 4096 gives quotient 2 and remainder 1808, so 3. An
     * unknown length of -1 gives quotient 0 and remainder -1, so 1. A partSize of 0 throws
     * ArithmeticException.
     */
    public static final long countParts(Response<?> response, long partSize) {
        Intrinsics.checkParameterIsNotNull(response, "$this$sliceCount");
        long contentLength = contentLength(response);
        long remainder = contentLength % partSize;
        long quotient = contentLength / partSize;
        return remainder != 0 ? quotient + 1 : quotient;
    }

    public static final void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static final String fileNameFromUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        if (url.length() > 0) {
            int fragmentIndex = url.lastIndexOf('#');
            if (fragmentIndex > 0) {
                url = url.substring(0, fragmentIndex);
                Intrinsics.checkExpressionValueIsNotNull(url, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            }
            int queryIndex = url.lastIndexOf('?');
            if (queryIndex > 0) {
                url = url.substring(0, queryIndex);
                Intrinsics.checkExpressionValueIsNotNull(url, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            }
            int slashIndex = url.lastIndexOf('/');
            if (slashIndex >= 0) {
                url = url.substring(slashIndex + 1);
                Intrinsics.checkExpressionValueIsNotNull(url, "(this as java.lang.String).substring(startIndex)");
            }
            if (url.length() > 0 && Pattern.matches("[a-zA-Z_0-9.\\-()%]+", url)) {
                return url;
            }
        }
        return "";
    }

    /**
     * Only checked exceptions from close are swallowed; a RuntimeException is rethrown and Errors
     * are not caught.
     */
    public static final void closeQuietly(Closeable closeable) {
        Intrinsics.checkParameterIsNotNull(closeable, "$this$closeQuietly");
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }

    /**
     * A file whose canonical path is /data/a.zip maps to /data/a.zip.download; getTempFile does
     * the same with .tmp.
     */
    public static final File getDownloadFile(File file) {
        try {
            Intrinsics.checkParameterIsNotNull(file, "$this$shadow");
            StringBuilder sb = new StringBuilder();
            String canonicalPath = file.getCanonicalPath();
            sb.append(canonicalPath);
            sb.append(".download");
            return new File(sb.toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final File getFile(DownloadTarget downloadTarget) {
        Intrinsics.checkParameterIsNotNull(downloadTarget, "$this$getFile");
        return new File(downloadTarget.directory, downloadTarget.fileName);
    }

    public static final String getHeaderValue(Response<?> response, String name) {
        String value = response.headers().get(name);
        return value != null ? value : "";
    }

    public static final File getTempFile(File file) {
        try {
            Intrinsics.checkParameterIsNotNull(file, "$this$tmp");
            StringBuilder sb = new StringBuilder();
            String canonicalPath = file.getCanonicalPath();
            sb.append(canonicalPath);
            sb.append(".tmp");
            return new File(sb.toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Bit 1 of mask replaces length with 0 and bit 2 replaces block with EmptyBlock.INSTANCE, so
     * mask 3 ignores both passed values.
     */
    public static void recreate$default(File file, long length, Function0 block, int mask) {
        boolean useDefaultLength = (mask & 1) != 0;
        boolean useDefaultBlock = (mask & 2) != 0;
        if (useDefaultLength) {
            length = 0;
        }
        if (useDefaultBlock) {
            block = EmptyBlock.INSTANCE;
        }
        recreate(file, length, block);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged. Callers write throw
        // sneakyThrow(...) so that their path ends there, although this method never returns.
        throw (T) thrown;
    }
}
