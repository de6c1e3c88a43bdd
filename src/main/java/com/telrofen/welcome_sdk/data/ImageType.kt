package com.telrofen.welcome_sdk.data

/** An image of the session that the server keeps (`omni/get/images`), under the name that the server gives it. */
enum class ImageType(private val fileName: String?) {
    croppedIDFace("cropped_id_face.png"),
    croppedFace("cropped_face.png"),
    croppedFrontID("cropped_front_id.png"),
    croppedBackID("cropped_back_id.png"),
    ;

    companion object {
        /** The file that the images folder keeps this image under, or null where it is not kept. */
        @JvmStatic
        fun getImagePath(type: ImageType): String? = type.fileName
    }
}
