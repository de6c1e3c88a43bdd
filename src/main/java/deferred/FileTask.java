/*
 * Holds a file and a selector so that invoke() can later pass the file to one of three static
 * helpers and return whatever that helper returns.
 */
package deferred;

import com.braze.support.BrazeFileUtils;
import com.braze.support.BrazeImageUtils;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * Deferred call that takes a file; {@code kind} selects the target method.
 */
public final class FileTask implements Function0 {
    public final int kind;
    public final File file;

    /**
     * The argument order is file then kind; kind 2 and every other unlisted value share the
     * default call.
     */
    public FileTask(File file, int kind) {
        this.kind = kind;
        this.file = file;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: return BrazeFileUtils.g(file);
            case 1: return BrazeImageUtils.f(file);
            default: return com.braze.triggers.managers.a_2.b(file);
        }
    }
}
