// Stand-in for the Android Image Cropper library's CropImageView: shows the image turned by the
// current rotation and crops it for real. There is no draggable crop overlay: the crop window is
// the whole image, or the largest centred window of the fixed aspect ratio.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CropImageView extends FrameLayout {

    public enum ScaleType {
        CENTER_INSIDE
    }

    public enum Guidelines {
        ON_TOUCH
    }

    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** Either the cropped bitmap or the error that stopped the crop. */
    public static class CropResult {

        private final Bitmap bitmap;
        private final Exception error;

        private CropResult(Bitmap bitmap, Exception error) {
            this.bitmap = bitmap;
            this.error = error;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Exception getError() {
            return error;
        }
    }

    private final ImageView imageView;
    private Bitmap sourceBitmap;
    private Bitmap rotatedBitmap;
    private int rotatedDegrees;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private CropShape cropShape = CropShape.RECTANGLE;
    private OnSetImageUriCompleteListener setImageUriCompleteListener;
    private OnCropImageCompleteListener cropImageCompleteListener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScaleType(ScaleType scaleType) {
        imageView.setScaleType(ImageView.ScaleType.valueOf(scaleType.name()));
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Aspect ratio values must be positive");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    /** The view never zooms, so there is nothing to turn off. */
    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
    }

    /** No crop overlay is drawn. */
    public void setShowCropOverlay(boolean showCropOverlay) {
    }

    /** No crop overlay is drawn, so there are no guidelines either. */
    public void setGuidelines(Guidelines guidelines) {
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
    }

    /** The crop itself is always rectangular; for OVAL the caller masks the result. */
    public CropShape getCropShape() {
        return cropShape;
    }

    /** Kept for the caller's sake; images are only ever given as bitmaps, so it is never called. */
    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        setImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropImageCompleteListener = listener;
    }

    /** The current rotation is kept and applied to the new image. */
    public void setImageBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        updateRotatedBitmap();
    }

    /** Turns the image by the given degrees on top of its current rotation. */
    public void rotateImage(int degrees) {
        setRotatedDegrees(rotatedDegrees + degrees);
    }

    /** The total rotation of the image, in degrees. */
    public int getRotatedDegrees() {
        return rotatedDegrees;
    }

    /** Sets the total rotation of the image, in degrees. */
    public void setRotatedDegrees(int degrees) {
        rotatedDegrees = ((degrees % 360) + 360) % 360;
        updateRotatedBitmap();
    }

    /** Crops on the main thread and hands the result to the crop listener there. */
    public void getCroppedImageAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                CropResult result;
                try {
                    result = new CropResult(cropBitmap(), null);
                } catch (RuntimeException e) {
                    result = new CropResult(null, e);
                }
                if (cropImageCompleteListener != null) {
                    cropImageCompleteListener.onCropImageComplete(CropImageView.this, result);
                }
            }
        });
    }

    private void updateRotatedBitmap() {
        if (sourceBitmap == null || rotatedDegrees == 0) {
            rotatedBitmap = sourceBitmap;
        } else {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotatedDegrees);
            rotatedBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
                    sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
        }
        imageView.setImageBitmap(rotatedBitmap);
    }

    private Bitmap cropBitmap() {
        if (rotatedBitmap == null) {
            throw new IllegalStateException("No image to crop");
        }
        int width = rotatedBitmap.getWidth();
        int height = rotatedBitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (fixedAspectRatio) {
            if ((long) width * aspectRatioY > (long) height * aspectRatioX) {
                cropWidth = (int) Math.max(1, (long) height * aspectRatioX / aspectRatioY);
            } else {
                cropHeight = (int) Math.max(1, (long) width * aspectRatioY / aspectRatioX);
            }
        }
        return Bitmap.createBitmap(rotatedBitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);
    }
}
