/*
 * Stand-in for the face attributes that the identity SDK's own native attribute detector (com.telrofen.recogkit,
 * not served) reports for a face: closed eyes, head cover, mask and glasses.
 */
package com.telrofen.recogkit

data class FaceAttributes(
    val closedEyes: Boolean,
    val headwear: Boolean,
    val mask: Boolean,
    val eyeglasses: Boolean,
)
