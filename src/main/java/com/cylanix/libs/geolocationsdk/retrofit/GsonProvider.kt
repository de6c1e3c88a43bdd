/*
 * Builds three lazily created, shared Gson instances from one common builder and registers the
 * property validation adapter factory on each. The common builder skips abstract, static and
 * transient fields and applies one date pattern. The instances differ only in the per-type
 * adapters added in between. The simple one adds none, the full one adds the document parsers and
 * the JWT request serializer, and the error one adds only the error body parser. Each instance is
 * built on first access and reused afterwards.
 */
package com.cylanix.libs.geolocationsdk.retrofit

import com.cylanix.libs.geolocationsdk.docs.CreateJWTRequestSerializer
import com.cylanix.libs.geolocationsdk.docs.CreateJwtGeolocationDoc
import com.cylanix.libs.geolocationsdk.docs.VelveTecLicenseDoc
import com.cylanix.libs.geolocationsdk.docs.GeolocationDocParser
import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLicenseDocParser
import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLocationDoc
import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLocationDocParser
import com.cylanix.libs.geolocationsdk.docs.SolutionParametersDoc
import com.cylanix.libs.geolocationsdk.docs.SolutionParametersDocParser
import com.cylanix.libs.geolocationsdk.docs.UpdateSolutionDocParser
import com.cylanix.libs.geolocationsdk.docs.UpdateSolutionParametersDoc
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Modifier

internal class GsonProvider private constructor() {

  companion object {
    /**
     * Date pattern passed to setDateFormat for all three instances; it ends in a quoted literal Z.
     */
    internal const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss[.SSS]'Z'"

    /**
     * JvmStatic exposes the getter as a static method, so Java callers need no Companion
     * reference.
     */
    @JvmStatic
    val simpleGsonInstance: Gson by lazy {
      commonGsonBuilder()
        .registerTypeAdapterFactory(GsonPropertyValidationTypeAdapterFactory())
        .create()
    }

    @JvmStatic
    val fullGsonInstance: Gson by lazy {
      commonGsonBuilder()
        .registerTypeAdapter(VelveTecLicenseDoc::class.java, LegacyVelveTecLicenseDocParser())
        .registerTypeAdapter(LegacyVelveTecLocationDoc::class.java, LegacyVelveTecLocationDocParser())
        .registerTypeAdapter(SolutionParametersDoc::class.java, SolutionParametersDocParser())
        .registerTypeAdapter(UpdateSolutionParametersDoc::class.java, UpdateSolutionDocParser())
        .registerTypeAdapter(CreateJwtGeolocationDoc::class.java, GeolocationDocParser())
        .registerTypeAdapter(
          IVelveTecApiClient.CreateJwtBody::class.java,
          CreateJWTRequestSerializer()
        )
        .registerTypeAdapterFactory(GsonPropertyValidationTypeAdapterFactory())
        .create()
    }

    @JvmStatic
    val errorGsonInstance: Gson by lazy {
      commonGsonBuilder()
        .registerTypeAdapter(ErrorBody::class.java, ErrorBodyParser())
        .registerTypeAdapterFactory(GsonPropertyValidationTypeAdapterFactory())
        .create()
    }

    /**
     * Returns a fresh builder on each call, so type adapters registered for one instance never
     * leak into another.
     */
    private fun commonGsonBuilder(): GsonBuilder {
      return GsonBuilder()
        .excludeFieldsWithModifiers(Modifier.ABSTRACT, Modifier.STATIC, Modifier.TRANSIENT)
        .setDateFormat(DATE_FORMAT)
    }

  }
}
