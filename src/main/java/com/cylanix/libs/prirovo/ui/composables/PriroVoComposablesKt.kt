/*
 * Builds the Compose UI for an account panel. The root composable assembles a view model from a
 * dependency component and renders the themed content tree with it and a wallet factory. Section
 * composables collect a StateFlow from that view model or from the wallet view model. Each passes
 * it to CrossfadeLoaded, which shows a shimmering skeleton until the state reaches its loaded
 * type, then casts the state and renders it. The wallet card keeps its own expanded and popover
 * flags, reports changes through callbacks, and lets back collapse the expanded panel. Shared
 * helpers provide cased text, themed buttons, icons from names or URLs, and skeleton shapes.
 */
@file:JvmName("PriroVoComposablesKt")

package com.cylanix.libs.prirovo.ui.composables

import android.util.Patterns
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.libs.prirovo.R
import com.cylanix.libs.prirovo.di.PriroVoComponent
import com.cylanix.libs.prirovo.di.PriroVoComponentImpl
import com.cylanix.libs.prirovo.di.ProviderFactory
import com.cylanix.libs.prirovo.state.LoadedBalances
import com.cylanix.libs.prirovo.state.LoadedWithIcon
import com.cylanix.libs.prirovo.state.LoadedSession
import com.cylanix.libs.prirovo.state.SessionState
import androidx.activity.compose.BackHandler
import com.cylanix.libs.prirovo.ui.composables.utils.CrossfadeLoaded
import com.cylanix.libs.prirovo.ui.composables.utils.HtmlText
import com.cylanix.libs.prirovo.ui.composables.utils.OnLifecycleStartEffect
import com.cylanix.libs.prirovo.ui.composables.utils.conditionalModifier
import com.cylanix.libs.prirovo.ui.composables.utils.onClickModifier
import com.cylanix.libs.prirovo.ui.composables.utils.shimmer
import com.cylanix.libs.prirovo.ui.viewmodel.PriroVoRootViewModel
import com.cylanix.libs.prirovo.usecase.BonusBetExpiryTextUseCase
import com.cylanix.libs.prirovo.usecase.CalculateSessionTimeUseCase
import com.cylanix.libs.prirovo.usecase.GetPriroVoConfigUseCase
import com.cylanix.libs.prirovo.usecase.GetUserUseCase
import com.cylanix.libs.prirovo.usecase.HandleMenuActionAccountUseCase
import com.cylanix.libs.prirovo.usecase.HandleMenuActionLinkUseCase
import com.cylanix.libs.prirovo.usecase.HandleMenuActionUseCase
import com.cylanix.libs.prirovo.usecase.HandleMenuActionWalletUseCase
import com.cylanix.libs.prirovo.usecase.DeepLinkComponents
import com.cylanix.libs.prirovo.usecase.ParsePriorSessionUseCase
import com.cylanix.libs.prirovo.usecase.TrackAnalyticsUseCase
import com.cylanix.libs.prirovo.wallet.WalletComponentFactory
import com.cylanix.libs.prirovo.wallet.WalletComponentViewModel
import designsystem.AccountHubTheme
import designsystem.LocalColors
import designsystem.LocalDimensions
import footer.HandleFooterIconActionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import palette.OverlayColor
import textcase.toCustomTextCase
import themeaccess.priroVoColors
import themeaccess.priroVoDimensions
import themeaccess.priroVoTypography

/**
 * Renders nothing while show is false; once it is true, it calls onShown and keeps the dialog up
 * until the caller turns show off.
 */
@Composable
fun PriroVoPopOverDialog(
    show: Boolean,
    title: String,
    content: String,
    onShown: () -> Unit,
    onDismiss: () -> Unit
) {
    // The early return takes the effect below out of composition, so each new false-to-true change
    // of show re-enters it and calls onShown again, once per showing.
    if (!show) return

    // Keyed on Unit, it runs once each time this branch enters composition and not on later
    // recompositions while the dialog stays shown.
    LaunchedEffect(Unit) {
        onShown()
    }
    // The system dismiss request and the content's own dismiss both go to onDismiss; the dialog
    // only leaves when the caller sets show back to false.
    Dialog(onDismissRequest = onDismiss) {
        PopOverDialogContent(title, content, onDismiss)
    }
}

@Composable
fun PriroVoRoot(priroVoComposableComponent: PriroVoComponent) {
    // Remembered here, above the theme, so the content's scroll position survives recomposition of
    // everything below it.
    val scrollState = rememberScrollState()
    // Built once per composition with no key, so a different component passed later is ignored.
    // The cast requires PriroVoComposableComponentImpl; any other implementation throws
    // ClassCastException here.
    val viewModel = remember {
        // Everything the view model needs is read from the component's context (module) and its
        // two providers, then wired by hand in this block.
        val component = priroVoComposableComponent as PriroVoComponentImpl
        val module = component.context
        // Each provider result is cast at its use site. A provider that yields another type fails
        // here at first composition, not later in the view model.
        val getPriroVoConfigUseCase = (component.componentProvider.get() as GetPriroVoConfigUseCase)
        val calculateSessionTimeUseCase = CalculateSessionTimeUseCase(ProviderFactory.coreIoC(module))
        val parsePriorSessionUseCase = ParsePriorSessionUseCase(ProviderFactory.priroVoObservability(module))

        // The link chain combines VelbeVo, observability and the global CoreIoC into
        // DeepLinkComponents, which the link menu handler receives beside VelbeVo.
        val linkVelbeVo = ProviderFactory.priroVoVelbeVo(module)
        val linkObservability = ProviderFactory.priroVoObservability(module)
        val linkIoC = CoreIoC.instance()
        val linkOpenExternallyUseCase = DeepLinkComponents(linkIoC, linkObservability)
        val handleMenuActionLinkUseCase = HandleMenuActionLinkUseCase(linkVelbeVo, linkOpenExternallyUseCase)

        // Account handling and menu tracking each fetch their own coreIoC from the module. The
        // menu analytics use case runs on a new IO-dispatcher scope that has no link to this
        // composition's lifecycle.
        val accountIoC = ProviderFactory.coreIoC(module)
        val menuTrackingIoC = ProviderFactory.coreIoC(module)
        val menuTrackingConfigUseCase = (component.componentProvider.get() as GetPriroVoConfigUseCase)
        val menuTrackAnalyticsUseCase = TrackAnalyticsUseCase(
            menuTrackingIoC,
            menuTrackingConfigUseCase,
            CoroutineScope(Dispatchers.IO)
        )
        val handleMenuActionAccountUseCase = HandleMenuActionAccountUseCase(accountIoC, menuTrackAnalyticsUseCase)
        val handleMenuActionWalletUseCase = HandleMenuActionWalletUseCase(ProviderFactory.coreIoC(module))
        // Link, account and wallet handlers plus the module's delegated handler are combined into
        // one menu handler. The delegated handler is also passed to the view model on its own.
        val handleMenuActionUseCase = HandleMenuActionUseCase(
            handleMenuActionLinkUseCase,
            handleMenuActionAccountUseCase,
            handleMenuActionWalletUseCase,
            module.handleMenuActionDelegatedUseCase
        )

        // The footer chain builds its own VelbeVo, observability and DeepLinkComponents instances
        // rather than reusing the link chain's.
        val footerVelbeVo = ProviderFactory.priroVoVelbeVo(module)
        val footerObservability = ProviderFactory.priroVoObservability(module)
        val footerIoC = CoreIoC.instance()
        val footerOpenExternallyUseCase = DeepLinkComponents(footerIoC, footerObservability)
        val handleFooterIconActionUseCase =
            HandleFooterIconActionUseCase(footerVelbeVo, footerOpenExternallyUseCase)

        val bonusBetExpiryTextUseCase = BonusBetExpiryTextUseCase(ProviderFactory.coreIoC(module), ProviderFactory.priroVoObservability(module))
        // The wallet view model comes from useCaseProvider, not componentProvider, and is shared
        // with the root view model through its constructor.
        val walletComponentViewModel = component.useCaseProvider.get() as WalletComponentViewModel

        // A second TrackAnalyticsUseCase, separate from the menu one, with its own config lookup
        // and its own IO scope, goes to the view model as its last argument.
        val trackingIoC = ProviderFactory.coreIoC(module)
        val trackingConfigUseCase = (component.componentProvider.get() as GetPriroVoConfigUseCase)
        val trackAnalyticsUseCase = TrackAnalyticsUseCase(
            trackingIoC,
            trackingConfigUseCase,
            CoroutineScope(Dispatchers.IO)
        )

        // As the last expression of the remember block, this instance is what remember stores. The
        // arguments are positional, so their order must match the constructor's. The session-time
        // use case is passed as a function reference to its invoke.
        PriroVoRootViewModel(
            module.session,
            module.walletGateway,
            module.composableCoroutineScope,
            CoreIoC.instance(),
            getPriroVoConfigUseCase,
            calculateSessionTimeUseCase::invoke,
            parsePriorSessionUseCase,
            handleMenuActionUseCase,
            module.handleMenuActionDelegatedUseCase,
            handleFooterIconActionUseCase,
            bonusBetExpiryTextUseCase,
            walletComponentViewModel,
            module.dismissModal,
            trackAnalyticsUseCase
        )
    }
    // The theme recomposes whenever the view model publishes a new theme state.
    val themeState = viewModel.themeState.collectAsState()
    // Remembered without a key, like the view model, so the first component passed decides which
    // factory is used.
    val walletComponentFactory = remember { WalletComponentFactory(priroVoComposableComponent) }

    // Gives trackScreenView to the lifecycle helper, keyed on the view model instance.
    OnLifecycleStartEffect(viewModel, viewModel::trackScreenView)
    AccountHubTheme(themeState.value, false) {
        PriroVoRootContent(scrollState, viewModel, walletComponentFactory)
    }
}

/**
 * Fetches the user's avatar URL once per use case instance and shows it cropped to a 44 dp circle,
 * with a shimmer while the URL is being fetched.
 */
@Composable
internal fun Avatar(getUserUseCase: GetUserUseCase) {
    val placeholderId = R.drawable.prirovo_avatar_placeholder
    // Both values are remembered so they survive recomposition; the URL starts as null until the
    // effect fills it in.
    val avatarUrl = remember { mutableStateOf<String?>(null) }
    val isLoading = remember { mutableStateOf(false) }

    // Keyed on getUserUseCase, so passing a different instance cancels this effect and starts a
    // new fetch. The loading flag brackets the suspend call, so the shimmer covers exactly the
    // fetch.
    LaunchedEffect(getUserUseCase) {
        isLoading.value = true
        avatarUrl.value = getUserUseCase.avatarUrl()
        isLoading.value = false
    }

    // The bundled placeholder is used as both placeholder and error image, so a failed load still
    // shows it. Each change of avatarUrl builds a new request with the new data.
    val painter: AsyncImagePainter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .placeholder(placeholderId)
            .data(avatarUrl.value)
            .crossfade(100)
            .error(placeholderId)
            .build()
    )
    // The description is set through semantics below instead of Image's contentDescription, which
    // is left null.
    val description = stringResource(R.string.prirovo_avatar_description)

    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .padding(LocalDimensions.current.medium)
            .conditionalModifier(isLoading.value) { shimmer(LocalColors.current.skeleton) }
            .aspectRatio(1.0f)
            .clip(CircleShape)
            .size(44.dp)
            .background(LocalColors.current.cardBackground)
            .semantics { contentDescription = description },
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop
    )
}

/**
 * drawCircle with only a colour uses the default radius of half the smaller side, centred, so a
 * size of 32 gives a 32 dp circle inside extraLarge padding.
 */
@Composable
fun SkeletonCircle(size: Int, color: Color) {
    Canvas(
        modifier = Modifier
            .padding(LocalDimensions.current.extraLarge)
            .size(size.dp)
    ) {
        drawCircle(color)
    }
}

/**
 * Chooses container and content colours from CustomButtonStyle by interaction state, then draws an
 * icon and a label in a Material3 Button that shares the same interaction source.
 */
@Composable
fun PriroVoButton(
    modifier: Modifier,
    colors: CustomButtonStyle = CustomButtonStyle.primary(),
    size: CustomButtonSize,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: ImageVector,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // These three states are read from the same interactionSource that is handed to Button, so the
    // Button's own press, hover and focus events drive the colours.
    val isHovered by interactionSource.collectIsHoveredAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isPressed by interactionSource.collectIsPressedAsState()

    // Checked in order: pressed or focused wins over hovered. For example, a button that is both
    // hovered and pressed gets the active colours; with no interaction it falls to base.
    val (containerColor, contentColor, borderColor) = when {
        isPressed or isFocused -> Triple(Color(colors.backgroundColors.active), Color(colors.textColors.active), null as Color?)
        isHovered -> Triple(Color(colors.backgroundColors.hover), Color(colors.textColors.hover), null as Color?)
        else -> Triple(Color(colors.backgroundColors.base), Color(colors.textColors.base), null as Color?)
    }
    val border = if (enabled && borderColor != null) BorderStroke(1.dp, borderColor) else null

    // Only container and disabled container colours go through ButtonDefaults; the content colour
    // is applied by hand to the icon and the text inside.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(colors.cornerRadius.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            disabledContainerColor = Color(colors.backgroundColors.disabled)
        ),
        border = border,
        contentPadding = PaddingValues(
            start = size.horizontalPadding.dp,
            top = size.verticalPadding.dp,
            end = size.horizontalPadding.dp,
            bottom = size.verticalPadding.dp
        ),
        interactionSource = interactionSource
    ) {
        // Button's disabled content colour is not set here, so the disabled text colour is chosen
        // by hand and shared by icon and label.
        val tint = if (enabled) contentColor else Color(colors.textColors.disabled)
        Icon(imageVector = icon, contentDescription = null, tint = tint)
        // The label's start padding equals the button's horizontal padding, so the gap between
        // icon and text matches the button's side insets.
        Text(
            text = text,
            modifier = Modifier.padding(start = size.horizontalPadding.dp),
            color = tint
        )
    }
}

/**
 * Applies a CustomTextCase to the string, then forwards every other argument unchanged to
 * Material3 Text.
 */
@Composable
@JvmName("CasedText")
fun CasedText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle,
    textCase: CustomTextCase
) {
    // uppercase and lowercase use Kotlin's locale-invariant rules. CAPITALIZED changes only the
    // first character, so "hello world" becomes "Hello world". An empty string passes through
    // every branch unchanged.
    val casedText = when (textCase) {
        CustomTextCase.UPPERCASE -> text.uppercase()
        CustomTextCase.LOWERCASE -> text.lowercase()
        CustomTextCase.CAPITALIZED -> text.replaceFirstChar { it.uppercase() }
        CustomTextCase.DEFAULT -> text
    }
    Text(
        text = casedText,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style
    )
}

/**
 * The Card always gets its own full-width padded modifier, with a 1 dp border in cardBorder. The
 * modifier parameter is handed to the inner content together with height and the two flags.
 */
@Composable
fun SkeletonCard(modifier: Modifier, showIcon: Boolean, showTrailing: Boolean, height: Int) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = priroVoDimensions().extraLarge,
                top = priroVoDimensions().tiny,
                end = priroVoDimensions().extraLarge,
                bottom = priroVoDimensions().medium
            ),
        border = BorderStroke(1.0f.dp, priroVoColors().cardBorder)
    ) {
        SkeletonCardContent(modifier, height, showIcon, showTrailing)
    }
}

/**
 * Shows the card skeleton until the footer state is LoadedWithIcon, then renders the footer.
 */
@Composable
fun PriroVoContent(viewModel: PriroVoRootViewModel, modifier: Modifier = Modifier) {
    val state = viewModel.footerState.collectAsState()

    CrossfadeLoaded(
        state,
        { it is LoadedWithIcon },
        { CardSkeleton() },
        {
            // The cast relies on CrossfadeLoaded running this lambda only when the predicate above
            // holds. Icon clicks go to the view model with the clicked icon object.
            Footer(state.value as LoadedWithIcon, modifier) { viewModel.onFooterIconClick(it) }
        }
    )
}

/**
 * Draws the footer as a rounded card row, with an optional icon followed by HTML body text.
 */
@Composable
fun Footer(state: LoadedWithIcon, modifier: Modifier, onIconClick: (Any) -> Unit) {
    val cornerShape = RoundedCornerShape(priroVoDimensions().cornerRadius)
    // The modifier order matters. The outer padding sits outside the rounded clip and background,
    // and the last padding insets the content within the card.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = priroVoDimensions().extraLarge,
                end = priroVoDimensions().extraLarge,
                bottom = priroVoDimensions().large
            )
            .border(priroVoDimensions().tiny, Color.Unspecified, cornerShape)
            .clip(RoundedCornerShape(priroVoDimensions().cornerRadius))
            .background(priroVoColors().cardBackground)
            .padding(horizontal = priroVoDimensions().extraLarge, vertical = priroVoDimensions().medium)
    ) {
        Row(modifier = Modifier.padding(vertical = priroVoDimensions().small)) {
            val icon = state.icon
            // The icon is optional. It becomes clickable only when it has a path, so icons without
            // a path are decorative. The click passes the icon object itself.
            if (icon != null) SimplePriroVoIcon(
                iconName = icon.name,
                size = 32.dp,
                padding = priroVoDimensions().small,
                contentDescription = icon.contentDescription,
                modifier = Modifier.conditionalModifier(icon.path != null) {
                    clickable { onIconClick(icon) }
                }
            )
            // HtmlText gets a fixed view id and a test tag, both of which tests can look up.
            HtmlText(
                html = state.bodyText,
                modifier = Modifier
                    .padding(horizontal = priroVoDimensions().extraLarge)
                    .testTag("footer_text"),
                id = R.id.prirovo_footer_text,
                textColor = priroVoColors().footerText,
                linkColor = priroVoColors().footerLink
            )
        }
    }
}

/**
 * Renders the placeholder card, with the same padding and border as SkeletonCard, while the footer
 * is loading.
 */
@Composable
fun CardSkeleton() {
    Column(modifier = Modifier.fillMaxWidth()) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = priroVoDimensions().extraLarge,
                    top = priroVoDimensions().tiny,
                    end = priroVoDimensions().extraLarge,
                    bottom = priroVoDimensions().medium
                ),
            border = BorderStroke(1.0f.dp, priroVoColors().cardBorder)
        ) {
            SkeletonCardRows()
        }
    }
}

/**
 * Resolves an icon from a name. Strings matching Android's WEB_URL pattern load remotely, other
 * names are looked up in a fixed table of bundled drawables, and null or empty input renders
 * nothing.
 */
@Composable
fun PriroVoIcon(
    iconName: String?,
    isLoading: Boolean,
    size: Dp,
    paddingStart: Dp,
    paddingTop: Dp = LocalDimensions.current.tiny,
    paddingEnd: Dp = LocalDimensions.current.tiny,
    paddingBottom: Dp = LocalDimensions.current.tiny,
    tint: Color = Color.Unspecified,
    contentDescription: String,
    modifier: Modifier = Modifier
) {
    // The null check comes first, which lets iconName be used as a non-null String from here on.
    if (iconName == null || iconName.length == 0) return

    // matches() requires the whole string to fit the pattern, so a full https address takes the
    // remote branch.
    val isUrl = Patterns.WEB_URL.matcher(iconName).matches()
    val painter = when (isUrl) {
        false -> {
            // Known icon names map to bundled drawables; anything else renders nothing.
            val drawableId = when (iconName) {
                "il_rg_icon" -> R.drawable.il_rg_icon
                "wv_rg_icon" -> R.drawable.wv_rg_icon
                "pa_rg_icon" -> R.drawable.pa_rg_icon
                "rewards_and_offers" -> R.drawable.rewards_and_offers
                "vip_logo_cas" -> R.drawable.vip_logo_cas
                "vip_logo_sbk" -> R.drawable.vip_logo_sbk
                "log_out" -> R.drawable.log_out
                "ab_rg_icon" -> R.drawable.ab_rg_icon
                "nj_rg_icon" -> R.drawable.nj_rg_icon
                "tn_rg_icon" -> R.drawable.tn_rg_icon
                "rg_logo" -> R.drawable.rg_logo
                "default_responsible_gaming_icon" -> R.drawable.default_responsible_gaming_icon
                "consumer_protection" -> R.drawable.consumer_protection
                else -> null
            } ?: return
            // Only a name that appears in the table reaches here, so painterResource always gets a
            // valid drawable id.
            painterResource(drawableId)
        }
        // Remote icons show the avatar placeholder while loading and fade in over 100 ms. No error
        // image is set in this request.
        true -> rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .placeholder(R.drawable.prirovo_avatar_placeholder)
                .data(iconName)
                .crossfade(100)
                .build()
        )
    }
    // Padding is applied before size, so the drawn icon is exactly size and the total footprint
    // adds the four paddings. For example, 32 dp with small on each side takes 32 dp plus twice
    // small in each direction.
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier
            .conditionalModifier(isLoading) { shimmer(LocalColors.current.skeleton) }
            .padding(start = paddingStart, top = paddingTop, end = paddingEnd, bottom = paddingBottom)
            .size(size),
        tint = tint
    )
}

/**
 * Calls PriroVoIcon with the same padding on all four sides and with loading always false.
 */
@Composable
fun SimplePriroVoIcon(
    iconName: String?,
    size: Dp = 16.dp,
    padding: Dp = LocalDimensions.current.tiny,
    tint: Color = Color.Unspecified,
    contentDescription: String,
    modifier: Modifier = Modifier
) {
    // The arguments are positional in PriroVoIcon's order, so padding fills start, top, end and
    // bottom in turn.
    PriroVoIcon(iconName, false, size, padding, padding, padding, padding, tint, contentDescription, modifier)
}

@Composable
fun LargeSkeletonCircle(color: Color) {
    SkeletonCircle(32, color)
}

/**
 * The width-to-height ratio is fixed at 3.4, so a bar 102 dp wide is 30 dp tall. The theme's
 * corner radius is converted to pixels inside the draw scope.
 */
@Composable
fun SkeletonBar(color: Color, modifier: Modifier) {
    val cornerRadius = LocalDimensions.current.cornerRadius
    Canvas(modifier = modifier.aspectRatio(3.4f)) {
        drawRoundRect(color = color, cornerRadius = CornerRadius(cornerRadius.toPx()))
    }
}

/**
 * When expanded, shows an overlay column with the playable balance, a close icon, one row per
 * balance and a details row that toggles. When collapsed, shows only the playable balance label.
 */
@Composable
fun WalletBalancesPanel(
    isExpanded: Boolean,
    state: LoadedBalances,
    onToggle: (LoadedBalances) -> Unit,
    onClose: () -> Unit
) {
    if (isExpanded) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(OverlayColor)
                .padding(
                    start = priroVoDimensions().extraLarge,
                    top = priroVoDimensions().large,
                    end = priroVoDimensions().extraLarge,
                    bottom = priroVoDimensions().extraLarge
                )
        ) {
            Row(modifier = Modifier.padding(bottom = priroVoDimensions().medium)) {
                CasedText(
                    text = state.playableBalanceLabel,
                    color = priroVoColors().textPrimary,
                    style = priroVoTypography().body.style,
                    textCase = priroVoTypography().body.textCase.toCustomTextCase()
                )
                // The weighted spacer takes all free width, pushing the close icon to the row's
                // end.
                Spacer(modifier = Modifier.weight(1.0f))
                // The wrapper lambda is remembered with onClose as its key, so an onClose passed on
                // a later recomposition is picked up.
                val onCloseClick = remember(onClose) { { onClose() } }
                Icon(
                    painter = painterResource(R.drawable.prirovo_close),
                    contentDescription = stringResource(R.string.prirovo_close_balances),
                    modifier = Modifier.clickable(onClick = onCloseClick),
                    tint = priroVoColors().textPrimary
                )
            }
            // Rows keep the order of state.balances, and isNested rows are indented.
            for (row in state.balances) {
                BalanceRow(row.label, row.value, row.isNested)
            }
            Spacer(modifier = Modifier.height(priroVoDimensions().medium))
            // clickable comes after the horizontal padding, so only the area inside that padding
            // handles taps. Each tap passes the current state to onToggle.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(OverlayColor, RoundedCornerShape(priroVoDimensions().cornerRadius))
                    .padding(horizontal = priroVoDimensions().extraLarge)
                    .clickable { onToggle(state) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                CasedText(
                    text = state.balanceDetailsLabel,
                    modifier = Modifier.padding(vertical = priroVoDimensions().large),
                    color = priroVoColors().textPrimary,
                    style = priroVoTypography().label.style,
                    textCase = priroVoTypography().label.textCase.toCustomTextCase()
                )
                Spacer(modifier = Modifier.weight(1.0f))
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .background(OverlayColor, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.prirovo_balance_details),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = priroVoColors().textPrimary
                    )
                }
            }
        }
    } else {
        // The collapsed form reuses the same text and style as the expanded header, with its own
        // padding.
        CasedText(
            text = state.playableBalanceLabel,
            modifier = Modifier.padding(
                start = priroVoDimensions().extraLarge,
                top = priroVoDimensions().large,
                end = priroVoDimensions().extraLarge
            ),
            color = priroVoColors().textPrimary,
            style = priroVoTypography().body.style,
            textCase = priroVoTypography().body.textCase.toCustomTextCase()
        )
    }
}

/**
 * Places the label at the start and the value at the end, split by a weighted spacer. Indented
 * labels start at extraLarge instead of tiny.
 */
@Composable
fun BalanceRow(label: String, value: String, isIndented: Boolean) {
    Row(modifier = Modifier.padding(vertical = priroVoDimensions().extraSmall)) {
        val startPadding = if (isIndented) priroVoDimensions().extraLarge else priroVoDimensions().tiny
        CasedText(
            text = label,
            modifier = Modifier.padding(start = startPadding),
            color = priroVoColors().textPrimary,
            style = priroVoTypography().body.style,
            textCase = priroVoTypography().body.textCase.toCustomTextCase()
        )
        Spacer(modifier = Modifier.weight(1.0f))
        CasedText(
            text = value,
            color = priroVoColors().textPrimary,
            style = priroVoTypography().body.style,
            textCase = priroVoTypography().body.textCase.toCustomTextCase()
        )
    }
}

/**
 * Shows the account header skeleton until the header state is LoadedSession, then hands the
 * current state value to Header.
 */
@Composable
fun HeaderBar(viewModel: PriroVoRootViewModel, modifier: Modifier = Modifier) {
    val state = viewModel.headerState.collectAsState()

    CrossfadeLoaded(
        state,
        { it is LoadedSession },
        { AccountHeaderSkeleton() },
        { Header(state.value, modifier) }
    )
}

/**
 * Wraps the session content in a padded, rounded card. The border is zero width, so the card's
 * edge comes from its background colour alone.
 */
@Composable
fun SessionCard(state: SessionState, modifier: Modifier) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = priroVoDimensions().extraLarge, vertical = priroVoDimensions().extraLarge),
        shape = RoundedCornerShape(priroVoDimensions().cornerRadius),
        colors = CardDefaults.cardColors(containerColor = priroVoColors().cardBackground),
        border = BorderStroke(0.dp, Color.Unspecified)
    ) {
        SessionCardContent(state)
    }
}

/**
 * The shimmer modifier goes to SkeletonCard, which applies it to the content inside the card and
 * not to the card itself.
 */
@Composable
fun WalletSkeleton() {
    Column(
        modifier = Modifier
            .padding(top = LocalDimensions.current.extraLarge)
            .fillMaxWidth()
    ) {
        SkeletonCard(Modifier.shimmer(LocalColors.current.skeletonSecondary), false, false, 29)
    }
}

@Composable
fun SmallSkeletonCircle(color: Color) {
    SkeletonCircle(16, color)
}

/**
 * Renders the balance text with a visibility toggle and an expand button. The expand arrow turns
 * from 0 to 180 degrees as isExpanded becomes true.
 */
@Composable
fun WalletHeader(
    state: LoadedBalances,
    isExpanded: Boolean,
    onExpandClick: () -> Unit,
    onToggle: (LoadedBalances) -> Unit
) {
    val rotation = animateFloatAsState(
        targetValue = if (isExpanded) 180.0f else 0.0f,
        label = "wallet_expand_icon_anim"
    )
    // The button's description names the action a tap will take, while the icon's description
    // below names the current state.
    val expandDescription = when (isExpanded) {
        true -> stringResource(R.string.prirovo_collapse_balances)
        false -> stringResource(R.string.prirovo_expand_balances)
    }

    Row(
        modifier = Modifier.padding(
            start = priroVoDimensions().extraLarge,
            top = priroVoDimensions().extraLarge,
            end = priroVoDimensions().extraLarge
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted box takes all width left after the fixed 32 dp expand button.
        Box(modifier = Modifier.weight(1.0f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A weight with fill false lets the text take at most the free width without
                // stretching, so the toggle button sits right after the text.
                Crossfade(
                    targetState = state.visible,
                    modifier = Modifier.weight(1.0f, false),
                    animationSpec = tween(easing = FastOutLinearInEasing),
                    label = "wallet_show_balance_anim"
                ) { showBalance ->
                    WalletBalanceText(state, showBalance)
                }
                // The toggle button calls onToggle with the current state. Its icon crossfades on
                // the same visible flag as the text, so the two change together.
                Box(
                    modifier = Modifier
                        .padding(priroVoDimensions().medium)
                        .size(32.dp)
                        .background(OverlayColor, CircleShape)
                        .onClickModifier { onToggle(state) },
                    contentAlignment = Alignment.Center
                ) {
                    Crossfade(
                        targetState = state.visible,
                        animationSpec = tween(easing = FastOutLinearInEasing),
                        label = "wallet_expand_balance_anim"
                    ) { showBalance ->
                        BalanceVisibilityIcon(showBalance)
                    }
                }
            }
        }
        // Remembered with onExpandClick as its key, so a new lambda passed later is picked up.
        val onExpand = remember(onExpandClick) { { onExpandClick() } }
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(OverlayColor, CircleShape)
                .onClickModifier(onExpand)
                .semantics(mergeDescendants = false) { contentDescription = expandDescription },
            contentAlignment = Alignment.Center
        ) {
            val iconDescriptionId = when (isExpanded) {
                true -> R.string.prirovo_balances_expanded
                false -> R.string.prirovo_balances_collapsed
            }
            Icon(
                painter = painterResource(R.drawable.prirovo_wallet_expand),
                contentDescription = stringResource(iconDescriptionId),
                modifier = Modifier
                    .size(16.dp)
                    .rotate(rotation.value),
                tint = priroVoColors().textPrimary
            )
        }
    }
}

/**
 * Shows deposit and withdraw buttons only when their flags allow. Both have weight 1, so two
 * buttons split the row evenly, and a single one takes the full width.
 */
@Composable
fun WalletButtons(state: LoadedBalances, onButtonClick: (WalletButtonAction) -> Unit) {
    Row(
        modifier = Modifier.padding(priroVoDimensions().extraLarge),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (state.hasDeposit) {
            // The end padding here and the start padding on the withdraw button together leave a
            // gap of twice medium between the buttons.
            PriroVoButton(
                modifier = Modifier
                    .weight(1.0f)
                    .padding(end = priroVoDimensions().medium),
                size = CustomButtonSize.regular(),
                onClick = { onButtonClick(WalletButtonAction.PRIMARY) },
                text = stringResource(R.string.prirovo_wallet_deposit),
                icon = ImageVector.vectorResource(R.drawable.prirovo_deposit)
            )
        }
        if (state.hasWithdraw) {
            PriroVoButton(
                modifier = Modifier
                    .weight(1.0f)
                    .padding(start = priroVoDimensions().medium),
                colors = CustomButtonStyle.secondary(),
                size = CustomButtonSize.regular(),
                onClick = { onButtonClick(WalletButtonAction.SECONDARY) },
                text = stringResource(R.string.prirovo_wallet_withdraw),
                icon = ImageVector.vectorResource(R.drawable.prirovo_withdraw)
            )
        }
    }
}

/**
 * Shows the wallet skeleton until the wallet state is LoadedBalances, then renders the wallet
 * content with the view model.
 */
@Composable
fun WalletComponent(viewModel: WalletComponentViewModel, modifier: Modifier = Modifier) {
    val state = viewModel.state.collectAsState()

    CrossfadeLoaded(
        state,
        { it is LoadedBalances },
        { WalletSkeleton() },
        { WalletContent(state.value as LoadedBalances, modifier, viewModel) }
    )
}

/**
 * Keeps the expanded flag and the info popover flag locally, starting false. It shows the popover
 * dialog and passes the flag setters to the card content.
 */
@Composable
fun WalletCard(
    modifier: Modifier,
    state: LoadedBalances,
    onButtonClick: (WalletButtonAction) -> Unit,
    onToggle: (LoadedBalances) -> Unit,
    onInfoPopoverVisibilityChange: (Boolean) -> Unit,
    onExpandedChange: (Boolean) -> Unit
) {
    var isExpanded by remember { mutableStateOf(false) }
    // The handler is enabled only while expanded, so back collapses the card first and is
    // otherwise left to other handlers.
    BackHandler(isExpanded) {
        isExpanded = false
        onExpandedChange(false)
    }

    var showInfoPopover by remember { mutableStateOf(false) }
    // Opening the dialog reports true through onShown, and dismissing it clears the local flag and
    // then reports false.
    PriroVoPopOverDialog(
        showInfoPopover,
        state.playableBalanceInfo.title,
        state.playableBalanceInfo.content,
        { onInfoPopoverVisibilityChange(true) },
        {
            showInfoPopover = false
            onInfoPopoverVisibilityChange(false)
        }
    )

    // animateContentSize is placed first, so changes in size between the collapsed and expanded
    // content are animated.
    Card(
        modifier = modifier
            .animateContentSize()
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(
                start = LocalDimensions.current.extraLarge,
                end = LocalDimensions.current.extraLarge,
                bottom = LocalDimensions.current.extraLarge
            )
    ) {
        WalletCardContent(
            state = state,
            isExpanded = isExpanded,
            onExpandedChange = { isExpanded = it },
            onInfoClick = { showInfoPopover = true },
            onButtonClick = onButtonClick,
            onToggle = onToggle
        )
    }
}

/**
 * Draws a 180 dp rounded placeholder with a shimmer, holding a large circle at the top end and two
 * equal bars along the bottom.
 */
@Composable
fun AccountHeaderSkeleton() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = priroVoDimensions().extraLarge, vertical = priroVoDimensions().medium)
            .background(priroVoColors().skeletonBackground, RoundedCornerShape(priroVoDimensions().cornerRadius))
            .height(180.dp)
            .fillMaxWidth()
    ) {
        Column(modifier = Modifier.shimmer(priroVoColors().skeleton)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Spacer(modifier = Modifier.weight(1.0f))
                LargeSkeletonCircle(priroVoColors().skeleton)
            }
            // The weighted spacer pushes the bar row to the bottom of the column, below the circle
            // row.
            Spacer(modifier = Modifier.weight(1.0f))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                SkeletonBar(
                    priroVoColors().skeleton,
                    Modifier
                        .weight(1.0f)
                        .padding(
                            start = priroVoDimensions().extraLarge,
                            end = priroVoDimensions().small,
                            bottom = priroVoDimensions().extraLarge
                        )
                )
                SkeletonBar(
                    priroVoColors().skeleton,
                    Modifier
                        .weight(1.0f)
                        .padding(
                            start = priroVoDimensions().small,
                            end = priroVoDimensions().extraLarge,
                            bottom = priroVoDimensions().extraLarge
                        )
                )
            }
        }
    }
}
