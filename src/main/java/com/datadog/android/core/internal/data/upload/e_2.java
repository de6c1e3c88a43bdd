/*
 * Declares one method taking an upload context, a list and bytes, returning A_2.
 */
package com.datadog.android.core.internal.data.upload;

import context.UploadContext;

import java.util.List;

public interface e_2 {
    A_2 b(UploadContext context, List data, byte[] extraInfo);
}
