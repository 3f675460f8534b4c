package com.dorreno.yxq.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

/**
 * PictureSelector's compress step: each picked image goes through CompressUtils.compressToWebp, and
 * the picker gets back the source path with the compressed path.
 */
public class ImageCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        for (Uri uri : source) {
            // The picker keys each image by its path: the content uri as text, or the file path.
            String path = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) ? uri.toString() : uri.getPath();
            call.onCallback(path, CompressUtils.compressToWebp(path));
        }
    }
}
