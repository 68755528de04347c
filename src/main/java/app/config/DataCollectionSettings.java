/*
 * Decides whether data collection starts enabled for a named app, and keeps that choice in a
 * preferences file for that app. The constructor picks the storage context, opens the preferences
 * and then resolves the flag. Context and prefs must therefore be assigned before
 * getDefaultDataCollectionEnabled runs. A stored preference wins over manifest meta-data, and true
 * is the fallback whenever neither gives an answer.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import a0.BubbleResources;
import p6.DataCollectionCallback;

public class DataCollectionSettings {
    public final Context context;
    public boolean dataCollectionEnabled;
    public final DataCollectionCallback listener;
    public final SharedPreferences prefs;

    public DataCollectionSettings(Context context2, String appName, DataCollectionCallback listener2) {
        Context storageContext = context2;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 24 and later the preferences live in device-protected storage, which Android can
        // read before the first unlock. Older versions use the given context unchanged.
        if (sdkInt >= 24) {
            Object bubbleResources = BubbleResources.resources;
            if (sdkInt >= 24) {
                storageContext = BubbleResources.DeviceContextApi24.createDeviceProtectedContext(context2);
            } else {
                storageContext = null;
            }
        }
        this.context = storageContext;
        // Mode 0 is MODE_PRIVATE. Because appName is part of the file name, each app name gets its
        // own preferences file.
        this.prefs = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + appName, 0);
        this.listener = listener2;
        this.dataCollectionEnabled = getDefaultDataCollectionEnabled();
    }

    private boolean getDefaultDataCollectionEnabled() {
        boolean isManifestOptionSet;
        if (this.prefs.contains("firebase_data_collection_default_enabled")) {
            return this.prefs.getBoolean("firebase_data_collection_default_enabled", true);
        }
        try {
            PackageManager packageManager = this.context.getPackageManager();
            if (packageManager == null) {
                return true;
            }
            // Flag 128 is PackageManager.GET_META_DATA. Without it, metaData would not be filled
            // in.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), 128);
            Bundle metaData = applicationInfo == null ? null : applicationInfo.metaData;
            // Example: a meta-data entry set to false yields false, while a missing bundle or key
            // yields true.
            if (!(metaData == null || !metaData.containsKey("firebase_data_collection_default_enabled"))) {
                isManifestOptionSet = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
            } else {
                isManifestOptionSet = true;
            }
            return isManifestOptionSet;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
