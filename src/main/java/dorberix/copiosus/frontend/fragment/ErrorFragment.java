/*
 * Displays a message string in the tvStatus view of the error layout. createInstance stores the
 * message in the arguments under KEY_MESSAGE, and onCreateView reads it back through getMessage.
 */
package dorberix.copiosus.frontend.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dorberix.copiosus.R;

public class ErrorFragment extends BaseFragment {

    private static final String KEY_MESSAGE = "KEY_MESSAGE";

    public static ErrorFragment createInstance(String message) {
        final ErrorFragment fragment = new ErrorFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(KEY_MESSAGE, message);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_error, container, false);
        final TextView status = v.findViewById(R.id.tvStatus);
        status.setText(getMessage());

        return v;
    }

    /**
     * Returns null when the fragment has no arguments; Bundle.getString also returns null when the
     * key is missing.
     */
    private String getMessage() {
        final Bundle bundle = getArguments();
        if (bundle == null) {
            return null;
        }
        return bundle.getString(KEY_MESSAGE);
    }
}
