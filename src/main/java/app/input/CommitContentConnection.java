/*
 * Intercepts content an input method commits and offers it to the wrapped edit text before falling
 * back to the wrapped connection. commitContent wraps the InputContentInfo and requests URI
 * permission when flag 1 is set. It builds a single-item ClipData from the info's description and
 * content URI and passes it through ViewCompat.performReceiveContent. Only a null remainder counts
 * as handled. Otherwise, or when the permission request throws, the original arguments go to the
 * wrapped connection unchanged.
 */
package app.input;

import app.capture.CallbackWrapper;
import app.holder2.ClipDataBuilderApi31;
import app.pagecache.ObjectHolder;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;
import androidx.core.view.d_2;
import androidx.core.view.e_2;

import network.ObjectWrapper;

/**
 * A wrapper for a {@link InputConnection} that hands content committed through
 * {@link #commitContent(InputContentInfo, int, Bundle)} to the edit text held by the
 * {@link CallbackWrapper}.
 */
public final class CommitContentConnection extends InputConnectionWrapper {
    /**
     * Its target is cast to AppCompatEditText on every commit, so it must hold that type.
     */
    public final CallbackWrapper mCallback;

    public CommitContentConnection(InputConnection target,
                                   CallbackWrapper callback) {
        // The false flag makes the wrapper not mutable, so the delegate is fixed at construction.
        super(target, false);
        mCallback = callback;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        ObjectHolder inputContentInfoCompat =
                inputContentInfo == null ? null : new ObjectHolder(
                        new ObjectWrapper(inputContentInfo, 12), 13);
        AppCompatEditText editText = (AppCompatEditText) mCallback.target;
        Bundle extras;
        // Flag 1: the IME grants read access to the content URI
        if ((flags & 1) != 0) {
            try {
                ((InputContentInfo) ((ObjectWrapper) inputContentInfoCompat.value).value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // Without permission the URI can't be read, so the content goes to the wrapped
                // connection untouched.
                return super.commitContent(inputContentInfo, flags, opts);
            }
            InputContentInfo contentInfo = (InputContentInfo) ((ObjectWrapper) inputContentInfoCompat.value).value;
            // Copying keeps the caller's Bundle unchanged while the info is added under the
            // androidx extra key, so the receiver can reach the content info.
            extras = opts == null ? new Bundle() : new Bundle(opts);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        } else {
            extras = opts;
        }
        InputContentInfo contentInfo = (InputContentInfo) ((ObjectWrapper) inputContentInfoCompat.value).value;
        ClipData data = new ClipData(contentInfo.getDescription(),
                new ClipData.Item(contentInfo.getContentUri()));
        d_2 builder;
        // Both branches give a builder holding the same clip and the value 2: API 31 and later use
        // ClipDataBuilderApi31, and older releases fill an e_2 field by field.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ClipDataBuilderApi31(data, 2);
        } else {
            e_2 compatBuilder = new e_2();
            builder = compatBuilder;
            compatBuilder.b = data;
            compatBuilder.c = 2;
        }
        builder.b(contentInfo.getLinkUri());
        // extras is either the copied bundle carrying the content info or, when flag 1 is clear,
        // the caller's opts as given, possibly null.
        builder.setExtras(extras);
        // A null remainder means the view consumed all of the content
        if (ViewCompat.performReceiveContent(editText, builder.build()) == null) {
            return true;
        }
        // Any content the view didn't take goes on to the wrapped connection with the original
        // arguments.
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
