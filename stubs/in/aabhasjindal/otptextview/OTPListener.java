/*
 * Stand-in for in.aabhasjindal.otptextview.OTPListener of the OtpView library (served only by
 * JitPack, not by this machine's registries).
 */
package in.aabhasjindal.otptextview;

/** Told as the user types into an OtpTextView. */
public interface OTPListener {

    /** The user typed or deleted a digit. */
    void onInteractionListener();

    /** Every box of the view is filled; otp is the code typed. */
    void onOTPComplete(String otp);
}
