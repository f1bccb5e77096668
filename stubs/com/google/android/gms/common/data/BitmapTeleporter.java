/*
 * Parcels a bitmap as its width, height and ARGB ints in a temporary file, which is read back and
 * deleted when the parcel is read.
 */
package com.google.android.gms.common.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the services library's bitmap carrier: a bitmap too large for a parcel crosses it
 * as a temporary file in the directory tempDir, and the parcel carries only the file's path. The
 * receiving side reads the pixels back and deletes the file.
 */
public final class BitmapTeleporter implements Parcelable {
    public static final Creator<BitmapTeleporter> CREATOR = new Creator<BitmapTeleporter>() {
        @Override
        public BitmapTeleporter createFromParcel(final Parcel in) {
            final File file = new File(in.readString());
            try (DataInputStream input = new DataInputStream(new FileInputStream(file))) {
                final int width = input.readInt();
                final int height = input.readInt();
                final int[] pixels = new int[width * height];
                for (int i = 0; i < pixels.length; i++) {
                    pixels[i] = input.readInt();
                }
                return new BitmapTeleporter(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
            } catch (IOException e) {
                throw new IllegalStateException("Could not read the teleported bitmap", e);
            } finally {
                file.delete();
            }
        }

        @Override
        public BitmapTeleporter[] newArray(final int size) {
            return new BitmapTeleporter[size];
        }
    };

    // The directory for the temporary file; set before the teleporter is written.
    public File tempDir;
    private final Bitmap bitmap;

    public BitmapTeleporter(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        if (tempDir == null) {
            throw new IllegalStateException("The temporary directory tempDir must be set before writing this object to a parcel");
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            final File file = File.createTempFile("teleporter", ".tmp", tempDir);
            try (DataOutputStream output = new DataOutputStream(new FileOutputStream(file))) {
                output.writeInt(width);
                output.writeInt(height);
                for (final int pixel : pixels) {
                    output.writeInt(pixel);
                }
            }
            // Only the path crosses the parcel, so the reader must share this file system. The
            // library's BitmapTeleporter carries a file descriptor instead.
            dest.writeString(file.getAbsolutePath());
        } catch (IOException e) {
            throw new IllegalStateException("Could not write the teleported bitmap", e);
        }
    }
}
