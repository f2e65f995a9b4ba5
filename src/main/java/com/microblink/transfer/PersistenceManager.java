/*
 * Persists a Parcelable by marshalling it to bytes and writing them to a file named by the key in
 * a fixed subfolder. load reads the whole file back, unmarshalls it and rebuilds the object with
 * the given creator, and clear deletes the file. save, load and clear must get the same key and
 * optimised flag, since the flag picks the base directory.
 */
package com.microblink.transfer;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps Transferable objects as parcel bytes in files named by key: the cache directory in the
 * optimised mode, the files directory otherwise.
 */
public final class PersistenceManager {
    private static final PersistenceManager INSTANCE = new PersistenceManager();

    public static PersistenceManager getInstance() {
        return INSTANCE;
    }

    private static File file(Context context, String key, boolean optimised) {
        // mkdirs runs on every lookup, so save can write even when the folder did not exist yet.
        File dir = new File(optimised ? context.getCacheDir() : context.getFilesDir(), "microblink");
        dir.mkdirs();
        return new File(dir, key);
    }

    public void save(Context context, String key, Transferable object, boolean optimised) {
        Parcel parcel = Parcel.obtain();
        object.writeToParcel(parcel, 0);
        // The bytes are copied out before recycle hands the parcel back to the pool; the parcel
        // must not be touched after recycle.
        byte[] data = parcel.marshall();
        parcel.recycle();
        try (FileOutputStream out = new FileOutputStream(file(context, key, optimised))) {
            out.write(data);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot persist " + key, e);
        }
    }

    public <T> T load(Context context, String key, Parcelable.Creator<T> creator, boolean optimised) {
        File f = file(context, key, optimised);
        // A key that was never saved, or was cleared, gives null rather than an exception.
        if (!f.exists()) {
            return null;
        }
        byte[] data = new byte[(int) f.length()];
        try (FileInputStream in = new FileInputStream(f)) {
            int read = 0;
            while (read < data.length) {
                read += in.read(data, read, data.length - read);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot load " + key, e);
        }
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        // unmarshall leaves the read position at the end, so it is moved back to the start before
        // the creator reads.
        parcel.setDataPosition(0);
        T object = creator.createFromParcel(parcel);
        parcel.recycle();
        return object;
    }

    public void clear(Context context, String key, boolean optimised) {
        file(context, key, optimised).delete();
    }
}
