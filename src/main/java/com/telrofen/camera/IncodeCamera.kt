package com.telrofen.camera

import android.content.Context
import android.util.Size
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.Executors

/**
 * The SDK's camera, over CameraX: [startCamera] binds a preview (shown in [previewView]) and a frame analysis (each
 * frame goes to [frameAnalyzerWrapper], whose stages' events come out on [analysisEvents]) to the screen's
 * lifecycle, and reports on [cameraState]. Zoom and exposure go through the bound camera's controls; before a
 * camera is bound they report unsupported and change nothing.
 */
class IncodeCamera<T> private constructor(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    val previewView: PreviewView?,
    val frameAnalyzerWrapper: FrameAnalyzerWrapper<T>,
    private val debug: Boolean,
) {
    /** The bound camera's state and controls. */
    class InstanceHolder(camera: Camera) {
        val cameraInfo: CameraInfo = camera.cameraInfo
        val cameraControl: CameraControl = camera.cameraControl
    }

    /** The camera to open, and the resolutions that the preview and the analysis ask for. */
    data class Config(
        val cameraSelector: IncodeCameraSelector,
        val previewResolutionSelector: ResolutionSelector,
        val analysisResolutionSelector: ResolutionSelector,
    )

    private val state = MutableStateFlow<IncodeCameraState>(IncodeCameraState.NotInitialized())

    val cameraState: StateFlow<IncodeCameraState> get() = state

    val analysisEvents: Flow<T> get() = frameAnalyzerWrapper.events

    lateinit var config: Config
        private set

    var previewResolution: Size? = null
        private set

    private var holder: InstanceHolder? = null

    private val analysisExecutor by lazy {
        Executors.newSingleThreadExecutor().also { executor ->
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    executor.shutdown()
                }
            })
        }
    }

    /** Opens [config]'s camera; the state turns Initialized once it is bound, or Error when it can't be. */
    fun startCamera(config: Config) {
        this.config = config
        val future = try {
            ProcessCameraProvider.getInstance(context)
        } catch (e: IllegalStateException) {
            state.value = IncodeCameraState.Error(e)
            return
        }
        future.addListener({
            try {
                val provider = future.get()
                val preview = Preview.Builder().setResolutionSelector(config.previewResolutionSelector).build()
                previewView?.let { preview.surfaceProvider = it.surfaceProvider }
                val analysis = ImageAnalysis.Builder()
                    .setResolutionSelector(config.analysisResolutionSelector)
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                analysis.setAnalyzer(analysisExecutor, frameAnalyzerWrapper)
                provider.unbindAll()
                val camera = provider.bindToLifecycle(lifecycleOwner, config.cameraSelector.cameraSelector, preview, analysis)
                holder = InstanceHolder(camera)
                previewResolution = preview.resolutionInfo?.resolution
                state.value = IncodeCameraState.Initialized(camera.cameraInfo, previewResolution)
            } catch (e: Exception) {
                state.value = IncodeCameraState.Error(e)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    val minExposureCompensationIndex: Int get() = holder?.cameraInfo?.exposureState?.exposureCompensationRange?.lower ?: 0

    val maxExposureCompensationIndex: Int get() = holder?.cameraInfo?.exposureState?.exposureCompensationRange?.upper ?: 0

    fun setExposureCompensationIndex(index: Int) {
        holder?.cameraControl?.setExposureCompensationIndex(index)
    }

    fun setExposure(index: Int) = setExposureCompensationIndex(index)

    fun setMinExposureCompensation() {
        setExposureCompensationIndex(minExposureCompensationIndex)
    }

    fun setMaxExposureCompensation() {
        setExposureCompensationIndex(maxExposureCompensationIndex)
    }

    fun zoomCameraToMax() {
        holder?.let(ZoomCameraToMaxLambda)
    }

    fun resetCameraZoom() {
        holder?.let(ResetCameraZoomLambda)
    }

    companion object {
        fun <T> fromCameraX(
            context: Context,
            lifecycleOwner: LifecycleOwner,
            previewView: PreviewView?,
            frameAnalyzerWrapper: FrameAnalyzerWrapper<T>,
            debug: Boolean = false,
        ): IncodeCamera<T> = IncodeCamera(context, lifecycleOwner, previewView, frameAnalyzerWrapper, debug)
    }
}
