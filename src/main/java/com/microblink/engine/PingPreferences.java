package com.microblink.engine;

import android.content.Context;
import android.content.SharedPreferences;

import com.microblink.util.Logger;

import java.util.UUID;

/**
 * <p>Holds preferences</p>
 * 
 */
final class PingPreferences {
	private SharedPreferences prefs;
	
	//scans counted in memory until the next ping
	private long pendingScans = 0;
	
    PingPreferences(Context context) {
    	// MODE_PRIVATE keeps these values to the calling app.
    	prefs = context.getSharedPreferences("com.microblink.ping.preferences", Context.MODE_PRIVATE);
    }

    private long getPreference(String name) {
        // A missing key reads as 0, so a first run reports no scans and no previous ping.
        return this.prefs.getLong(name, 0L);
    }

    private void saveScansCount(long scans) {
        Logger.verbose(this, "Current number of scans is {}", scans);
        putLongPreference("com.microblink.ping.preferences.scansCount", scans);
    }

    private void putLongPreference(String name, long value) {
        // apply() writes asynchronously, so the value may reach disk after this returns.
        prefs.edit().putLong(name, value).apply();
    }

    long getScansCount() {
    	return getPreference("com.microblink.ping.preferences.scansCount");
    }
    
    /**
     * <p>Loads existing/creates a new unique user identifier</p>
     * @return user
     */
    String getUserId() {
    	String userId = prefs.getString("com.microblink.ping.preferences.userId", null);

    	// The identifier is created once and stored, so later calls return the same value.
    	if (userId == null) {
			userId = UUID.randomUUID().toString();
			prefs.edit().putString("com.microblink.ping.preferences.userId", userId).apply();
		}
        return userId;
    }

    void incrementScans(boolean syncMode) {
    	//in sync mode the scan is only counted in memory and stored on the next ping
    	if(syncMode) {
    		// Held only in this object until updatePing() writes it.
    		pendingScans ++;
    	} else {
    		//in non-sync mode store immediately
    	    long scansCount = getPreference("com.microblink.ping.preferences.scansCount");
            // Stops counting at Long.MAX_VALUE instead of wrapping to a negative value.
            if (scansCount < Long.MAX_VALUE) {
                saveScansCount(scansCount + 1);
            }
    	}
    }

    
    long getLastPingTime() {
    	return getPreference("com.microblink.ping.preferences.lastPing");
    }

    void updatePing() {
    	putLongPreference("com.microblink.ping.preferences.lastPing", System.currentTimeMillis());
    	// Overwrites the stored count with the pending count rather than adding to it, then starts
    	// pending from zero.
    	saveScansCount(pendingScans);
    	pendingScans = 0;
    }

}
