/*
 * Bundles many unrelated zero-argument actions into one function object. Each call picks an action
 * by the integer mode and casts target to the type that action needs, so a target of the wrong
 * type fails with ClassCastException. The actions toggle state, save view state, flush observers,
 * build database helpers and statements, resume a frame awaiter, place child nodes and decode
 * images. The largest action reads an image source in three passes: bounds, then EXIF orientation,
 * then the full decode. A bitmap that needs it is then redrawn flipped or rotated. Mode 17 writes
 * the shared PlacementContext fields and puts their old values back after its block runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Parcelable
import android.os.SystemClock
import android.util.SparseArray
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.AndroidComposeView
import java.io.File
import java.net.HttpURLConnection
import java.text.BreakIterator
import java.util.Locale
import java.util.Objects
import okio.Source
import okio.buffer

/**
 * mode is read on every invoke. Any value outside 0 to 28 falls through to the observer flush in
 * the else branch.
 */
class DispatchingFunction0(val target: Any, val mode: Int) : LambdaBase<Any?>(0), Function0<Any?> {
    /**
     * Fixes mode 1 for a PassiveTarget.
     */
    constructor(gf: PassiveTarget, q: TargetMarker) : this(gf, 1)

    /**
     * Branches with nothing to return give Unit. Failure paths first call an error helper and then
     * return null.
     */
    override fun invoke(): Any? {
        return when (this.mode) {
            0 -> {
                val view = this.target as AndroidComposeView
                ComposeViewFields.previousMotionEvent(view)?.let {
                    val actionMasked: Int = it.getActionMasked()
                    // Hover move (7) or hover enter (9)
                    if (actionMasked == 7 || actionMasked == 9) {
                        ComposeViewFields.setRelayoutTime(view, SystemClock.uptimeMillis())
                        view.post(ComposeViewFields.resendRunnable(view))
                    }
                }
                Unit
            }
            1 -> {
                this.target as PassiveTarget
                Unit
            }
            2 -> {
                (this.target as HttpURLConnection).disconnect()
                Unit
            }
            3 -> {
                val state = this.target as WordSegmentState
                val textLocale: Locale = (state.textLayout.paint as LocaleTextPaint).getTextLocale()
                val sequence: CharSequence = state.textSource.currentText()
                val length: Int = sequence.length
                // Each failed range check goes through Preconditions.fail and then yields null.
                // On success the iterator is given the text, starting at its end, and the
                // boundaries object is returned.
                if (sequence.length >= 0) {
                    if (length >= 0 && length <= sequence.length) {
                        // The word iterator follows the text locale of the layout's paint, so word
                        // breaks match the language the text is drawn in.
                        val wordInstance = BreakIterator.getWordInstance(textLocale)
                        val max = Math.max(0, -50)
                        val min = Math.min(sequence.length, length + 50)
                        wordInstance.setText(CharSequenceIterator(sequence, length))
                        WordBoundaries(wordInstance, max, min)
                    } else {
                        Preconditions.fail("input end index is outside the CharSequence")
                        null
                    }
                } else {
                    Preconditions.fail("input start index is outside the CharSequence")
                    null
                }
            }
            4 -> {
                val state = (this.target as ToggleHolder).toggleState
                // Flips the stored Boolean. The cast throws if the state holds any other kind of
                // value.
                state.value = !(state.value as Boolean)
                Unit
            }
            5 -> (this.target as ValueProducer).invoke()
            6 -> {
                // The array stays empty when the holder has no view. Otherwise the view and its
                // children write their saved state into it, keyed by view id.
                val array = SparseArray<Parcelable>()
                val holder = (this.target as HolderRef).holder as TypedViewHolder
                val view2: View? = holder.typedView
                if (view2 != null) {
                    view2.saveHierarchyState(array)
                }
                array
            }
            7 -> (this.target as LazyOwner).lazyResult.value as ResolvedValue
            8 -> {
                (this.target as ToggleableCallback).isEnabled = true
                Unit
            }
            9 -> {
                val task = this.target as BitmapDecodeTask
                val options = BitmapFactory.Options()
                val decodeOptions = task.decodeOptions
                val imageSource = task.imageSource
                // Every read goes through CatchingSource, which records a failure of the source on
                // its exception field. The field is checked after each pass, so a source error is
                // rethrown as itself rather than showing up only as a failed decode.
                val source = imageSource.openSource() as Source
                val catchingSource = CatchingSource(source)
                val bufferedSource = catchingSource.buffer()
                // First pass only reads the bounds and the MIME type.
                options.inJustDecodeBounds = true
                // peek() reads ahead without consuming the buffer, so the EXIF pass and the final
                // decode still start from the first byte.
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                val boundsException = catchingSource.exception
                if (boundsException != null) {
                    bufferedSource.close()
                    throw boundsException
                }
                options.inJustDecodeBounds = false
                val paint = BitmapPaints.paint
                val imageMimeType = options.outMimeType
                val exifMimeTypes = ExifMimeTypes.supported
                // The policy ordinal chooses how EXIF is used: 0 skips it, 1 reads it only for
                // MIME types in ExifMimeTypes.supported, and 2 always reads it. Any other value
                // ends in noBranchMatched.
                val exifPolicy = EnumOrdinals.ordinalOf(2)
                val exif: ExifOrientation
                if (exifPolicy == 0) {
                    exif = ExifOrientation.NONE
                } else if (exifPolicy != 1 && exifPolicy != 2) {
                    bufferedSource.close()
                    WhenErrors.noBranchMatched()
                    return null
                } else if (exifPolicy == 1 && (imageMimeType == null || !exifMimeTypes.contains(imageMimeType))) {
                    exif = ExifOrientation.NONE
                } else {
                    ExifReader.debugEnabled
                    val stream = bufferedSource.peek().inputStream()
                    val reader = ExifReader(ExifStream(stream))
                    val flipAttribute = reader.findAttribute("Orientation")
                    // A missing Orientation attribute, or one that does not parse as a number,
                    // counts as 1, which is neither mirrored nor rotated.
                    val flipOrientation = if (flipAttribute != null) {
                        try {
                            flipAttribute.intValue(reader.byteOrder)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // Orientations 2, 4, 5 and 7 are mirrored.
                    val flipped = flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5
                    val rotationAttribute = reader.findAttribute("Orientation")
                    val rotationOrientation = if (rotationAttribute != null) {
                        try {
                            rotationAttribute.intValue(reader.byteOrder)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // Example: orientation 7 is mirrored and maps to 90, so the image is flipped
                    // and then given a quarter turn.
                    val rotation = when (rotationOrientation) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    exif = ExifOrientation(flipped, rotation)
                }
                val rotationDegrees = exif.rotationDegrees
                val isFlipped = exif.isFlipped
                // Reading EXIF through the peeked stream can also fail in the source, so the
                // recorded error is checked again here.
                val exifException = catchingSource.exception
                if (exifException != null) {
                    bufferedSource.close()
                    throw exifException
                }
                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                val premultipliedAlpha = decodeOptions.premultipliedAlpha
                val context = decodeOptions.context
                val size = decodeOptions.size
                options.inPremultiplied = premultipliedAlpha
                var config = decodeOptions.config
                // A flipped or rotated image is redrawn, which a hardware bitmap does not allow.
                if ((isFlipped || rotationDegrees > 0) &&
                    (config == null || sdkInt >= 26 && config == Bitmap.Config.HARDWARE)
                ) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG data has no alpha channel. When the caller allows it, the 2-byte RGB_565
                // format is used instead of the 4-byte ARGB_8888.
                if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // Half-float sources keep RGBA_F16 unless a hardware bitmap was chosen, so their
                // wider colour range is not cut down to the requested config.
                options.inPreferredConfig =
                    (if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config)
                val metadata = imageSource.metadata()

                // Resource images at original size are not sampled. Instead they are scaled from
                // the resource's density to the screen's density.
                if (metadata is ResourceMetadata && size == TargetSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    // Bounds reported as zero or negative leave the image at full size with no
                    // scaling.
                    if (outWidth <= 0 || outHeight <= 0) {
                        options.inSampleSize = 1
                        options.inScaled = false
                    } else {
                        // For a 90 or 270 degree rotation the stored width becomes the shown
                        // height, so the sides are swapped before they are compared with the
                        // target size.
                        val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                        val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
                        val scale = decodeOptions.scale
                        val dstWidth = if (size == TargetSize.ORIGINAL) {
                            srcWidth
                        } else {
                            Dimensions.toPx(size.width, scale)
                        }
                        val dstHeight =
                            if (size == TargetSize.ORIGINAL) srcHeight else Dimensions.toPx(size.height, scale)

                        // Sample sizes are powers of two. Example: a 4000x3000 source into
                        // 1000x1000 gives factors highestOneBit(4)=4 and highestOneBit(3)=2.
                        // Mapping 1 takes the smaller, 2, so the decoded 2000x1500 still covers
                        // the target. Mapping 2 takes the larger, 4, so the decoded 1000x750 fits
                        // inside it.
                        val widthFactor = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightFactor = Integer.highestOneBit(srcHeight / dstHeight)
                        val scaleMapping = ScaleWhenMappings.`$EnumSwitchMapping$0`
                        var sampleSize = when (scaleMapping[EnumOrdinals.ordinalOf(scale)]) {
                            1 -> Math.min(widthFactor, heightFactor)
                            2 -> Math.max(widthFactor, heightFactor)
                            else -> {
                                bufferedSource.close()
                                WhenErrors.noBranchMatched()
                                return null
                            }
                        }
                        // A target larger than the source gives highestOneBit(0)=0, which is
                        // raised to 1 here.
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize
                        val sampled = sampleSize.toDouble()
                        // Continuing the example with sample size 2, the decoded 2000x1500 gives
                        // ratios 0.5 and about 0.667. Mapping 1 takes the larger, 0.667, so both
                        // sides reach the target after scaling. Mapping 2 takes the smaller.
                        val widthRatio = dstWidth / (srcWidth / sampled)
                        val heightRatio = dstHeight / (srcHeight / sampled)
                        var multiplier = when (scaleMapping[EnumOrdinals.ordinalOf(scale)]) {
                            1 -> Math.max(widthRatio, heightRatio)
                            2 -> Math.min(widthRatio, heightRatio)
                            else -> {
                                bufferedSource.close()
                                WhenErrors.noBranchMatched()
                                return null
                            }
                        }
                        // With inexact size allowed, the image is never scaled up beyond its
                        // sampled size.
                        if (decodeOptions.allowInexactSize && multiplier > 1.0) {
                            multiplier = 1.0
                        }
                        val isExact = multiplier == 1.0
                        options.inScaled = !isExact
                        if (!isExact) {
                            // The density ratio carries the remaining scale factor.
                            if (multiplier > 1.0) {
                                // Int.MAX_VALUE is the fixed side of the density pair, so the
                                // ratio keeps as much precision as an Int allows. For a multiplier
                                // of 0.667, inTargetDensity becomes about 1432 million against a
                                // density of Int.MAX_VALUE.
                                options.inDensity = Rounding.roundToInt(Int.MAX_VALUE / multiplier)
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = Rounding.roundToInt(Int.MAX_VALUE * multiplier)
                            }
                        }
                    }
                }
                // use closes the buffered source, and through it the wrapped source, whether the
                // decode returns or throws.
                var bitmap: Bitmap? = bufferedSource.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, options)
                }
                val throwable = catchingSource.exception
                if (throwable != null) {
                    throw throwable
                }
                if (bitmap == null) {
                    StateErrors.fail("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                    return null
                }
                // The bitmap is tagged with the screen density, whatever density pair was used
                // while decoding.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || rotationDegrees > 0) {
                    // The flip is applied before the rotation, both about the bitmap's centre.
                    // Mapping the bounds shows where the turned image lands, and the translation
                    // moves its top-left corner back to the origin.
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(bounds)
                    val left = bounds.left
                    if (left != 0.0f || bounds.top != 0.0f) {
                        matrix.postTranslate(-left, -bounds.top)
                    }
                    // A quarter turn swaps the sides, so a 300x200 bitmap rotated by 90 needs a
                    // 200x300 target.
                    val bitmap2 = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        Bitmap.createBitmap(
                            bitmap.width,
                            bitmap.height,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    } else {
                        Bitmap.createBitmap(
                            bitmap.height,
                            bitmap.width,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    }
                    Canvas(bitmap2).drawBitmap(bitmap, matrix, paint)
                    // The source bitmap is recycled once it has been drawn, so only the
                    // transformed copy is handed on.
                    bitmap.recycle()
                    bitmap = bitmap2
                }
                val resources = context.resources
                val bitmapDrawable = BitmapDrawable(resources, bitmap)
                // The flag is true when sampling or density scaling made the result differ in size
                // from the source.
                DecodedDrawable(bitmapDrawable, options.inSampleSize > 1 || options.inScaled)
            }
            10 -> {
                (this.target as PendingAction).run()
                Unit
            }
            11 -> {
                // With no cache the node is simply marked valid. Otherwise the cache block runs
                // against its scope with the current params and must set drawResult. A missing
                // result fails through StateErrors.fail before cacheInvalid is cleared.
                val node = this.target as CachedDrawNode
                val cache = node.cache
                if (cache != null) {
                    val params = node.drawParams
                    val scope = cache.scope
                    scope.params = params
                    scope.drawResult = null
                    cache.block.invoke(scope)
                    if (scope.drawResult == null) {
                        StateErrors.fail("DrawResult not defined, did you forget to call onDraw?")
                        return null
                    }
                }
                node.cacheInvalid = false
                Unit
            }
            12 -> TargetWrapper(this.target as WrappedTarget)
            13 -> {
                val activityNode = this.target as ActivityNode
                // The state callback is told Inactive only while the sources report active.
                if (activityNode.sources.isNotEmpty()) {
                    (activityNode.onStateChanged as Function1<Any?, Any?>).invoke(ActivityState.Inactive)
                }
                Unit
            }
            14 -> {
                val config = this.target as DatabaseHelperConfig
                val name = config.name
                val helper: SQLiteOpenHelper
                // The no-backup directory is used only when the database has a name and the flag
                // is set. requireNonNull throws if the context returns no such directory.
                if (name != null && config.useNoBackupDirectory) {
                    val noBackupFilesDir = config.context.noBackupFilesDir
                    val file = File(Objects.requireNonNull(noBackupFilesDir), name)
                    val absolutePath: String = file.absolutePath
                    helper = DatabaseOpenHelper(
                        config.context,
                        absolutePath,
                        DatabaseRef(10),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                } else {
                    helper = DatabaseOpenHelper(
                        config.context,
                        config.name,
                        DatabaseRef(10),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                }
                // Write-ahead logging follows the config before the helper is returned.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                helper
            }
            15 -> ContextLookups.fromContext((this.target as ScopeOwner).coroutineContext)
            16 -> (this.target as NestedValueHolder).inner.value
            17 -> {
                val node = this.target as PlacedNode
                // Before placing, nextPlaceOrder starts at 0 and every child's order is saved and
                // reset to Int.MAX_VALUE. After the block runs, a child whose order differs from
                // the saved one changed its place, and a child still at Int.MAX_VALUE was not
                // placed in this pass.
                node.nextPlaceOrder = 0
                val children = node.children()
                val childCount = children.size
                if (childCount > 0) {
                    val content = children.content
                    var index = 0
                    do {
                        val child = content[index] as PlacedNode
                        child.previousPlaceOrder = child.placeOrder
                        child.placeOrder = Int.MAX_VALUE
                        if (child.usageState == 2) {
                            child.usageState = 3
                        }
                        index++
                    } while (index < childCount)
                }
                val request = node.measureHost.placementRequest()
                val scope = PlacementContext.instance
                val parentWidth = request.parentWidth
                val layoutDirection = (request.owner as PlacementOwner).node.layoutDirection
                val block = request.block as LambdaBase<*>
                // Run the placement block with this node's width and direction, then restore the previous ones.
                val previousWidth = PlacementContext.parentWidth
                val previousDirection = PlacementContext.layoutDirection
                PlacementContext.parentWidth = parentWidth
                PlacementContext.layoutDirection = layoutDirection
                (block as Function1<Any?, Any?>).invoke(scope)
                PlacementContext.parentWidth = previousWidth
                PlacementContext.layoutDirection = previousDirection
                // Any changed order invalidates z-order and requests relayout. Unplaced children
                // are marked, and every child's isPlacedThisPass flag is cleared for the next
                // pass.
                val placedChildren = node.children()
                val placedCount = placedChildren.size
                if (placedCount > 0) {
                    val content = placedChildren.content
                    var index = 0
                    do {
                        val child = content[index] as PlacedNode
                        if (child.previousPlaceOrder != child.placeOrder) {
                            node.invalidateZOrder()
                            node.requestRelayout()
                            if (child.placeOrder == Int.MAX_VALUE) {
                                child.markUnplaced()
                            }
                        }
                        child.placeDelegate.isPlacedThisPass = false
                        index++
                    } while (index < placedCount)
                }
                Unit
            }
            18 -> {
                val wrappedBy = (this.target as LayerNode).wrappedBy
                if (wrappedBy != null) {
                    wrappedBy.invalidateLayer()
                }
                Unit
            }
            19 -> {
                (this.target as Function1<Any?, Any?>).invoke(LayerNode.graphicsScope)
                Unit
            }
            20 -> {
                val entry = this.target as ObserverEntry
                // The entry removes itself from the registry it belongs to.
                entry.registry.remove(entry)
                Unit
            }
            21 -> {
                (this.target as DisposableResource).dispose()
                Unit
            }
            22 -> (this.target as ValueState).value
            23 -> (this.target as ValueSupplier).get()
            24 -> {
                // Each group is a LinkedHashSet, so it keeps insertion order and holds each equal
                // entry once. Example: two entries with key a, one with data x and one without, go
                // to two groups, JoinedKey(a, x) and a.
                val hashMap = HashMap<Any, Any?>()
                val entries = (this.target as KeyedEntries).entries
                val entryCount = entries.size
                var index = 0
                while (index < entryCount) {
                    val entry = entries[index] as KeyedDataEntry
                    // Entries with data are grouped by key and data together, the rest by key alone.
                    val groupKey: Any = if (entry.data != null) {
                        JoinedKey(entry.key, entry.data)
                    } else {
                        entry.key
                    }
                    var group = hashMap[groupKey]
                    if (group == null) {
                        group = LinkedHashSet<Any?>()
                        hashMap[groupKey] = group
                    }
                    (group as LinkedHashSet<Any?>).add(entry)
                    index++
                }
                hashMap
            }
            25 -> {
                val recomposer = this.target as FrameRecomposer
                // The awaiter is taken and the state checked under stateLock, then resumed outside
                // it, so the continuation never runs while the lock is held. A state at or before
                // ShuttingDown in enum order throws a cancellation that carries closeCause.
                val awaiter = synchronized(recomposer.stateLock) {
                    val pending = recomposer.takeFrameAwaiter()
                    if ((recomposer.state.value as ComposerState).compareTo(ComposerState.ShuttingDown) <= 0) {
                        throw kotlinx.coroutines.CancellationException(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            recomposer.closeCause
                        )
                    }
                    pending
                }
                if (awaiter != null) {
                    (awaiter as ResumableContinuation<Unit>).resumeWith(Result.success(Unit))
                }
                Unit
            }
            26 -> (this.target as LoaderHolder).loader.load()
            27 -> (this.target as ComponentActivity).viewModelStore
            28 -> {
                val statement = this.target as SharedStatement
                val query: String = statement.createQuery()
                val database = statement.database
                // Both assertions run before the writable database is opened, so a call on the
                // main thread or inside a suspending transaction fails before any statement is
                // compiled.
                database.assertNotMainThread()
                database.assertNotSuspendingTransaction()
                database.openHelper().writableDatabase.compileStatement(query)
            }
            else -> {
                // Flushes each observer's pending values to onChanged in order, then clears them
                // so each value is delivered once. Observers with nothing pending are skipped.
                val host = this.target as ObserverHost
                val observers = host.scopeObservers as ObjectVector
                val observerCount = observers.size
                if (observerCount > 0) {
                    val content = observers.content
                    var index = 0
                    do {
                        val observer = content[index] as ScopeObserver
                        val pendingValues = observer.pendingValues
                        if (!pendingValues.isEmpty()) {
                            for (value in pendingValues) {
                                observer.onChanged.invoke(value)
                            }
                            pendingValues.clear()
                        }
                        index++
                    } while (index < observerCount)
                }
                Unit
            }
        }
    }
}
