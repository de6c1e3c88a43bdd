/*
 * Reports whether the given object and file can be handled under the given options.
 */
package image.pipeline;

import java.io.File;

public interface FileDecoder {
    boolean canDecode(Object obj, File file, Options2 options);
}
