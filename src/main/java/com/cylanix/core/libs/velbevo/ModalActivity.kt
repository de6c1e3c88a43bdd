/*
 * Hosts ModalContentFragment instances for modals keyed by the "UUID_KEY" extra. onCreate adds the
 * first one and reports it to ModalViewModel. onNewIntent stacks more on top. Any state emission
 * finishes the activity. onDestroy drops the uuid's VelbeVo entries.
 */
package com.cylanix.core.libs.velbevo

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.cylanix.core.libs.velbevo.databinding.ActivityModalBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Used to host [ModalContentFragment]
 */
internal class ModalActivity : AppCompatActivity() {

    lateinit var binding: ActivityModalBinding
    lateinit var viewModel: ModalViewModel

    /**
     * Reads the intent the activity started with; a uuid arriving through onNewIntent goes
     * straight to showContent instead.
     */
    fun getUuid() = intent.getStringExtra("UUID_KEY") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[ModalViewModel::class.java]

        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, so adding it again would duplicate it and report the modal shown twice.
        if (savedInstanceState == null) {

            showContent(getUuid(), false)
            viewModel.onModalShown(getUuid())
        }

        binding = ActivityModalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.run { statusBarColor = Color.TRANSPARENT }
        // Pads the root by the system bar insets so content stays clear of the transparent status
        // bar while drawing edge to edge.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.stay)

        // Any emitted state value closes the modal; collecting in lifecycleScope stops when the
        // activity is destroyed.
        viewModel.state.onEach {
            finish()
            overridePendingTransition(R.anim.stay, R.anim.slide_out_to_bottom)
        }.launchIn(lifecycleScope)
    }

    fun showContent(uuid: String, animate: Boolean) {

        val args = bundleOf("UUID_KEY" to uuid)

        supportFragmentManager.commit {
            setReorderingAllowed(true)
            if (animate) setCustomAnimations(R.anim.slide_in_from_bottom_content, R.anim.stay)
            // Adds rather than replaces, so each new modal stacks over the earlier ones in the
            // same container.
            add<ModalContentFragment>(R.id.root, args = args)
        }
    }

    /**
     * Cleans up this modal's data unless the Activity is being recreated for a configuration change
     */
    override fun onDestroy() {
        
        super.onDestroy()
        // Keeps the data through a configuration change so the recreated activity can still find
        // it.
        if (!isChangingConfigurations) {
            VelbeVo.instance.run {
                configById.remove(getUuid())
                contentById.remove(getUuid())
                resultById.remove(getUuid())
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        
        super.onNewIntent(intent)
        showContent(intent.getStringExtra("UUID_KEY") ?: "", true)
    }

    companion object {

        const val NO_FLAGS = 0
    }
}
