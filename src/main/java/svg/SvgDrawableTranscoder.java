/*
 * Turns a decoded SVG into a drawable by recording it into an android Picture once and wrapping
 * that picture in a PictureDrawable. Options are ignored.
 */
package svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

/**
 * Glide transcoder that renders an AndroidSVG document into a PictureDrawable. Views showing it
 * need a software layer on API levels whose hardware canvas cannot draw pictures.
 */
public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {

    @Override
    public Resource<PictureDrawable> transcode(@NonNull Resource<SVG> toTranscode, @NonNull Options options) {
        SVG svg = toTranscode.get();
        // The picture is recorded at the document size, which SvgDecoder may already have set to
        // the request's target size.
        Picture picture = svg.renderToPicture();
        return new SimpleResource<>(new PictureDrawable(picture));
    }
}
