/*
 * Hosts one page of a modal: it themes itself from the app domain, puts the page view into the
 * content area and wires a toolbar with leading and trailing action slots. The fragment's view
 * model supplies the page id, content builder and flows for page name, dismiss, back press and the
 * two actions, and the fragment renders each emission. Dismissal is handed to the activity-scoped
 * ModalViewModel, while back presses either dismiss the whole modal or pop only this page. When
 * the fragment is finally destroyed, its id is removed from the shared modalIdsState.
 */
package com.cylanix.core.libs.velbevo

import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.config3.CasinoDomain
import app.config3.ConfigProvider
import app.config3.DfsDomain
import app.config3.NewVenturesDomain
import app.config3.RacingDomain
import app.config3.SkilledGamesDomain
import app.config3.SportsbookDomain
import databinding.ModalContentBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import velbevo.CloseModalButton
import velbevo.ModalAction
import velbevo.ViewModalButton
import themes.ThemeProvider

class ModalContentFragment : Fragment() {
    /**
     * Scoped to this fragment, so each stacked page has its own state.
     */
    private val viewModelDelegate = viewModels<ModalContentViewModel>()
    val viewModel
        get() = viewModelDelegate.value
    /**
     * Scoped to the activity, so every page of the modal reports dismissal to the same instance.
     */
    private val activityViewModelDelegate = activityViewModels<ModalViewModel>()

    var binding: ModalContentBinding? = null

    /**
     * True only for nested configs with another fragment beneath, e.g. two stacked pages; a single
     * page, or a config that isn't nested, gets no back arrow.
     */
    fun canNavigateBack() =
        viewModel.getModalConfig()?.nested == true && parentFragmentManager.fragments.size > 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument gives an empty id rather than a crash.
        val id = requireArguments().getString("UUID_KEY") ?: ""
        viewModel.onModalCreated(id)

        applyTheme(context?.theme)

        // The callback lives as long as this fragment; the press goes through the view model and
        // comes back through backPressEvents.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPress()
        }
    }

    private fun applyTheme(theme: Resources.Theme?) {
        // The domain comes from the view model or, failing that, from the current config, and it
        // picks a style applied with force set to true.
        theme?.applyStyle(
            (
                viewModel.appDomain
                    ?: viewModel.coreIoC.resolve(ConfigProvider::class.java)?.getCurrentConfig()?.appDomain
                )?.let { appDomain ->
                val tag = when (appDomain) {
                    is SportsbookDomain -> "sportsbook"
                    is CasinoDomain -> when (appDomain.brand.ordinal) {
                        // Only ordinals 0 and 1 have tags; any other brand throws.
                        0 -> "casino"
                        1 -> "moheganSun"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    is RacingDomain -> "racing"
                    is DfsDomain -> "fantasy"
                    is SkilledGamesDomain -> "faceoff"
                    is NewVenturesDomain -> appDomain.theme
                }
                // An unknown tag logs a warning and uses the default theme instead of failing.
                ThemeProvider.themes[tag] ?: run {
                    Log.w("Views ThemeProvider", "Unknown theme tag \"$tag\"\u2014falling back to default.")
                    ThemeProvider.defaultTheme
                }
            } ?: run {
                // With no domain at all the modal is dismissed, and style 0 is passed to
                // applyStyle.
                viewModel.dismiss()
                0
            },
            true,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without a parent; the caller's container attaches the returned root.
        binding = ModalContentBinding.inflate(layoutInflater)

        // onUpdate builds the page view from a Context; the elvis fires only when onUpdate is
        // null, because addView returns Unit, so a page with no content builder dismisses the
        // modal.
        viewModel.onUpdate?.let {
            binding!!.content.addView(it(requireContext()))
        } ?: activityViewModelDelegate.value.onModalDismiss()

        binding?.run {
            toolbar.run {
                // Consuming the insets stops the toolbar from adding system-bar padding.
                ViewCompat.setOnApplyWindowInsetsListener(this) { _, _ -> WindowInsetsCompat.CONSUMED }
                if (canNavigateBack()) {
                    setNavigationContentDescription(getString(R.string.content_description_back))
                    navigationIcon = AppCompatResources.getDrawable(requireContext(), R.drawable.round_arrow_back_24)
                    setNavigationIconTint(
                        ContextCompat.getColorStateList(requireContext(), R.color.primary_text)!!.defaultColor,
                    )
                    setNavigationOnClickListener(ModalClickListener(this@ModalContentFragment, 6))
                }
            }
        }

        // Collectors run in the fragment's lifecycleScope, which outlives the view, so every
        // access goes through binding?. and becomes a no-op once binding is null.
        viewModel.pageName
            .onEach { binding?.pageName?.text = it }
            .launchIn(lifecycleScope)

        viewModel.dismissEvents
            .onEach {
                activityViewModelDelegate.value.onModalDismiss()
            }
            .launchIn(lifecycleScope)

        viewModel.backPressEvents
            .onEach {
                // With this as the only page, back closes the modal; otherwise only this fragment
                // is removed, uncovering the page beneath.
                if (parentFragmentManager.fragments.size <= 1) {
                    activityViewModelDelegate.value.onModalDismiss()
                } else {
                    parentFragmentManager.beginTransaction().apply {
                        remove(this@ModalContentFragment)
                        commit()
                    }
                }
            }
            .launchIn(lifecycleScope)

        viewModel.primaryAction
            .onEach { action ->
                binding?.run {
                    // The leading slot is hidden whenever the back arrow shows, so the arrow and a
                    // primary action never appear together.
                    if (!canNavigateBack() && action != null) {
                        leadingActionButtonContainer.visibility = VISIBLE
                    } else {
                        leadingActionButtonContainer.visibility = GONE
                    }

                    leadingActionIcon.visibility = if (action is CloseModalButton) VISIBLE else GONE
                    leadingActionButton.visibility = if (action is ModalAction) VISIBLE else GONE
                    leadingCustomActionItemContainer.visibility = if (action is ViewModalButton) VISIBLE else GONE

                    leadingActionButton.text = if (action is ModalAction) action.text else ""

                    // Only a close button gets an icon; resource 0 and a null description clear
                    // the icon left from an earlier action.
                    val drawable: Pair<Int, String?> = when (action) {
                        is CloseModalButton -> {
                            R.drawable.round_close_24 to context?.getString(R.string.content_description_close)
                        }
                        else -> 0 to null
                    }
                    leadingActionIcon.setImageResource(drawable.first)
                    leadingActionIcon.contentDescription = drawable.second

                    // Custom views are added on each ViewModalButton emission; any other action
                    // empties the container.
                    if (action is ViewModalButton) {
                        leadingCustomActionItemContainer.addView(
                            action.getView(requireContext()),
                        )
                    } else {
                        leadingCustomActionItemContainer.removeAllViews()
                    }
                }
            }
            .launchIn(lifecycleScope)

        viewModel.secondaryAction
            .onEach { action ->
                binding?.run {
                    // The trailing slot uses INVISIBLE rather than GONE, so it keeps its space in
                    // the toolbar even when empty.
                    if (action != null) {
                        trailingActionButtonContainer.visibility = VISIBLE
                    } else {
                        trailingActionButtonContainer.visibility = INVISIBLE
                    }

                    trailingActionIcon.visibility = if (action is CloseModalButton) VISIBLE else INVISIBLE
                    trailingActionButton.visibility = if (action is ModalAction) VISIBLE else GONE
                    trailingCustomActionItemContainer.visibility = if (action is ViewModalButton) VISIBLE else GONE

                    trailingActionButton.text = if (action is ModalAction) action.text else ""

                    val drawable: Pair<Int, String?> = when (action) {
                        is CloseModalButton -> {
                            R.drawable.round_close_24 to context?.getString(R.string.content_description_close)
                        }
                        else -> 0 to null
                    }
                    trailingActionIcon.setImageResource(drawable.first)
                    trailingActionIcon.contentDescription = drawable.second

                    if (action is ViewModalButton) {
                        trailingCustomActionItemContainer.addView(
                            action.getView(requireContext()),
                        )
                    } else {
                        trailingCustomActionItemContainer.removeAllViews()
                    }
                }
            }
            .launchIn(lifecycleScope)

        // Primary (0-2) and secondary (3-5) buttons read their action at click time; the !! relies
        // on the container being shown only while an action is set.
        binding?.leadingActionButtonContainer?.setOnClickListener(ModalClickListener(this, 0))
        // Each listener takes the view, not the action, so a later emission doesn't require
        // re-registering.
        binding?.leadingActionButton?.setOnClickListener(ModalClickListener(this, 1))
        binding?.leadingActionIcon?.setOnClickListener(ModalClickListener(this, 2))
        binding?.trailingActionButtonContainer?.setOnClickListener(ModalClickListener(this, 3))
        binding?.trailingActionButton?.setOnClickListener(ModalClickListener(this, 4))
        binding?.trailingActionIcon?.setOnClickListener(ModalClickListener(this, 5))

        return binding?.root
    }

    override fun onDestroy() {
        // Skips configuration changes, where the fragment is recreated and its modal id must stay
        // registered.
        if (isRemoving || activity?.isFinishing == true) {
            with(VelbeVoLocator.getInstance()) {
                val id = requireArguments().getString("UUID_KEY") ?: ""
                modalIdsState.update {
                    // Only the last matching entry is removed, e.g. ["a","b","a"] with id "a"
                    // becomes ["a","b"]; an id not in the list leaves the state unchanged.
                    val k = it.indexOfLast { item -> item == id }
                    when {
                        k == -1 -> it
                        else -> it.filterIndexed { index, s -> index != k }
                    }
                }
                // Called only on final removal, after the id has left the shared state.
                viewModel.onDispose()
            }
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cleared before super so that collectors still running in lifecycleScope find null
        // instead of touching a dead view.
        binding = null
        super.onDestroyView()
    }
}
