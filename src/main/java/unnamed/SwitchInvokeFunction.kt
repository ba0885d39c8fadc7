/*
 * Defers one of thirty two-argument calls into messaging, ad and serialization helpers. opcode is
 * fixed at construction and picks the branch, and firstArg and secondArg are cast to that branch's
 * types only when invoke runs. Most branches forward both values to a static helper and return its
 * result. Opcodes 20 and 23 compute their result here: a serial descriptor for an enum, and a map
 * from alternative JSON names to element indexes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // kotlinx-serialization publishes its enum descriptor only to generated code
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.enums.Channel
import com.braze.enums.DataStoreKey
import com.braze.images.DefaultBrazeImageLoader
import com.braze.models.IPropertiesObject
import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml
import com.braze.models.recommended.ecommerce.EcommerceEvent
import com.braze.push.BrazePushReceiver
import com.braze.storage.DataStoreProvider
import com.braze.storage.ServerConfigDataStoreProvider
import com.braze.support.BrazeImageUtils
import com.braze.support.IntentUtils
import com.braze.ui.actions.brazeactions.BrazeActionParser
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer
import com.braze.unity.utils.MessagingUtils
import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.LoadResult
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.attribution.AndroidAttribution
import java.net.URL
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlin.ranges.IntRange
import org.json.JSONArray

/**
 * opcode has no range check; any value outside 0 to 28, negative included, runs the IntRange and
 * StepData branch.
 */
class SwitchInvokeFunction(
    @JvmField val opcode: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : Function0<Any?> {

    /**
     * Arguments are cast only here, per call. A value of another type throws ClassCastException,
     * and a null cast to a non-null type throws NullPointerException, before the helper runs.
     */
    override fun invoke(): Any? = when (opcode) {
        0 -> {
            val androidAttribution = firstArg as AndroidAttribution
            val context = secondArg as Context
            AndroidAttribution.a(androidAttribution, context)
        }
        1 -> {
            val html = firstArg as IInAppMessageZippedAssetHtml
            val campaignId = secondArg as String
            BackgroundInAppMessagePreparer.f(html, campaignId)
        }
        2 -> {
            val order = firstArg as EcommerceEvent
            val brazeInstance = secondArg as Braze
            Braze.D2(order, brazeInstance)
        }
        3 -> {
            val TAG = firstArg as Braze
            val options = secondArg as Context
            Braze.s(TAG, options)
        }
        4 -> {
            val channel = firstArg as Channel
            val uri = secondArg as Uri
            BrazeActionParser.i(channel, uri)
        }
        5 -> {
            val url = firstArg as URL
            val options = secondArg as BitmapFactory.Options
            BrazeImageUtils.v(url, options)
        }
        6 -> {
            val message = firstArg as String
            val e = secondArg as Exception
            BrazeImageUtils.s(message, e)
        }
        7 -> {
            val uri = firstArg as Uri
            val options = secondArg as BitmapFactory.Options
            BrazeImageUtils.i(uri, options)
        }
        8 -> {
            val TAG = firstArg as String
            val intent = secondArg as Intent
            BrazePushReceiver.Companion.y(TAG, intent)
        }
        9 -> {
            val customAttributeKey = firstArg as String
            val subscribeForAddDateArr = secondArg as JSONArray
            BrazeUser.p(customAttributeKey, subscribeForAddDateArr)
        }
        10 -> {
            val common = firstArg as CommonInitAwaitingGetHeaderBiddingToken
            val clientUserId = secondArg as String
            CommonInitAwaitingGetHeaderBiddingToken.a(common, clientUserId)
        }
        // Opcodes 11, 13, 15 and 16 pair a DataStoreKey with a nullable Boolean, Float, Long or
        // Int, while 12 needs a non-null String, so a null value passes for those four but throws
        // for 12.
        11 -> {
            val key = firstArg as DataStoreKey
            val value = secondArg as Boolean?
            DataStoreProvider.h(key, value)
        }
        12 -> {
            val key = firstArg as DataStoreKey
            val value = secondArg as String
            DataStoreProvider.d(key, value)
        }
        13 -> {
            val key = firstArg as DataStoreKey
            val value = secondArg as Float?
            DataStoreProvider.a(key, value)
        }
        14 -> {
            val dataStoreProvider = firstArg as DataStoreProvider
            val key = secondArg as String
            DataStoreProvider.k(dataStoreProvider, key)
        }
        15 -> {
            val key = firstArg as DataStoreKey
            val value = secondArg as Long?
            DataStoreProvider.g(key, value)
        }
        16 -> {
            val key = firstArg as DataStoreKey
            val value = secondArg as Int?
            DataStoreProvider.j(key, value)
        }
        17 -> {
            val imageUrl = firstArg as String
            val bitmapCallback = secondArg as DataStoreCallback
            DataStoreProvider.Companion.a(imageUrl, bitmapCallback)
        }
        18 -> {
            val imageUrl = firstArg as String
            val this0 = secondArg as DefaultBrazeImageLoader
            DefaultBrazeImageLoader.h(imageUrl, this0)
        }
        19 -> {
            val entry = firstArg as Map.Entry<*, *>
            val imageUri = secondArg as Uri
            DefaultBrazeImageLoader.z(entry, imageUri)
        }
        20 -> {
            val descriptor = firstArg as EnumTypeSerializer
            val serialName = secondArg as String
            // A descriptor already cached on the serializer is returned as is; a cached value that
            // is not an EnumDescriptor throws ClassCastException. Otherwise a new EnumDescriptor
            // named serialName gets one element per constant in array order, each added as not
            // optional. Example: constants RED and BLUE become elements 0 and 1.
            var cachedDescriptor: PluginGeneratedSerialDescriptor? = descriptor.cachedDescriptor as EnumDescriptor?
            if (cachedDescriptor == null) {
                val enumConstants = descriptor.enumValues as Array<Enum<*>>
                cachedDescriptor = EnumDescriptor(serialName, enumConstants.size)
                for (constant in enumConstants) {
                    cachedDescriptor.addElement(constant.name, false)
                }
            }
            cachedDescriptor
        }
        21 -> {
            val key = firstArg as String
            val obj = secondArg as IPropertiesObject
            IPropertiesObject.b(key, obj)
        }
        22 -> {
            val componentName = firstArg as ComponentName
            val intent = secondArg as Intent
            IntentUtils.b(componentName, intent)
        }
        23 -> {
            val descriptor = firstArg as SerialDescriptor
            val json = secondArg as JsonCodec
            // Maps each alternative name to the index of the element that declares it;
            // JsonNamingRules.check runs on the descriptor before any element is read.
            val builder = LinkedHashMap<String, Int>()
            val configuration = json.configuration
            JsonNamingRules.check(json, descriptor)
            val n = descriptor.elementsCount
            for (index in 0 until n) {
                val annotations = descriptor.getElementAnnotations(index) as Iterable<*>
                val suggestionAnnotations = ArrayList<JsonAlternativeNames>()
                for (annotation in annotations) {
                    if (annotation is JsonAlternativeNames) suggestionAnnotations.add(annotation)
                }
                // Names are taken only from an element with exactly one JsonAlternativeNames
                // annotation; elements with none or several contribute nothing.
                val suggestion = if (suggestionAnnotations.size == 1) suggestionAnnotations[0] else null
                if (suggestion != null) {
                    val names = suggestion.names()
                    if (names != null) {
                        for (name in names) {
                            val what = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                            // A name already in the map, whether from another element or repeated
                            // in the same one, throws JsonFormatException naming both elements,
                            // labelled enum value or property by the descriptor kind. Example:
                            // element 0 with names id and uid, then element 2 with uid, throws at
                            // uid for element 2 and points to element 0.
                            if (builder.containsKey(name)) {
                                throw JsonFormatException(
                                    "The suggested name '$name' for $what ${descriptor.getElementName(index)} is already one of " +
                                        "the names for $what ${descriptor.getElementName(
                                            builder.getValue(name)
                                        )} in $descriptor"
                                )
                            }
                            builder[name] = index
                        }
                    }
                }
            }
            // Returns the shared empty map when no element contributed a name; otherwise returns
            // the LinkedHashMap, which keeps names in the order they were found.
            if (builder.isEmpty()) emptyMap<String, Int>() else builder
        }
        24 -> {
            // Opcodes 24 and 25 both take the LegacyLoadUseCase first, followed by an AdObject for
            // 24 or a LoadResult.Failure for 25.
            val loadResult = firstArg as LegacyLoadUseCase
            val adObject = secondArg as AdObject
            LegacyLoadUseCase.b(loadResult, adObject)
        }
        25 -> {
            val headerBiddingToken = firstArg as LegacyLoadUseCase
            val errorState = secondArg as LoadResult.Failure
            LegacyLoadUseCase.a(headerBiddingToken, errorState)
        }
        26 -> {
            val adRevenueListener = firstArg as MaxAdRevenueListener
            val bundle = secondArg as Bundle
            MaxAdRevenueListener.b(adRevenueListener, bundle)
        }
        27 -> {
            val componentMethod = firstArg as MessagingUtils.BrazeInternalComponentMethod
            val messageExtras = secondArg as String
            MessagingUtils.c(componentMethod, messageExtras)
        }
        28 -> {
            val key = firstArg as DataStoreKey
            val mutableStatsToSend = secondArg as ArrayList<*>
            ServerConfigDataStoreProvider.Companion.b(key, mutableStatsToSend)
        }
        else -> {
            val digestsToRemove = firstArg as IntRange
            val stepData = secondArg as StepData
            StepData.b(digestsToRemove, stepData)
        }
    }
}
