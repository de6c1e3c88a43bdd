/*
 * Implements the geolocation SDK's IAttributeProvider by building a map from two stored objects
 * each time getAttributes is called. The kind chosen at construction picks one of four static
 * builders and fixes how first and second are cast: a client request and a Map, a string and a
 * last-JWT finder, two strings, or a location request and its use case. Kind is the first
 * constructor argument here.
 */
package app.geolocation;

import com.cylanix.libs.geolocationsdk.events.FindLastSuccessfulJWT;
import com.cylanix.libs.geolocationsdk.events.RequestGeolocation;
import com.cylanix.libs.geolocationsdk.velvetec.VelveTecAPI;
import com.cylanix.libs.geolocationsdk.logging.CrossSellDetection;
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider;
import com.cylanix.libs.geolocationsdk.store.CallbackStore;
import com.cylanix.libs.geolocationsdk.usecases.ExecuteVelveTecClientRequest;
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLocationUseCase;

import java.util.Map;

public final class GeoAttributeProvider implements IAttributeProvider {
    public final int kind;
    public final Object first;
    public final Object second;

    public GeoAttributeProvider(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Map getAttributes() {
        Object first = this.first;
        Object second = this.second;
        switch (this.kind) {
            case 0:
                return VelveTecAPI.clientRequestAttributes((ExecuteVelveTecClientRequest) first, (Map) second);
            case 1:
                return CrossSellDetection.crossSellAttributes((String) first, (FindLastSuccessfulJWT) second);
            case 2:
                return CallbackStore.regionProductAttributes((String) first, (String) second);
            // A pair of the wrong types for the kind fails with ClassCastException when
            // getAttributes runs, not in the constructor.
            default:
                return LegacyVelveTecLocationUseCase.licenseAttributes((RequestGeolocation) first, (LegacyVelveTecLocationUseCase) second);
        }
    }
}
