/*
 * Builds, on each invoke, a case-insensitive regex anchored at both ends, so it must match a whole
 * route. The match is either the escaped withdrawals path or the escaped account path combined
 * with text built from four sub-route pairs. The constructor always sets index 1, so invoke takes
 * the regex branch.
 */
package com.cylanix.core.libs.wallet.utils;

import android.os.Build;


import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

import strings.UrlBuilder;

public final class WithdrawalRouteRegexProvider implements Function0 {
    public final int index;

    public WithdrawalRouteRegexProvider() {
        this.index = 1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return Integer.valueOf(Build.VERSION.SDK_INT);
            default:
                Iterable subPaths = (Iterable) CollectionsKt.listOf(new Pair[]{new Pair("deposit", "reload-balance"), new Pair("tax-information", null), new Pair("activity-statement", null), new Pair("transactions", null)});
                // A limit of -1 joins all four pairs with no truncation; WalletDispatchFunction(9)
                // decides how each pair becomes text.
                String joinToString = CollectionsKt.joinToString(subPaths, "|", "", "", -1, "...", (kotlin.jvm.functions.Function1) new WalletDispatchFunction(9));
                // "/account" has no trailing slash, so removeSuffix returns it unchanged before it
                // is escaped.
                String accountPath = StringsKt.removeSuffix("/account", "/");
                String accountPattern = UrlBuilder.join(Regex.Companion.escape(accountPath), "(?:/(?:", joinToString, "))?");
                String withdrawalsPattern = Regex.Companion.escape(StringsKt.removeSuffix("/withdrawals", "/"));
                return new Regex("^(?:" + accountPattern + "|" + withdrawalsPattern + ")$", RegexOption.IGNORE_CASE);
        }
    }
}
