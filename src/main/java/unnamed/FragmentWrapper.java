/*
 * Wraps either a framework or an AndroidX fragment so callers can get the activity or start an
 * activity for result without knowing which kind they have. Each constructor sets just one field,
 * and every method uses the support fragment when it is non-null and falls back to the framework
 * fragment otherwise.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import com.facebook.internal.Validate;

public class FragmentWrapper {
    public Fragment frameworkFragment;
    public androidx.fragment.app.Fragment supportFragment;

    public FragmentWrapper(androidx.fragment.app.Fragment fragment) {
        // The fragment goes through Validate.notNull before it is stored.
        Validate.notNull(fragment, "fragment");
        this.supportFragment = fragment;
    }

    public final Activity getActivity() {
        androidx.fragment.app.Fragment fragment = this.supportFragment;
        return fragment != null ? fragment.getActivity() : this.frameworkFragment.getActivity();
    }

    public Fragment getFrameworkFragment() {
        return this.frameworkFragment;
    }

    public androidx.fragment.app.Fragment getSupportFragment() {
        return this.supportFragment;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        androidx.fragment.app.Fragment fragment = this.supportFragment;
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            this.frameworkFragment.startActivityForResult(intent, requestCode);
        }
    }

    public FragmentWrapper(Fragment fragment) {
        Validate.notNull(fragment, "fragment");
        this.frameworkFragment = fragment;
    }
}
