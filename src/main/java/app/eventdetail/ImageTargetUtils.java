/*
 * Sets the ImageView as the target of a Coil image request, builds it and enqueues it on the given
 * loader, which loads it asynchronously.
 */
package app.eventdetail;

import android.widget.ImageView;

import coil.ImageLoader;
import coil.request.ImageRequest;

public final class ImageTargetUtils {

    public static void loadImageInto(ImageRequest.Builder imageRequestBuilder, ImageView imageView, ImageLoader imageLoader) {
        imageRequestBuilder.target(imageView);
        imageLoader.enqueue(imageRequestBuilder.build());
    }
}
