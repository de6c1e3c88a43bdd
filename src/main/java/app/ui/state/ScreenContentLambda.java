/*
 * Stores the arguments of one JsonUtil.render call so it can be run again through Function2, given
 * only a Composer. Each invoke repeats render with the same stored values and returns Unit; the
 * second argument must be an Integer, but its value has no effect.
 */
package app.ui.state;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.config2.LogResponseHandler;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import network.JsonUtil;

import theme.ScreenTheme;

import account.AccountActionHandler;
import account.PriroVoNavigator;
import account.AccountMessageHandler;
import account.AnalyticsContextProvider;
import account.DropdownAdapter;
import account.PXStorageKey;
import account.Session;
import account.SetIntPreferenceEdit;

public final class ScreenContentLambda implements Function2 {
   public final String title;
   public final AccountActionHandler config;
   public final DropdownAdapter viewModel;
   public final Modifier modifier;
   public final SetIntPreferenceEdit toolbar;
   public final AnalyticsContextProvider action;
   public final LogResponseHandler navigator;
   public final PriroVoNavigator callbacks;
   public final PXStorageKey listener;
   public final Session options;
   public final ScreenTheme theme;
   public final AccountMessageHandler banner;
   /**
    * changedFlags and defaultsFlags are copied from the original call and re-encoded on each
    * invoke; they are never altered in this object.
    */
   public final int changedFlags;
   public final int defaultsFlags;

   /**
    * Every argument is kept unchanged with no null checks, and the same objects are handed back to
    * render on each invoke.
    */
   public ScreenContentLambda(String title, AccountActionHandler config, DropdownAdapter viewModel, Modifier modifier, SetIntPreferenceEdit toolbar, AnalyticsContextProvider action, LogResponseHandler navigator, PriroVoNavigator callbacks, PXStorageKey listener, Session options, ScreenTheme theme, AccountMessageHandler banner, int changedFlags, int defaultsFlags) {
      this.title = title;
      this.config = config;
      this.viewModel = viewModel;
      this.modifier = modifier;
      this.toolbar = toolbar;
      this.action = action;
      this.navigator = navigator;
      this.callbacks = callbacks;
      this.listener = listener;
      this.options = options;
      this.theme = theme;
      this.banner = banner;
      this.changedFlags = changedFlags;
      this.defaultsFlags = defaultsFlags;
   }

   @Override
   public final Object invoke(final Object composerArg, final Object changedArg) {
      // A composerArg that is not a Composer, or a changedArg that is not an Integer, throws
      // ClassCastException.
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The arguments must follow render's parameter order exactly. changedFlags | 1 forces the
      // lowest bit on, so 6 becomes 7 and 7 stays 7. Both flags go through updateChangedFlags.
      JsonUtil.render(this.title, this.config, this.viewModel, this.modifier, this.toolbar, this.action, this.navigator, this.callbacks, this.listener, this.options, this.theme, this.banner, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultsFlags));
      // Function2 must return an Object, and Unit.INSTANCE is Kotlin's no-value result.
      return Unit.INSTANCE;
   }
}
