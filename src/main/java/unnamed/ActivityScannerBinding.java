package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.budiyev.android.codescanner.CodeScannerView;

/**
 * Binding of layout/scanner_view.xml as the code reads it: the code scanner's camera view.
 */
public abstract class ActivityScannerBinding extends ViewDataBinding {

    public final CodeScannerView scannerView;

    protected ActivityScannerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CodeScannerView scannerView) {
        super(bindingComponent, root, localFieldCount);
        this.scannerView = scannerView;
    }
}
