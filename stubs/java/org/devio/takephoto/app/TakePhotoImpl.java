// Stand-in for TakePhoto's TakePhotoImpl: starts the system camera or picker, then crops and compresses the picture it brings back.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

/**
 * Starts the system picker or camera for a result, keeping the limit, output file and crop options
 * in fields that onActivityResult later reads. It then decodes each returned picture, crops it in
 * place and compresses it if those options are set, and reports success, cancel or failure to the
 * listener.
 */
public class TakePhotoImpl implements TakePhoto {
    /** System property naming a picture file that stands for the one picked when the result brings none. */
    public static final String PICK_FILE = "takephoto.pick.file";
    private static final int REQUEST_PICK = 1001, REQUEST_CAPTURE = 1002;
    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    private Uri outPutUri;
    private int limit;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        pick(1, null, null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(1, outPutUri, options);
    }

    @Override
    public void onPickMultiple(int limit) {
        pick(limit, null, null);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        pick(limit, null, options);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        capture(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        capture(outPutUri, options);
    }

    /**
     * showCompressDialog is ignored here, while TakePhoto shows a progress dialog during
     * compression when it is true.
     */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    /** The system picker is used whatever the options say. */
    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
    }

    private void pick(int limit, Uri outPutUri, CropOptions options) {
        this.limit = limit;
        this.outPutUri = outPutUri;
        cropOptions = options;
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1), REQUEST_PICK);
    }

    private void capture(Uri outPutUri, CropOptions options) {
        limit = 1;
        this.outPutUri = outPutUri;
        cropOptions = options;
        // A camera writes through the app's FileProvider; the file itself stays outPutUri for reading back.
        Uri camera = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(outPutUri.getPath()));
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, camera)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK && requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            List<Uri> uris = picked(requestCode, data);
            if (uris.isEmpty()) {
                throw new IOException("No picture was brought back");
            }
            for (Uri uri : uris) {
                images.add(take(uri));
            }
        } catch (IOException | RuntimeException e) {
            listener.takeFail(TResult.of(images), String.valueOf(e.getMessage()));
            return;
        }
        listener.takeSuccess(TResult.of(images));
    }

    /** The pictures the result brings: the camera's file, the picked ones (up to the limit), else the file of PICK_FILE. */
    private List<Uri> picked(int requestCode, Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (requestCode == REQUEST_CAPTURE) {
            if (new File(outPutUri.getPath()).length() > 0) {
                uris.add(outPutUri);
            }
        } else if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && i < limit; i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        String standIn = System.getProperty(PICK_FILE);
        if (uris.isEmpty() && standIn != null) {
            uris.add(Uri.fromFile(new File(standIn)));
        }
        return uris;
    }

    private TImage take(Uri uri) throws IOException {
        Bitmap bitmap;
        try (InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : activity.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Not a picture: " + uri);
        }
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : null;
        // The crop runs here on the decoded bitmap, with no interaction, whereas TakePhoto starts
        // a separate crop activity and only reports the result after that activity returns.
        if (cropOptions != null) {
            bitmap = crop(bitmap, cropOptions);
            path = write(bitmap, outPutUri != null ? new File(outPutUri.getPath()) : newFile()).getPath();
        } else if (path == null) {
            path = write(bitmap, newFile()).getPath();
        }
        TImage image = new TImage(path);
        if (compressConfig != null) {
            image.setCompressPath(compress(bitmap, compressConfig).getPath());
        }
        return image;
    }

    /** The largest centred part of the aspect ratio, scaled to the output size. */
    private static Bitmap crop(Bitmap bitmap, CropOptions options) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (options.aspectX > 0 && options.aspectY > 0) {
            if ((long) w * options.aspectY > (long) h * options.aspectX) {
                w = Math.max(1, h * options.aspectX / options.aspectY);
            } else {
                h = Math.max(1, w * options.aspectY / options.aspectX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        return options.outputX > 0 && options.outputY > 0 ? Bitmap.createScaledBitmap(cropped, options.outputX, options.outputY, true) : cropped;
    }

    /** Scales the longer side down to maxPixel, then lowers the JPEG quality until the file fits maxSize. */
    private File compress(Bitmap bitmap, CompressConfig config) throws IOException {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (config.maxPixel > 0 && longer > config.maxPixel) {
            float scale = (float) config.maxPixel / longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (config.maxSize > 0 && bytes.size() > config.maxSize && quality > 0);
        File file = newFile();
        try (OutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
        return file;
    }

    private static File write(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    private File newFile() {
        File dir = new File(activity.getCacheDir(), "takephoto");
        dir.mkdirs();
        return new File(dir, System.nanoTime() + ".jpg");
    }
}
