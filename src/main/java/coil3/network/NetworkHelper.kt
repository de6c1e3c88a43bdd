/*
 * Collects unrelated top-level helpers: byte-buffer slicing and copying, identifier prefix
 * trimming, type-node unwrapping, packing two floats into one Long for rounded-rect radii and drag
 * positions, Compose amount text, back-press callback registration, reflective property filtering,
 * scheduler creation and undeliverable error reporting, view lookup and domain-to-product-key
 * mapping. None of the functions calls another, so no call order is required, and the only shared
 * state is the two nullable top-level variables. Several helpers rely on unchecked casts and throw
 * ClassCastException when given a value of another type.
 */
package coil3.network

import androidx.compose.ui.graphics.vector.ImageVector
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.O0_2
import androidx.compose.runtime.c_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.LifecycleOwner
import casing.CaseUtils
import com.cylanix.libs.prirovo.ui.composables.CasedText
import com.cylanix.libs.amplitude.InternalFlag
import com.cylanix.libs.amplitude.domain.AmplitudeEventSource
import com.cylanix.libs.amplitude.domain.AmplitudeExperimentWrapper
import com.cylanix.libs.amplitude.domain.FeatureFlag
import com.evreren.mobile_sdk.EvreRen
import geometry.RoundedRect
import headers.Dimension
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.Callable
import jvmnames.InternalClassName
import jvmtypes.JvmType
import jvmtypes.JvmTypeFactory
import jvmtypes.PrimitiveJvmType
import kotlin.reflect.KClass
import app.logging.Logger2
import members.MutablePropertyLike
import naming.Identifier
import org.koin.core.parameter.ParametersHolder
import app.config3.AppDomain
import app.config3.CasinoDomain
import app.config3.DfsDomain
import app.config3.NewVenturesDomain
import app.config3.RacingDomain
import app.config3.SkilledGamesDomain
import app.config3.SportsbookDomain
import qualifiers.NamedQualifier
import reflection.ClassData
import reflection.ClassReference
import reflection.Property1
import scheduling.Scheduler
import textcase.toCustomTextCase
import theme.CameraUtils
import types.SimpleNode
import types.TypeNode
import types.WrapperNode
import ui.PrefsHelper
import ui.localizedString

/**
 * Top-level and mutable, so it is shared by every caller in the process and stays null until
 * something assigns it.
 */
public var cachedImageVector: ImageVector? = null

public var rumTracking: com.datadog.android.rum.tracking.a_2? = null

public abstract class NetworkHelper {
    /**
     * The annotation makes Java callers see IOException as a checked exception on writeBytes.
     */
    @Throws(IOException::class)
    public abstract fun writeBytes(data: ByteArray, off: Int, len: Int)

    /**
     * Implementations may return null, so callers must handle a missing name.
     */
    public abstract fun getName(): String?
}

internal fun O0_2.skipNodesAndRemove(applier: c_2<*>, index: Int) {
  // The loop repeats its body until index lies strictly between v and u, or v and index are both
  // zero; for example, with v = 3 and u = 8, index 5 exits at once without running the body, while
  // index 3 needs at least one pass.
  while (
    !((index > v && index < u) || (v == 0 && index == 0))
      ) {
    M()
    // applier.p runs only on passes where y(v) is true; M and j run on every pass.
    if (y(v)) {
      applier.p()
    }
    j()
  }
}

internal fun Identifier.trimPrefixName(
    prefix: String,
    capitalizeFirstChar: Boolean = true,
    replacement: String? = null,
): Identifier? {

  // Null means the name cannot be trimmed: a special identifier, a missing prefix
  // (case-sensitive), a name equal to the prefix, or a lowercase ASCII letter right after the
  // prefix, so "getter" is not treated as "get" plus "ter".
  if (isSpecial) return null

  val name = identifier

  if (!name.startsWith(prefix, ignoreCase = false)) return null
  if (name.length == prefix.length) return null
  if (name[prefix.length] in 'a'..'z') return null

  if (replacement != null) {
    // The replacement path skips the decapitalizing below and the final validity check.
    val newName = replacement + name.removePrefix(prefix)
    return Identifier.of(newName)
  }

  if (!capitalizeFirstChar) return this

  var result = name.removePrefix(prefix)

  if (result.isNotEmpty() && CaseUtils.isUpperCaseAt(0, result)) {

    // Example with prefix "get": "getURLValue" leaves "URLValue"; the first non-uppercase index is
    // 4, end becomes 3, and the result is "url" + "Value" = "urlValue". An all-caps rest such as
    // "URL" becomes "url".
    if (result.length != 1 && CaseUtils.isUpperCaseAt(1, result)) {

      // Lower-case the leading run of capitals, keeping the last one before a lower-case letter
      val acronymLastIndex = (0 until result.length)
                .firstOrNull {
                  !CaseUtils.isUpperCaseAt(it, result)
      }

      if (acronymLastIndex != null) {
        val end = acronymLastIndex - 1
        result = CaseUtils.toLowerCase(result.substring(0, end)) + result.substring(end)
      } else {
        result = CaseUtils.toLowerCase(result)
      }
    } else {
      // Only a single ASCII capital is lowered here, so "getName" gives "name", while a non-ASCII
      // first letter is kept as it is.
      val first = result[0]
      if (first in 'A'..'Z') {
        result = first.lowercaseChar() + result.substring(1)
      }
    }
  }

  // Returns null instead of throwing when the decapitalized text is not a valid identifier.
  return if (Identifier.isValid(result)) Identifier.of(result) else null
}

internal fun ByteBuffer.sliceBuffer(offset: Int, length: Int): ByteBuffer {
    // duplicate shares the bytes but has its own position and limit, so the receiver's position
    // and limit are unchanged. Position is set before limit, so offset must not exceed the
    // receiver's current limit and offset + length must not exceed capacity; otherwise Buffer
    // throws IllegalArgumentException. Calling through Buffer binds to the Buffer method
    // signature.
    val dup = this.duplicate()
    (dup as Buffer).position(offset)
    (dup as Buffer).limit(offset + length)
    // The slice starts at offset and holds length bytes; writes through it change the receiver's
    // bytes.
    return dup.slice()
}

internal fun TypeNode.getEndNode(): SimpleNode =
    when (val n = this.unwrap()) {
      is WrapperNode -> n.end
      is SimpleNode -> n
    }

@Composable
internal fun AmountText(
    amountText: String,
    modifier: Modifier,
) {
  // Style, case and colors are read from the current theme on each composition.
  val textStyle = CameraUtils.typography().amount.style
  val textCase = CameraUtils.typography().amount.textCase.toCustomTextCase()
  val color = CameraUtils.colors().amountText
  CasedText(
      text = amountText,
      modifier =
              modifier
                      .background(
                              CameraUtils.colors().amountBackground,
                              RoundedCornerShape(CameraUtils.spacing().amountCornerRadius),
                      )
                      .padding(
                              horizontal = CameraUtils.spacing().amountHorizontalPadding,
                              vertical = CameraUtils.spacing().amountVerticalPadding,
                      ),
      color = color,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = textStyle,
      textCase = textCase,
  )
}

/** Builds a rounded rect that uses the same corner radius on all four corners. */
internal fun createCornerRadii(
    topStartBottomEnd: Float,
    bottomStartTopEnd: Long,
    bottomEndTopStart: Float,
    nullValue1: Float,
    nullValue2: Float,
): RoundedRect {
  // Splitting the Long into its high and low 32 bits and packing them again yields the same 64
  // bits, so radius equals bottomStartTopEnd; for example, x = 2f and y = 3f pack as (bits of 2f
  // shl 32) or bits of 3f.
  val radiusX = Float.fromBits((bottomStartTopEnd shr 32).toInt())
  val radiusY = Float.fromBits((bottomStartTopEnd and 0xffffffffL).toInt())
  val radius = (radiusX.toRawBits().toLong() shl 32) or (radiusY.toRawBits().toLong() and 0xffffffffL)
  return RoundedRect(
      topStartBottomEnd,
      bottomEndTopStart,
      nullValue1,
      nullValue2,
      radius,
      radius,
      radius,
      radius,
  )
}

// 0 stands for a missing value; other values are the ordinal plus one
internal fun getSubdomainPrefix(type: Int): String {
  if (type == 0) {
    throw NullPointerException()
  }
  // Example: type 1 gives "www", type 2 gives ".", and type 3 or more throws
  // NoWhenBranchMatchedException.
  return when (type - 1) {
    0 -> "www"
    1 -> "."
    else -> throw NoWhenBranchMatchedException()
  }
}

internal fun OnBackPressedDispatcher.addBackPressedCallback(
    owner: LifecycleOwner?,
    onBackPressed: Function1<*, *>,
) {
  // The cast is unchecked, so a function whose parameter is not an OnBackPressedCallback fails
  // only when back is pressed; the lambda passes the registered callback itself, and with a null
  // owner the callback is not tied to a lifecycle.
  addCallback(owner) { (onBackPressed as (OnBackPressedCallback) -> Unit)(this) }
}

internal fun JvmTypeFactory.toJvmInternalType(possiblyPrimitiveType: Any, isArray: Boolean): Any {
  // Non-array types pass through untouched and are never cast, so they need not be JvmType.
  if (!isArray) return possiblyPrimitiveType

  val type = possiblyPrimitiveType as JvmType
  // A primitive array element becomes an object type built from the primitive's internal name;
  // other types, or a primitive with no jvmPrimitiveType, are returned unchanged.
  if (type is PrimitiveJvmType) {
    val primitive = type.jvmPrimitiveType
    if (primitive != null) {
      val jvmType = InternalClassName.of(primitive.f())
      return createObjectType(jvmType.internalName)
    }
  }

  return type
}

internal fun <T : Any> KClass<T>.getFilteredMembers(): ArrayList<Any?> {
  val data = (this as ClassReference).data.value as ClassData
  val members = data.allMembers.invoke() as Collection<*>
  val result = ArrayList<Any?>()
  for (member in members) {
    // Every member is cast to Property1, so any other kind of member throws ClassCastException.
    val property = member as Property1
    // Keeps only mutable properties with no extension receiver, in the order allMembers gives
    // them.
    if (property.descriptor.extensionReceiverParameter != null || property !is MutablePropertyLike) {
      continue
    }
    result.add(member)
  }
  return result
}

internal fun mayInterruptIfRunning(callable: Callable<*>): Scheduler {
  // A null result, a failure inside call() and a non-Scheduler result (ClassCastException) all
  // land in the catch, which throws whatever c_2.d returns for that Throwable.
  try {
    val scheduler = callable.call()
    java.util.Objects.requireNonNull(scheduler, "Scheduler Callable result can't be null")
    return scheduler as Scheduler
  } catch (e: Throwable) {
    throw io.reactivex.internal.util.c_2.d(e)
  }
}

internal fun ByteBuffer.copyTo(destination: ByteBuffer, offset: Int) {
  // Copies exactly destination.remaining() bytes from the receiver's absolute index offset, so the
  // receiver needs at least offset + remaining bytes; for example, with remaining 10 and offset 4
  // it copies bytes 4 to 13. The receiver's position never moves, but destination's advances by
  // the count.
  val remaining = destination.remaining()

  // If both buffers are using accessible backing arrays, use System.arraycopy.
  if (hasArray() && !isReadOnly() &&
                  destination.hasArray() && !destination.isReadOnly()) {
    val oldDstPosition = destination.position()
    System.arraycopy(
                    array(),
                    arrayOffset() + offset,
                    destination.array(),
                    destination.arrayOffset() + oldDstPosition,
                    remaining,
    )
    (destination as Buffer).position(oldDstPosition + remaining)
  } else {
    // Otherwise use the naive approach.
    val source = duplicate()
    (source as Buffer).limit(remaining + offset)
    (source as Buffer).position(offset)
    destination.put(source)
  }
}

internal fun findViewByIdRecursive(id: Int, view: View?): View? {
  // A null view or a non-ViewGroup gives null, and the view itself is never matched, only its
  // children.
  if (view !is ViewGroup) return null

  for (i in 0 until view.childCount) {
    // findViewById also checks the child itself and then its subtree, so the first child in index
    // order whose subtree holds the id wins.
    val child = view.getChildAt(i).findViewById<View>(id)
    if (child != null) return child
  }

  return null
}

/** Returns the product key for the given domain, or "default" when there is none. */
internal fun AppDomain?.toProductKey(): String =
        when (this) {
          is SportsbookDomain -> "sportsbook"
          is CasinoDomain ->
                  when (brand.ordinal) {
                    0 -> "casino"
                    1 -> "moheganSun"
                    else -> throw NoWhenBranchMatchedException()
                  }
          is RacingDomain -> "racing"
          is DfsDomain -> "fantasy"
          is SkilledGamesDomain -> "faceoff"
          is NewVenturesDomain -> theme
          null -> "default"
        }

internal fun View.getParentViewOrTag(): ViewParent? {
  val layoutParent = parent

  if (layoutParent != null) return layoutParent

  // With no layout parent, falls back to a tag stored under a fixed resource key; a missing tag or
  // one that is not a ViewParent gives null.
  val nativeParent = getTag(2131363439) as? ViewParent
  return nativeParent
}

internal fun androidx.compose.ui.draganddrop.d_2.getDragPosition(): Long {
  val x = a.x
  val y = a.y
  // x goes in the high 32 bits and y in the low 32 bits, the same packing as the corner radii
  // above.
  return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

internal fun TypeNode.isWrapperNode(): Boolean = unwrap() is WrapperNode

internal fun wordFitPriority2(textFilter: RoundedRect): Boolean {
  val radius = textFilter.topLeftRadius
  // True only when the top-left radius has identical x and y bits and all four corners hold the
  // same packed value. Comparing bits means 0f and -0f count as different.
  return radius ushr 32 == (0xffffffffL and radius) &&
          radius == textFilter.topRightRadius &&
          radius == textFilter.bottomRightRadius &&
          radius == textFilter.bottomLeftRadius
}

internal fun Exception.logExceptionWithStackTrace(
    logger: Logger2,
    message: String,
) {
  // The message line is skipped when the exception has no message; stackTraceToString also repeats
  // the exception's toString and any causes.
  this.message?.let { exceptionMessage ->
    logger.logWarning("$message: $exceptionMessage")
  }

  stackTrace?.let {
    logger.logWarning("Stack trace: " + stackTraceToString())
  }
}

internal fun TypeNode.getStartNode(): SimpleNode =
        when (val n = unwrap()) {
          is WrapperNode -> n.start
          is SimpleNode -> n
        }

internal fun createNamedEntry(name: String): NamedQualifier = NamedQualifier(name)

internal fun reportUndeliverableError(error: Throwable?) {
  // Null becomes a NullPointerException; the listed exception types pass through as they are, and
  // any other error is wrapped in UndeliverableException with the original kept as its cause.
  val ex: Throwable =
          if (error == null) {
            NullPointerException(
                    "onError called with null. Null values are generally not allowed in 2.x operators and sources."
            )
          } else if (error !is OnErrorNotImplementedException &&
                          error !is MissingBackpressureException &&
                          error !is IllegalStateException &&
                          error !is NullPointerException &&
                          error !is IllegalArgumentException &&
                          error !is CompositeException
          ) {
            UndeliverableException(
                    "The exception could not be delivered to the consumer because it has already " +
                            "canceled/disposed the flow or the exception has nowhere to go to begin with. " +
                            "Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | " +
                            error,
                    error,
            )
          } else {
            error
          }

  // The trace is printed before the current thread's uncaught-exception handler is called, and the
  // handler gets the same possibly wrapped exception.
  ex.printStackTrace()

  val thread = Thread.currentThread()
  thread.uncaughtExceptionHandler.uncaughtException(thread, ex)
}

public fun parametersOf(vararg parameters: Any?): ParametersHolder {
 // toMutableList copies the varargs array into a new list, so the holder does not share the array.
 return ParametersHolder(parameters.toMutableList())
}
