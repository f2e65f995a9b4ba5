package com.microblink.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.MicroblinkSDK;

/**
 * Util class for saving arbitrary objects to intent. If StorageMode is STANDARD
 * this utility will act as standard parcel util, otherwise objects are saved and
 * loaded through the {@link PersistenceManager}.
 */
public final class ParcelUtil {

    /**
     * Get {@link Transferable} object from passed intent with given key.
     * @param intent intent from which to fetch {@link Transferable} object.
     * @param key the key of the {@link Transferable} object
     * @param creator {@link android.os.Parcelable.Creator} instance which will
     * be used for parsing persisted object to desired {@link Transferable} class.
     * @param <T> Transferable object type
     * @return fetched {@link Transferable} object or <code>null</code> if it doesn't
     * exist.
     */
    public static <T extends Transferable> T getParcelableExtra(Intent intent, String key, Parcelable.Creator<T> creator) {
        // With STANDARD storage the object travels as marshalled bytes in the intent. Every other
        // mode ignores the intent and loads by key alone.
        T object;
        StorageMode storageMode = MicroblinkSDK.getStorageMode();

        if (storageMode == StorageMode.STANDARD) {
            byte[] parcelData = intent.getByteArrayExtra(key);
            if (parcelData != null) {
                Parcel parcel = Parcel.obtain();
                // After unmarshall the read position is at the end of the data, so it must be
                // reset to 0 before the creator reads any fields.
                parcel.unmarshall(parcelData, 0, parcelData.length);
                parcel.setDataPosition(0);
                object = creator.createFromParcel(parcel);
                // The object is fully built before the parcel goes back to the pool.
                parcel.recycle();
            } else {
                // A missing extra gives null rather than an exception.
                object = null;
            }
        } else {
            Context context = MicroblinkSDK.getApplicationContext();
            PersistenceManager persistenceManager = PersistenceManager.getInstance();
            // No null check on the context is made here, unlike in putParcelableExtra.
            object = persistenceManager.load(context, key, creator, isPersistedOptimised(storageMode));
        }
        return object;
    }

    /**
     * Puts given parcelable object to intent under given key.
     * @param intent intent to which data should be appended
     * @param key key under which data is saved
     * @param object object which will be appended to intent
     */
    public static void putParcelableExtra(Intent intent, String key, Transferable object) {
        StorageMode storageMode = MicroblinkSDK.getStorageMode();
        if (storageMode == StorageMode.STANDARD) {
            // use standard Android parcel-based data save
            Parcel parcel = Parcel.obtain();
            object.writeToParcel(parcel, 0);
            // The bytes are taken before recycle, since the parcel must not be used after it is
            // returned.
            byte data[] = parcel.marshall();
            parcel.recycle();
            // The limit is 64 * 1024 = 65536 bytes. A larger payload throws before the intent is
            // changed, so nothing partial is stored.
            if (data.length > 64 * 1024) {
                throw new IllegalStateException("Data cannot be saved to intent because its size exceeds intent limit!");
            }
            intent.putExtra(key, data);
        } else {
            // write data using custom persistence manager
            Context context = MicroblinkSDK.getApplicationContext();
            // Persisted storage needs the application context, so saving fails at once with a
            // clear message instead of inside the persistence manager.
            if (context == null) {
                throw new IllegalStateException("Application context has not been passed to the Microblink SDK. Please check whether you have set the license key for the Microblink SDK, where application context also has to be provided.");
            }
            PersistenceManager persistenceManager = PersistenceManager.getInstance();
            persistenceManager.save(context, key, object, isPersistedOptimised(storageMode));
        }
    }

    /**
     * Clears all persisted data saved under given key, if any
     * @param key key to be used to find persisted data and delete if exists
     */
    public static void clearPersisted(String key) {
        StorageMode storageMode = MicroblinkSDK.getStorageMode();
        // In STANDARD mode nothing is persisted, so there is nothing to clear.
        if (storageMode == StorageMode.STANDARD) {
            return;
        }
        PersistenceManager persistenceManager = PersistenceManager.getInstance();
        persistenceManager.clear(MicroblinkSDK.getApplicationContext(), key, isPersistedOptimised(storageMode));
    }

    /**
     * Saves given object to persisted data.
     * @param key key to be used to identify persisted data
     * @param object object that should be persisted
     */
    public static void savePersisted(String key, Transferable object) {
        StorageMode storageMode = MicroblinkSDK.getStorageMode();
        // In STANDARD mode data only travels in the intent, so this is a no-op.
        if (storageMode == StorageMode.STANDARD) {
            return;
        }
        PersistenceManager persistenceManager = PersistenceManager.getInstance();
        persistenceManager.save(MicroblinkSDK.getApplicationContext(), key, object, isPersistedOptimised(storageMode));
    }

    private static boolean isPersistedOptimised(StorageMode storageMode) {
        // Only PERSISTED_OPTIMISED gives true; every other non-standard mode uses the
        // non-optimised path.
        return storageMode == StorageMode.PERSISTED_OPTIMISED;
    }
}
