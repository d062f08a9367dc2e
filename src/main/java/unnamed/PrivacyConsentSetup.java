/*
 * Fetches app settings asynchronously and, once they arrive, checks four SDK features
 * independently, enabling the matching subsystem for each one reported as enabled. A feature
 * reported disabled leaves its subsystem untouched; nothing here disables a subsystem. initConsent
 * returns immediately because all the work happens in callbacks.
 */
package unnamed;

import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.eventdeactivation.EventDeactivationManager;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

public class PrivacyConsentSetup {
    public static void initConsent() {
        FetchedAppSettingsManager.getAppSettingsAsync(new FetchedAppSettingsManager.FetchedAppSettingsCallback() {
            @Override
            public void onSuccess(FetchedAppSettings status) {
                // Each check has its own callback, so one feature's result does not gate the
                // others.
                FeatureManager.checkFeature(FeatureManager.Feature.AAM, new FeatureManager.Callback() {
                    @Override
                    public void onCompleted(boolean enabled) {
                        if (enabled) {
                            MetadataIndexer.enable();
                        }
                    }
                });
                FeatureManager.checkFeature(FeatureManager.Feature.RestrictiveDataFiltering, new FeatureManager.Callback() {
                    @Override
                    public void onCompleted(boolean enabled) {
                        if (enabled) {
                            RestrictiveDataManager.enable();
                        }
                    }
                });
                FeatureManager.checkFeature(FeatureManager.Feature.PrivacyProtection, new FeatureManager.Callback() {
                    @Override
                    public void onCompleted(boolean enabled) {
                        if (enabled) {
                            ModelManager.enable();
                        }
                    }
                });
                FeatureManager.checkFeature(FeatureManager.Feature.EventDeactivation, new FeatureManager.Callback() {
                    @Override
                    public void onCompleted(boolean enabled) {
                        if (enabled) {
                            EventDeactivationManager.enable();
                        }
                    }
                });
            }

            // A failed fetch skips all four feature checks, leaving every subsystem in its
            // previous state.
            @Override
            public void onError() {
            }
        });
    }
}
