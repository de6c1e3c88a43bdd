/*
 * Serves as an RxJava Function that carries an ImageType array into a static repository method.
 * Variant 0 maps a ResponseGetImages through mapImages, and any other value hands a ServerConfig
 * to fetchImages.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import io.reactivex.functions.Function;

// Passes the stored image types and the received value to the repository call picked by variant.
public final class RepositoryImageTypesFunction implements Function {
    public final int variant;
    public final IncodeWelcomeRepository repository;
    /**
     * Only the array reference is stored, so changes the caller makes to its elements after
     * construction are seen when apply runs.
     */
    public final ImageType[] imageTypes;

    public RepositoryImageTypesFunction(IncodeWelcomeRepository incodeWelcomeRepository, ImageType[] imageTypeArr, int i) {
        this.variant = i;
        this.repository = incodeWelcomeRepository;
        this.imageTypes = imageTypeArr;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return IncodeWelcomeRepository.mapImages(this.repository, this.imageTypes, (ResponseGetImages) obj);
            default:
                return IncodeWelcomeRepository.fetchImages(this.repository, this.imageTypes, (ServerConfig) obj);
        }
    }
}
