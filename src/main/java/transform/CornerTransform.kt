package transform

/** Rounded corners of the given radius in pixels. */
typealias CornerTransform = com.bumptech.glide.load.resource.bitmap.RoundedCorners
