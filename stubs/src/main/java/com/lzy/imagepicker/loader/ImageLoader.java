// Stands in for the image loader hook of the image picker (com.lzy.imagepicker, on no registry this
// build reaches): the type the app's loader implements and hands to ImagePicker. Nothing in the app
// calls a member of it yet.
package com.lzy.imagepicker.loader;

/**
 * Empty here; the library's interface declares displayImage and clearMemoryCache.
 */
public interface ImageLoader {
}
