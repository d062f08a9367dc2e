package unnamed;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks a form's text fields by their input type: a phone field must hold a ten-digit mobile
 * number, a number field digits only; other fields take any text.
 */
public class FormValidator {

    private final List<EditText> fields = new ArrayList<>();

    /** Adds the activity's field with this id to the ones validate() checks. */
    public FormValidator withField(Activity activity, int fieldId) {
        fields.add((EditText) activity.findViewById(fieldId));
        return this;
    }

    /**
     * True when every added field is empty or valid; an empty field is left to the caller, which
     * asks for it with its own message. Each invalid field shows an error.
     */
    public boolean validate() {
        boolean valid = true;
        for (EditText field : fields) {
            if (!text(field).isEmpty() && !check(field)) {
                valid = false;
            }
        }
        return valid;
    }

    /** True when each of the activity's fields with these ids is filled in and valid; each one that is not shows an error. */
    public boolean validateFields(Activity activity, int... fieldIds) {
        boolean valid = true;
        for (int fieldId : fieldIds) {
            EditText field = activity.findViewById(fieldId);
            if (text(field).isEmpty()) {
                field.setError("Required");
                valid = false;
            } else if (!check(field)) {
                valid = false;
            }
        }
        return valid;
    }

    private static String text(EditText field) {
        return field.getText().toString().trim();
    }

    private static boolean check(EditText field) {
        int inputClass = field.getInputType() & InputType.TYPE_MASK_CLASS;
        boolean valid;
        if (inputClass == InputType.TYPE_CLASS_PHONE) {
            valid = text(field).matches("[0-9]{10}");
        } else if (inputClass == InputType.TYPE_CLASS_NUMBER) {
            valid = text(field).matches("[0-9]+");
        } else {
            valid = true;
        }
        if (!valid) {
            field.setError("Invalid");
        }
        return valid;
    }
}
