package unnamed;

/**
 * Callbacks for phone number verification.
 */
public abstract class PhoneAuthCallbacks {

    /**
     * Logger for phone authentication.
     */
    public static final m71 logger = new m71("PhoneAuthProvider");

    /**
     * Called when phone verification has completed.
     * @param phoneAuthCredential resulting credential
     */
    public abstract void onVerificationCompleted(l83 phoneAuthCredential);

    /**
     * Called when phone verification has failed.
     * @param firebaseException failure cause
     */
    public abstract void onVerificationFailed(w63 firebaseException);

    /**
     * Called when the code has been sent.
     * @param verificationId verification id
     * @param forceResendingToken token for resending the code
     */
    public void onCodeSent(String verificationId, m83 forceResendingToken) {
    }

    /**
     * Called when automatic code retrieval has timed out.
     * @param verificationId verification id
     */
    public void onCodeAutoRetrievalTimeout(String verificationId) {
        // The default only logs and ignores verificationId. Unlike the two abstract callbacks,
        // overriding this and onCodeSent is optional.
        logger.e("Sms auto retrieval timed-out.");
    }
}
