/*
 * Routes one-argument callbacks for the chat feed list, its preview and the entry container
 * singletons through one Function1 class, selected by an int fixed at construction. invoke casts
 * the argument to the target's parameter type (destination, entry model, option item, entry,
 * transition scope, semantics receiver or Integer) and returns the target's result. Selectors 5 to
 * 16 cover four ComposedEntryContainer singleton groups of three callbacks each; 19 and 20 feed
 * getKeyId and contentTypeOf; any value outside 0 to 23 runs invokeBannerSemantics.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem;
import com.salesforce.android.smi.ui.ChatFeedEntry;
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument lambda dispatcher; {@code selector} picks the lambda body to run.
 */
public final class ComponentCallbackRouter implements Function1 {
    /**
     * Values 0 to 23 have explicit branches; anything else, negatives included, takes the default
     * rather than throwing.
     */
    public final int selector;

    public ComponentCallbackRouter(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object arg) {
        // A selector paired with the wrong argument type throws ClassCastException at the cast;
        // for example selector 23 given a String fails before returnZero runs.
        switch (selector) {
            case 0:
                // Selectors 0 to 4 belong to the chat feed itself and its preview; only 0 comes
                // from the feed, the other four from the preview lambda.
                return ChatFeedKt$ChatFeed$4$1$2$1$5$1.ignoreDestination((ChatFeedDestination) arg);
            case 1:
                return ChatFeedKt$ChatFeedPreview$1.ignoreEntryRead((ChatFeedEntry.ConversationEntryModel) arg);
            case 2:
                return ChatFeedKt$ChatFeedPreview$1.ignoreEntryClick((ChatFeedEntry.ConversationEntryModel) arg);
            case 3:
                return ChatFeedKt$ChatFeedPreview$1.ignoreDestination((ChatFeedDestination) arg);
            case 4:
                return ChatFeedKt$ChatFeedPreview$1.ignoreOptionSelection((OptionItem) arg);
            case 5:
                // Each group of three from here to 16 keeps the same order, entry click then
                // destination then option item, with the singleton suffix rising from $2 to $5;
                // selector 5 + 3k is the entry click of group k.
                return ComposableSingletons$ComposedEntryContainerKt$2.onConversationEntryClick((ChatFeedEntry.ConversationEntryModel) arg);
            case 6:
                return ComposableSingletons$ComposedEntryContainerKt$2.onDestinationSelected((ChatFeedDestination) arg);
            case 7:
                return ComposableSingletons$ComposedEntryContainerKt$2.onOptionItemClick((OptionItem) arg);
            case 8:
                return ComposableSingletons$ComposedEntryContainerKt$3.onConversationEntryClick((ChatFeedEntry.ConversationEntryModel) arg);
            case 9:
                return ComposableSingletons$ComposedEntryContainerKt$3.onDestinationSelected((ChatFeedDestination) arg);
            case 10:
                return ComposableSingletons$ComposedEntryContainerKt$3.onOptionItemClick((OptionItem) arg);
            case 11:
                return ComposableSingletons$ComposedEntryContainerKt$4.onConversationEntryClick((ChatFeedEntry.ConversationEntryModel) arg);
            case 12:
                return ComposableSingletons$ComposedEntryContainerKt$4.onDestinationSelected((ChatFeedDestination) arg);
            case 13:
                return ComposableSingletons$ComposedEntryContainerKt$4.onOptionItemClick((OptionItem) arg);
            case 14:
                return ComposableSingletons$ComposedEntryContainerKt$5.onConversationEntryClick((ChatFeedEntry.ConversationEntryModel) arg);
            case 15:
                return ComposableSingletons$ComposedEntryContainerKt$5.onDestinationSelected((ChatFeedDestination) arg);
            case 16:
                return ComposableSingletons$ComposedEntryContainerKt$5.onOptionItemClick((OptionItem) arg);
            case 17:
                // The two synthetic entry singletons take only a destination, so they use one
                // selector each rather than a group of three.
                return ComposableSingletons$SyntheticEntryContainerKt$2.onDestinationSelected((ChatFeedDestination) arg);
            case 18:
                return ComposableSingletons$SyntheticEntryContainerKt$3.onDestinationSelected((ChatFeedDestination) arg);
            case 19:
                return ChatFeedKt.getKeyId((ChatFeedEntry) arg);
            case 20:
                return ChatFeedKt.contentTypeOf((ChatFeedEntry) arg);
            case 21:
                return ComposedEntryContainerKt.animatedEntryTransition((AnimatedContentTransitionScope) arg);
            case 22:
                return NotificationBadgeKt.notificationBadgeSemantics((SemanticsPropertyReceiver) arg);
            case 23:
                // The argument is passed on as an Integer object, so a null arg passes the cast
                // unchanged and reaches returnZero as null.
                return ServiceUnavailableBannerKt.returnZero((Integer) arg);
            // Besides invokeBannerSemantics this also catches any selector above 23, so a new
            // callback needs its own explicit case.
            default:
                return ServiceUnavailableBannerKt.invokeBannerSemantics((SemanticsPropertyReceiver) arg);
        }
    }
}
