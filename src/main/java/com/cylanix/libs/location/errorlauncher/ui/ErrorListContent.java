/*
 * Draws the troubleshooter list as a column holding a pluralised count title followed by a lazy
 * column whose item content comes from an ErrorLauncherLambda built over the same
 * TroubleshootersList. Both variants run identical steps and differ only in the variant number, 0
 * or 1, handed to ErrorLauncherLambda. The column node is opened, configured, filled and closed
 * within one invoke, so the start and end node calls must stay paired.
 */
package com.cylanix.libs.location.errorlauncher.ui;

import androidx.compose.foundation.lazy.LazyDslKt;
import composeinterop.ComposeJava;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.Arrangements;
import layout.ColumnLayout;
import layout.ColumnMeasurePolicy;
import layout.Paddings;
import layout.VerticalArrangement;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.ThemeTokens;
import tokens.SpacingTokens;

public final class ErrorListContent implements Function2 {
    public final int variant;
    public final TroubleshootersList $listState;

    public ErrorListContent(TroubleshootersList troubleshootersList, int i) {
        this.variant = i;
        this.$listState = troubleshootersList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // A fresh remember slot holds this empty sentinel, so comparing against it tells whether a
        // lambda was ever stored.
        Object empty = Composer.Companion.getEmpty();
        Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
        TroubleshootersList troubleshootersList = this.$listState;
        switch (i) {
            case 0:
                ArrayList list = troubleshootersList.items;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Composer composerImpl = composer;
                // The body runs unless the low two bits of the changed mask are exactly 2: a mask
                // of 6 gives 6 & 3 = 2 and lets the composer skip, while 7 gives 3 and forces
                // execution.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    boolean traceMarker = ComposerKt.isTraceInProgress();
                    Modifier modifier = Modifier.Companion;
                    VerticalArrangement arrangement = Arrangements.vertical;
                    // The column stacks its children with the vertical arrangement from
                    // Arrangements and aligns them to the start edge.
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnLayout.measurePolicy(arrangement, horizontalAlignment, composerImpl, 0);
                    int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier$iv = ComposedModifierKt.materializeModifier(composerImpl, modifier);
                    Function0 factory$iv$iv = ComposeUiNode.Companion.getConstructor();
                    // A reusable node is opened here; on first composition the composer is
                    // inserting and builds a new UI node from the constructor, otherwise it reuses
                    // the node already in the slot table.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(factory$iv$iv);
                    } else {
                        composerImpl.useNode();
                    }
                    // Measure policy, resolved composition locals, composite key hash and the
                    // materialised modifier are written into the node before any child is emitted.
                    ComposeJava.set(composerImpl, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeJava.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposeJava.set(composerImpl, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposeJava.reconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposeJava.set(composerImpl, modifier$iv, ComposeUiNode.Companion.getSetModifier());
                    // The list size is both the plural quantity and the format argument, so three
                    // items pick the quantity form for 3 and print 3.
                    String countText = StringResources_androidKt.pluralStringResource(2131820546, list.size(), new Object[]{Integer.valueOf(list.size())}, composerImpl, 0);
                    composerImpl.startReplaceGroup(1964850015);
                    // Spacing tokens are read from the theme composition local inside their own
                    // replace group, and the gap becomes one padding edge of the title.
                    SpacingTokens spacing = (SpacingTokens) composerImpl.consume(ThemeTokens.LocalSpacing);
                    composerImpl.endReplaceGroup();
                    ErrorLauncherComposablesKt.SectionTitle(
                            Paddings.padding(modifier, 0.0f, 0.0f, 0.0f, spacing.gap, 7), countText, composerImpl, 0, 0);
                    // The item lambda is rebuilt only when the composer reports that the list
                    // object changed or the slot is still empty; otherwise the remembered one is
                    // reused, so LazyColumn gets the same callback across recompositions.
                    boolean changed = composerImpl.changed(troubleshootersList);
                    Object cached = composerImpl.rememberedValue();
                    if (changed || cached == empty) {
                        cached = new ErrorLauncherLambda(troubleshootersList, 0);
                        composerImpl.updateRememberedValue(cached);
                    }
                    LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, null, (Function1) cached, composerImpl, 0, 511);
                    // Closes the node opened by startReusableNode, keeping the composer's node
                    // nesting balanced.
                    composerImpl.endNode();
                } else {
                    // Taken when the composer skips this body; it jumps past everything this group
                    // emitted last time.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same steps as case 0; the only difference is the variant 1 given to
            // ErrorLauncherLambda below.
            default:
                ArrayList list2 = troubleshootersList.items;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Composer composerImpl2 = composer2;
                if (composerImpl2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    boolean traceMarker2 = ComposerKt.isTraceInProgress();
                    Modifier modifier2 = Modifier.Companion;
                    VerticalArrangement arrangement2 = Arrangements.vertical;
                    ColumnMeasurePolicy columnMeasurePolicy2 = ColumnLayout.measurePolicy(arrangement2, horizontalAlignment, composerImpl2, 0);
                    int compositeKeyHash2 = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap2 = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier modifier$iv2 = ComposedModifierKt.materializeModifier(composerImpl2, modifier2);
                    Function0 factory$iv$iv2 = ComposeUiNode.Companion.getConstructor();
                    composerImpl2.startReusableNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(factory$iv$iv2);
                    } else {
                        composerImpl2.useNode();
                    }
                    ComposeJava.set(composerImpl2, columnMeasurePolicy2, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeJava.set(composerImpl2, localMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposeJava.set(composerImpl2, compositeKeyHash2, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposeJava.reconcile(composerImpl2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposeJava.set(composerImpl2, modifier$iv2, ComposeUiNode.Companion.getSetModifier());
                    String countText2 = StringResources_androidKt.pluralStringResource(2131820546, list2.size(), new Object[]{Integer.valueOf(list2.size())}, composerImpl2, 0);
                    composerImpl2.startReplaceGroup(1964850015);
                    SpacingTokens spacing2 = (SpacingTokens) composerImpl2.consume(ThemeTokens.LocalSpacing);
                    composerImpl2.endReplaceGroup();
                    ErrorLauncherComposablesKt.SectionTitle(
                            Paddings.padding(modifier2, 0.0f, 0.0f, 0.0f, spacing2.gap, 7), countText2, composerImpl2, 0, 0);
                    boolean changed2 = composerImpl2.changed(troubleshootersList);
                    Object cached2 = composerImpl2.rememberedValue();
                    if (changed2 || cached2 == empty) {
                        cached2 = new ErrorLauncherLambda(troubleshootersList, 1);
                        composerImpl2.updateRememberedValue(cached2);
                    }
                    LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, null, (Function1) cached2, composerImpl2, 0, 511);
                    composerImpl2.endNode();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
