/*
 * Builds one single-argument function whose behaviour is fixed by the index given at construction,
 * so a given instance always runs the same branch of invoke. Some branches rebuild text style
 * objects from saved lists. Each reads list positions in a fixed order and either passes an entry
 * through a saver or treats a saved false or null as absent. Other branches register singleton or
 * factory definitions into a DefinitionModule. The rest are small conversions and callbacks. The
 * index is the only state and is never changed.
 */
package app.dispatch7

import androidx.compose.ui.text.font.FontWeight
import elvizo.ElvizoEvents
import elvizo.ElvizoLifecycle
import elvizo.ElvizoSurveys
import elvizo.ElvizoWrapper
import app.elvizo.ElvizoPlugin
import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import appsflyer.AppsFlyerAttribution
import appsflyer.AppsFlyerEvents
import analytics2.AppsFlyerTracker
import appsflyerplugin.AppsFlyerPlugin
import appupdate.AppUpdateChecker
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import com.cylanix.libs.appsflyer.ui.AppsflyerDeepLinkViewModel
import com.google.android.play.core.appupdate.AppUpdateManager
import com.salesforce.android.smi.network.data.domain.webview.MutableTemplatedWebView
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.ImageLoaderSingleton
import app.bridge.ContainerPlugin
import coreservice.CoreService
import coreservice.CoreServiceImpl
import eta.EtaContainer
import eta.EtaSource
import koinbinding.Bindings
import koindefinition.ModuleDefinition
import koinfactory.NewInstanceFactory
import koinfactory.SingleFactory
import koinmodule.DefinitionModule
import koinscope.ScopeRegistry
import app.location2.LocationContainer
import logging.AppLogger
import moduledefinitions.ModuleDefinitions
import org.json.JSONObject
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import plugindefinitions.PluginDefinitions
import messaging.state.SessionState
import textlocale.LocaleSet
import textstyle.BaselineShiftValue
import textstyle.DecorationStyle
import textstyle.GeometricTransform
import textstyle.HyphenationStyle
import textstyle.LineBreakStyle
import textstyle.LineHeightOptions
import textstyle.LineMode
import textstyle.LineTrim
import textstyle.MotionLinearity
import textstyle.MotionStyle
import textstyle.TextAlignment
import textstyle.TextDirectionValue
import textstyle.TextIndentStyle
import textunit.TextSize
import webviewplugins.CoreWebViewPlugin
import webviewplugins.WebViewContainerPlugin
import kotlin.coroutines.CoroutineContext
import org.koin.core.qualifier.named
import org.koin.core.definition.KoinDefinition

/**
 * Single-argument functions selected by [index]: text style restorers, dependency
 * module declarations and small callbacks.
 *
 * In the restored lists a saved `false` stands for an absent value.
 */
internal class ConsumerAdapter(private val index: Int) : (Any?) -> Any? {

    /**
     * Every branch casts its argument without checking first, so an argument of the wrong type
     * throws ClassCastException. Wherever a restored entry is required, the !! turns a missing
     * value into a NullPointerException instead of a default.
     */
    override fun invoke(value: Any?): Any? {
        return when (index) {
            // The value must be a boxed Int, since a null argument fails the cast to the non-null
            // Int.
            0 -> LineTrim(value as Int)
            1 -> LineMode(value as Int)
            // A null string passes the nullable cast but then throws at the !!, so only non-null
            // text produces a tag.
            2 -> UrlTag((value as String?)!!)
            3 -> VerbatimTag((value as String?)!!)
            // Expects a list of at least nine entries in this order: alignment, direction, line
            // height, indent, platform options, line height style, line break, hyphens and motion.
            // A shorter list throws IndexOutOfBoundsException.
            4 -> {
                val list = value as List<Any?>
                val textAlignValue = list[0]
                // Required entries are only checked against null, so a saved false here would be
                // handed to the restore function rather than treated as absent. The restored
                // wrapper is then unwrapped to its value.
                val textAlign = (if (textAlignValue != null) TextSavers.textAlignSaver.restore(textAlignValue) as TextAlignment? else null)!!.value
                val textDirectionValue = list[1]
                val textDirection = (if (textDirectionValue != null) TextSavers.textDirectionSaver.restore(textDirectionValue) as TextDirectionValue? else null)!!.value
                val lineHeightValue = list[2]
                // Keeps only the packed form of the restored size, not the TextSize object itself.
                val lineHeight = (if (lineHeightValue != null) TextSavers.textSizeSaver.restore(lineHeightValue) as TextSize? else null)!!.packed
                val textIndentValue = list[3]
                // An optional entry is left null when it is false or null. Otherwise it goes
                // through the saver's c function, cast to accept Any, and the result is cast to
                // the expected type.
                val textIndent = if (textIndentValue == false || textIndentValue == null) null
                    else (TextSavers.textIndentSaver.c as (Any) -> Any?)(textIndentValue) as TextIndentStyle?
                val platformStyleValue = list[4]
                val platformStyle = if (platformStyleValue == false || platformStyleValue == null) null
                    else (PlatformTextSavers.platformParagraphSaver.c as (Any) -> Any?)(platformStyleValue) as PlatformParagraphOptions?
                val lineHeightStyleValue = list[5]
                val lineHeightStyle = if (lineHeightStyleValue == false || lineHeightStyleValue == null) null
                    else (TextSavers.lineHeightStyleSaver.c as (Any) -> Any?)(lineHeightStyleValue) as LineHeightOptions?
                val lineBreakValue = list[6]
                // This entry gets the optional false-or-null check, but the !! that follows means
                // a missing line break still throws rather than staying null.
                val lineBreak = (if (lineBreakValue == false || lineBreakValue == null) null
                    else (PlatformTextSavers.lineBreakSaver.c as (Any) -> Any?)(lineBreakValue) as LineBreakStyle?)!!.value
                val hyphensValue = list[7]
                // Hyphens are required in the same way as alignment and direction.
                val hyphens = (if (hyphensValue != null) TextSavers.hyphensSaver.restore(hyphensValue) as HyphenationStyle? else null)!!.value
                val textMotionValue = list[8]
                val textMotion = if (textMotionValue == false || textMotionValue == null) null
                    else (PlatformTextSavers.motionSaver.c as (Any) -> Any?)(textMotionValue) as MotionStyle?
                PushBodyFactory(textAlign, textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion)
            }
            // Expects at least fourteen entries. Indices 0 to 4 and 6 to 13 are read, index 5 is
            // never read, and the constructor below receives a literal null in the sixth position.
            5 -> {
                val list = value as List<Any?>
                val colorValue = list[0]
                // Color is required. The restored Compose Color's unsigned value is turned into a
                // Long carrying the same bit pattern.
                val color = (if (colorValue != null) ColorRestorer.invoke(colorValue) as androidx.compose.ui.graphics.Color? else null)!!.value.toLong()
                // The size restore function is fetched once and reused for both font size and
                // letter spacing.
                val restoreTextSize = TextSavers.textSizeSaver.restore
                val fontSizeValue = list[1]
                val fontSize = (if (fontSizeValue != null) restoreTextSize(fontSizeValue) as TextSize? else null)!!.packed
                val fontWeightValue = list[2]
                val fontWeight = if (fontWeightValue == false || fontWeightValue == null) null
                    else (TextSavers.fontWeightSaver.c as (Any) -> Any?)(fontWeightValue) as FontWeight?
                val fontStyleValue = list[3]
                val fontStyle = if (fontStyleValue == false || fontStyleValue == null) null
                    else (TextSavers.fontStyleSaver.c as (Any) -> Any?)(fontStyleValue) as androidx.compose.ui.text.font.FontStyle?
                val fontSynthesisValue = list[4]
                val fontSynthesis = if (fontSynthesisValue == false || fontSynthesisValue == null) null
                    else (TextSavers.fontSynthesisSaver.c as (Any) -> Any?)(fontSynthesisValue) as androidx.compose.ui.text.font.FontSynthesis?
                val fontFeatureSettings = list[6] as String?
                val letterSpacingValue = list[7]
                // Letter spacing is required. As with font size, only its packed form is kept.
                val letterSpacing = (if (letterSpacingValue != null) restoreTextSize(letterSpacingValue) as TextSize? else null)!!.packed
                val baselineShiftValue = list[8]
                val baselineShift = if (baselineShiftValue == false || baselineShiftValue == null) null
                    else (TextSavers.baselineShiftSaver.c as (Any) -> Any?)(baselineShiftValue) as BaselineShiftValue?
                val geometricTransformValue = list[9]
                val geometricTransform = if (geometricTransformValue == false || geometricTransformValue == null) null
                    else (TextSavers.geometricTransformSaver.c as (Any) -> Any?)(geometricTransformValue) as GeometricTransform?
                val localeListValue = list[10]
                val localeList = if (localeListValue == false || localeListValue == null) null
                    else (TextSavers.localeListSaver.c as (Any) -> Any?)(localeListValue) as LocaleSet?
                val backgroundValue = list[11]
                // Background goes through the same required color path as the foreground color at
                // index 0.
                val background = (if (backgroundValue != null) ColorRestorer.invoke(backgroundValue) as androidx.compose.ui.graphics.Color? else null)!!.value.toLong()
                val textDecorationValue = list[12]
                val textDecoration = if (textDecorationValue == false || textDecorationValue == null) null
                    else (TextSavers.textDecorationSaver.c as (Any) -> Any?)(textDecorationValue) as DecorationStyle?
                val shadowValue = list[13]
                // The shadow is the last optional entry. Together with the color and size values
                // it fills the SpanAttributes constructor, whose final argument is a fixed
                // constant.
                val shadow = if (shadowValue == false || shadowValue == null) null
                    else (TextSavers.shadowSaver.c as (Any) -> Any?)(shadowValue) as androidx.compose.ui.graphics.Shadow?
                SpanAttributes(color, fontSize, fontWeight, fontStyle, fontSynthesis, null, fontFeatureSettings, letterSpacing, baselineShift, geometricTransform, localeList, background, textDecoration, shadow, 49_184)
            }
            // Expects two entries: the font padding flag at index 0 and the emoji match value at
            // index 1. Both are required.
            6 -> {
                val list = value as List<Any?>
                val includeFontPadding = (list[0] as Boolean?)!!
                val emojiMatchValue = list[1]
                val emojiMatch = (if (emojiMatchValue == false || emojiMatchValue == null) null
                    else (PlatformTextSavers.emojiMatchSaver.c as (Any) -> Any?)(emojiMatchValue) as LinkActionUseCase?)!!.value
                // The constructor takes the emoji match first, the reverse of the list order.
                PlatformParagraphOptions(emojiMatch, includeFontPadding)
            }
            7 -> LinkActionUseCase(value as Int)
            8 -> LineBreakStyle(value as Int)
            // Expects two entries, linearity then the subpixel flag. Both are required, and a
            // missing linearity throws even though it is checked for false.
            9 -> {
                val list = value as List<Any?>
                val linearityValue = list[0]
                val linearity = (if (linearityValue == false || linearityValue == null) null
                    else (PlatformTextSavers.linearitySaver.c as (Any) -> Any?)(linearityValue) as MotionLinearity?)!!.value
                val subpixelPositioning = (list[1] as Boolean?)!!
                MotionStyle(linearity, subpixelPositioning)
            }
            10 -> MotionLinearity(value as Int)
            // Casts the argument to MatchResult and returns whatever the companion's a function
            // returns for it.
            11 -> MutableTemplatedWebView.Companion.a(value as MatchResult)
            // Registers three root-scope singletons. For each one the code builds the definition,
            // indexes its primary type, prepares it for eager creation if the module asks for
            // that, and then binds one extra lookup type: CoreService, WebViewPlugin and
            // ContainerPlugin in turn.
            12 -> {
                val module = value as DefinitionModule
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val serviceFactory = SingleFactory(BeanDefinition(rootQualifier, CoreServiceImpl::class, null, ModuleDefinitions(0), Kind.Singleton, emptyList()))
                module.indexPrimaryType(serviceFactory)
                // The module's createdAtStart flag is read once and reused for every definition in
                // this branch.
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(serviceFactory)
                }
                Bindings.bind(ModuleDefinition(module, serviceFactory), CoreService::class)
                val webViewPluginFactory = SingleFactory(BeanDefinition(rootQualifier, CoreWebViewPlugin::class, null, PluginDefinitions(1), Kind.Singleton, emptyList()))
                module.indexPrimaryType(webViewPluginFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(webViewPluginFactory)
                }
                Bindings.bind(KoinDefinition(module, webViewPluginFactory), WebViewPlugin::class)
                val containerPluginFactory = SingleFactory(BeanDefinition(rootQualifier, WebViewContainerPlugin::class, null, PluginDefinitions(2), Kind.Singleton, emptyList()))
                module.indexPrimaryType(containerPluginFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(containerPluginFactory)
                }
                Bindings.bind(KoinDefinition(module, containerPluginFactory), ContainerPlugin::class)
                Unit
            }
            // Returns whatever ImageLoaderSingleton.b returns for the given context.
            13 -> ImageLoaderSingleton.b(value as Context)
            // Each call constructs a new CoreWebView from the given context.
            14 -> CoreWebView(value as Context)
            // Only checks that the argument is a String and then discards it. A non-string
            // argument throws.
            15 -> {
                value as String
                Unit
            }
            // Serializes the map to compact JSON text, for example mapOf("a" to 1) gives {"a":1}.
            16 -> JSONObject(value as Map<*, *>).toString()
            // Registers the wrapper as a singleton that can also be looked up as ElvizoSurveys,
            // ElvizoEvents or ElvizoLifecycle. It then adds two singleton listeners and a plugin
            // that is bound as a ContainerPlugin.
            17 -> {
                val module = value as DefinitionModule
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val wrapperFactory = SingleFactory(BeanDefinition(rootQualifier, ElvizoWrapper::class, null, ModuleDefinitions(3), Kind.Singleton, emptyList()))
                module.indexPrimaryType(wrapperFactory)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(wrapperFactory)
                }
                Bindings.binds(ModuleDefinition(module, wrapperFactory), arrayOf(ElvizoSurveys::class, ElvizoEvents::class, ElvizoLifecycle::class))
                // The named qualifier keeps this DefaultLifecycleObserver apart from any other
                // unnamed definition of the same type. Neither listener gets an extra binding.
                val applicationObserverFactory = SingleFactory(BeanDefinition(rootQualifier, DefaultLifecycleObserver::class, named("ElvizoApplicationLifecycleCallbackListener"), ModuleDefinitions(4), Kind.Singleton, emptyList()))
                module.indexPrimaryType(applicationObserverFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(applicationObserverFactory)
                }
                val activityCallbacksFactory = SingleFactory(BeanDefinition(rootQualifier, Application.ActivityLifecycleCallbacks::class, named("ElvizoActivityLifecycleCallbacksListener"), ModuleDefinitions(5), Kind.Singleton, emptyList()))
                module.indexPrimaryType(activityCallbacksFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(activityCallbacksFactory)
                }
                // Like the other plugin definitions in this class, this one is registered under
                // its own class and then also bound as a ContainerPlugin.
                val pluginFactory = SingleFactory(BeanDefinition(rootQualifier, ElvizoPlugin::class, null, PluginDefinitions(3), Kind.Singleton, emptyList()))
                module.indexPrimaryType(pluginFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(pluginFactory)
                }
                Bindings.bind(KoinDefinition(module, pluginFactory), ContainerPlugin::class)
                Unit
            }
            // Registers the tracker as a singleton reachable through two interfaces, and a plugin
            // bound as a ContainerPlugin.
            18 -> {
                val module = value as DefinitionModule
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val trackerFactory = SingleFactory(BeanDefinition(rootQualifier, AppsFlyerTracker::class, null, ModuleDefinitions(6), Kind.Singleton, emptyList()))
                module.indexPrimaryType(trackerFactory)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(trackerFactory)
                }
                Bindings.binds(ModuleDefinition(module, trackerFactory), arrayOf(AppsFlyerEvents::class, AppsFlyerAttribution::class))
                val pluginFactory = SingleFactory(BeanDefinition(rootQualifier, AppsFlyerPlugin::class, null, PluginDefinitions(4), Kind.Singleton, emptyList()))
                module.indexPrimaryType(pluginFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(pluginFactory)
                }
                Bindings.bind(KoinDefinition(module, pluginFactory), ContainerPlugin::class)
                // The view model is a Factory definition, so each lookup creates a new instance.
                // It is never passed to prepareForCreationAtStart, even when the module is created
                // at start.
                val viewModelFactory = NewInstanceFactory(BeanDefinition(rootQualifier, AppsflyerDeepLinkViewModel::class, null, ModuleDefinitions(7), Kind.Factory, emptyList()))
                module.indexPrimaryType(viewModelFactory)
                Unit
            }
            // Blank text of length 4 or more is returned unchanged, while shorter blank text,
            // including the empty string, becomes four spaces. Any other text gets four spaces in
            // front: "ab" gives "    ab", and "  " gives "    ".
            19 -> {
                val text = value as String
                if (text.isBlank()) {
                    if (text.length >= 4) text else "    "
                } else {
                    "    " + text
                }
            }
            // Turns any CharSequence, such as a StringBuilder, into a String copy of its
            // characters.
            20 -> (value as CharSequence).toString()
            // Returns the element when it is a w_2 and null otherwise. A non-element argument
            // still throws at the first cast.
            21 -> (value as CoroutineContext.Element) as? kotlinx.coroutines.w_2
            22 -> (value as CoroutineContext.Element) as? kotlinx.coroutines.Y_2
            // Ignores its argument and always returns 500L.
            23 -> 500L
            // Registers two root-scope singletons and adds no extra bindings.
            24 -> {
                val module = value as DefinitionModule
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val updateManagerFactory = SingleFactory(BeanDefinition(rootQualifier, AppUpdateManager::class, null, ModuleDefinitions(15), Kind.Singleton, emptyList()))
                module.indexPrimaryType(updateManagerFactory)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(updateManagerFactory)
                }
                val updateCheckerFactory = SingleFactory(BeanDefinition(rootQualifier, AppUpdateChecker::class, null, ModuleDefinitions(16), Kind.Singleton, emptyList()))
                module.indexPrimaryType(updateCheckerFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(updateCheckerFactory)
                }
                Unit
            }
            // Returns the state property of the session. Index 27 does the same.
            25 -> (value as SessionState).state
            26 -> {
                // Logs the simple class name of the started activity at verbose level. A null
                // argument throws at the cast.
                val activity = value as Activity
                AppLogger.tree.v("onActivityStarted: %s", activity.javaClass.simpleName)
                Unit
            }
            27 -> (value as SessionState).state
            // Registers the eta container as a singleton that is also bound as EtaSource, and the
            // location container as a singleton that is also bound as a ContainerPlugin.
            28 -> {
                val module = value as DefinitionModule
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val etaFactory = SingleFactory(BeanDefinition(rootQualifier, EtaContainer::class, null, ModuleDefinitions(17), Kind.Singleton, emptyList()))
                module.indexPrimaryType(etaFactory)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(etaFactory)
                }
                Bindings.bind(ModuleDefinition(module, etaFactory), EtaSource::class)
                val locationFactory = SingleFactory(BeanDefinition(rootQualifier, LocationContainer::class, null, PluginDefinitions(5), Kind.Singleton, emptyList()))
                module.indexPrimaryType(locationFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(locationFactory)
                }
                Bindings.bind(KoinDefinition(module, locationFactory), ContainerPlugin::class)
                Unit
            }
            else -> {
                value as TextValue
                Unit
            }
        }
    }
}
