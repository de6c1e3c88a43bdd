/*
 * Declares twelve composition locals, each with a default object from a supplier, used when no
 * provider sets a value. Five are dynamic, built with compositionLocalOf and structural equality;
 * the other seven are static.
 */
package app.ui.state;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.CompositionLocalKt;

import app.dispatch9.DefaultValueSupplier;

public abstract class CompositionLocals {
    /**
     * Structural equality means providing a value equal to the current one changes nothing, and a
     * real change recomposes only the places that read this local.
     */
    public static final ProvidableCompositionLocal localFirst = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), new DefaultValueSupplier(23));
    public static final ProvidableCompositionLocal localSecond = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), new DefaultValueSupplier(28));
    public static final ProvidableCompositionLocal localThird = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), new DefaultValueSupplier(29));
    /**
     * Static locals track no readers: providing a new value recomposes all content under the
     * provider, which suits values that rarely change.
     */
    public static final ProvidableCompositionLocal localFourth = CompositionLocalKt.staticCompositionLocalOf(new SdkSingletonFactory(0));
    public static final ProvidableCompositionLocal localFifth = CompositionLocalKt.staticCompositionLocalOf(new SdkSingletonFactory(1));
    /**
     * Unlike its neighbours from the same factory, this one is dynamic, so a new value recomposes
     * only its readers.
     */
    public static final ProvidableCompositionLocal localSixth = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), new SdkSingletonFactory(2));
    public static final ProvidableCompositionLocal localSeventh = CompositionLocalKt.staticCompositionLocalOf(new SdkSingletonFactory(3));
    public static final ProvidableCompositionLocal localEighth = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), new SdkSingletonFactory(4));
    public static final ProvidableCompositionLocal localNinth = CompositionLocalKt.staticCompositionLocalOf(new DefaultValueSupplier(24));
    public static final ProvidableCompositionLocal localTenth = CompositionLocalKt.staticCompositionLocalOf(new DefaultValueSupplier(25));
    public static final ProvidableCompositionLocal localEleventh = CompositionLocalKt.staticCompositionLocalOf(new DefaultValueSupplier(26));
    public static final ProvidableCompositionLocal localTwelfth = CompositionLocalKt.staticCompositionLocalOf(new DefaultValueSupplier(27));
}
