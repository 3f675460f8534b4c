/*
 * Launches PictureSelector for an Activity to pick images, videos or both from the gallery, or to
 * capture them with the camera. Each launcher builds its configuration in one fluent chain and
 * registers a listener. That listener forwards either the picked LocalMedia list or a cancel
 * notice to the single shared ResultCallback. Callers go through one process-wide instance, so
 * setResultCallback must be called before a launch. Whichever callback is set when the result
 * arrives receives it.
 */
package com.dorreno.yxq.utils;

import android.app.Activity;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class PictureSelectorUtils {

    /**
     * One callback serves every launcher. The listeners read this field only when a result or
     * cancel arrives, so a pick started under one callback reports to whichever is set by then. If
     * the field is null at that moment, a NullPointerException is thrown.
     */
    public ResultCallback mCallBack;

    public static final class InstanceHolder {
        public static final PictureSelectorUtils INSTANCE = new PictureSelectorUtils();
    }

    public static PictureSelectorUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each launch reports through one of these: onPicSelectorResult with the picked items, or
     * onPicSelectorCancel when the user backs out.
     */
    public interface ResultCallback {
        void onPicSelectorResult(final ArrayList<LocalMedia> result);

        void onPicSelectorCancel();
    }

    public void setResultCallback(ResultCallback callBack) {
        this.mCallBack = callBack;
    }

    //通过系统相册选择图片（maxSelectNum 未使用）
    public void chooseImage(Activity activity, int maxSelectNum) {
        // Opens the device's own gallery app rather than the library's in-app album. That is why
        // the result arrives through forSystemResult and no image engine is configured.
        PictureSelector.create(activity)
                .openSystemGallery(SelectMimeType.ofImage())
                .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(final ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }

    //选择图片并压缩
    public void chooseImageCompress(Activity activity, int maxSelectNum) {

        // MULTIPLE mode with setMaxSelectNum lets the user tick up to maxSelectNum images in the
        // library's album, with thumbnails loaded through the Glide engine.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxSelectNum)
                .isDisplayCamera(true) // 列表里可以点击拍照
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(final ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }


    //图片裁剪
    public void chooseImageCrop(Activity activity) {
        // Limited to one image and given ImageCropEngine, so the single pick goes through cropping
        // within this selection.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setCropEngine(new ImageCropEngine()).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(final ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });

    }

    //视频选择
    public void chooseVideo(Activity activity) {
        // No selection count is set here, so the library's default applies; the two-argument
        // overload below sets it explicitly. isDisplayCamera(false) leaves out the capture tile in
        // the album.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofVideo()).setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setRecordVideoMaxSecond(30) //视频录制最长时间30秒
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(final ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }

    //视频选择 多选
    public void chooseVideo(Activity activity, int maxSelectNum) {
        // Identical to the single-argument overload, except that up to maxSelectNum videos may be
        // picked.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofVideo()).setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setMaxSelectNum(maxSelectNum)
                .setRecordVideoMaxSecond(30) //视频录制最长时间30秒
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(final ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }

    //多媒体选择
    public void chooseMediaAll(Activity activity, int maxSelectNum) {
        // ofAll lists images and videos in one album with a capture tile. maxSelectNum bounds the
        // selection, and setMaxVideoSelectNum(1) limits videos to one.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(true)
                .setRecordVideoMaxSecond(30) //视频录制最长时间30秒
                .setRecordVideoMaxSecond(30)
                .setMaxSelectNum(maxSelectNum)
                .setMaxVideoSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(final ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }

    //视频选择，列表中可拍摄
    public void chooseVideoOpenCapture(Activity activity) {
        // Shows the capture tile in the video album but sets neither a count nor a recording
        // limit, so both are left to the library's defaults.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofVideo()).setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(final ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }

    //视频选择，列表中可拍摄，通过maxDurationSecond限制可选视频的最长时长
    public void chooseVideoOpenCaptureTime(Activity activity, int maxDurationSecond) {
        // Unlike chooseVideoOpenCapture, this adds a duration limit for selectable videos but
        // still sets no recording limit.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofVideo()).setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(true)
                .setSelectMaxDurationSecond(maxDurationSecond)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(final ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }

    //打开相机 拍照
    public void openCameraImage(Activity activity) {
        // openCamera goes straight to capture without showing the album. The result list holds
        // what was captured.
        PictureSelector.create(activity).openCamera(SelectMimeType.ofImage())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(final ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }

    //打开相机 拍照并裁剪 仅一张
    public void openCameraImageCrop(Activity activity) {
        // Same capture as openCameraImage, but with ImageCropEngine attached so the photo is
        // cropped within this flow.
        PictureSelector.create(activity).openCamera(SelectMimeType.ofImage())
                .setCropEngine(new ImageCropEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(final ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }

    //只打开相机 拍照
    public void openOnlyCameraImage(Activity activity) {
        // Differs from openCameraImage only by adding isCameraAroundState(true); the rest of the
        // chain is the same.
        PictureSelector.create(activity).openCamera(SelectMimeType.ofImage())
                .isCameraAroundState(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(final ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }

    //只打开相机 录制
    public void openCameraVideo(Activity activity, int recorNum) {
        // recorNum is passed as the recording limit in seconds, not as a number of clips.
        PictureSelector.create(activity).openCamera(SelectMimeType.ofVideo())
                .setRecordVideoMaxSecond(recorNum) // 视频录制最长时间
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(final ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }
}
