/*
 * An image button that greys out its background while disabled. Each setEnabled call first updates
 * the enabled state, then either tints the background drawable light gray with SRC_IN or clears
 * that tint.
 */
package dorberix.copiosus.frontend.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class CustomImageButton extends AppCompatImageButton {
    public CustomImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // With no background drawable set, only the enabled state changes and no tint is applied
        // or cleared.
        Drawable imgBackground = getBackground();
        if (imgBackground != null) {
            if (enabled) {
                // Reset the color filter by passing null.
                imgBackground.setColorFilter(null);
            } else {
                // Apply a gray color filter.
                imgBackground.setColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_IN);
            }
        }
    }
}
