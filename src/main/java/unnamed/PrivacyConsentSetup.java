package unnamed;

/**
 * Maps each received consent option to the action it turns on.
 */
public class PrivacyConsentSetup {
    public static void initConsent() {
        // Each option acts only when enabled. A disabled option does nothing here, and a failed
        // status request applies no option.
        ConsentManager.addListener(new ConsentManager.ConsentListener() {
            @Override
            public void onStatusReceived(ConsentStatus status) {
                ConsentOptions.applyOption(ConsentOptions.ConsentOption.AAM, new ConsentOptions.ConsentToggleCallback() {
                    @Override
                    public void onToggle(boolean enabled) {
                        if (enabled) {
                            AamController.enable();
                        }
                    }
                });
                ConsentOptions.applyOption(ConsentOptions.ConsentOption.RestrictiveDataFiltering, new ConsentOptions.ConsentToggleCallback() {
                    @Override
                    public void onToggle(boolean enabled) {
                        if (enabled) {
                            RestrictiveDataManager.apply();
                        }
                    }
                });
                ConsentOptions.applyOption(ConsentOptions.ConsentOption.PrivacyProtection, new ConsentOptions.ConsentToggleCallback() {
                    @Override
                    public void onToggle(boolean enabled) {
                        if (enabled) {
                            PrivacyManager.enable();
                        }
                    }
                });
                ConsentOptions.applyOption(ConsentOptions.ConsentOption.EventDeactivation, new ConsentOptions.ConsentToggleCallback() {
                    @Override
                    public void onToggle(boolean enabled) {
                        if (enabled) {
                            EventManager.deactivate();
                        }
                    }
                });
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
