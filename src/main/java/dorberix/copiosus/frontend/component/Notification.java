/*
 * Shows a short-lived banner pinned to the top of a given ConstraintLayout. The static show method
 * builds a Notification, whose constructors inflate its layout through initialize, then sets the
 * message and, for SUCCESS only, a success background. It then constrains the banner to the
 * container's start, top and end edges. Two chained animations fade it in, hold it, fade it out
 * and finally remove it, so each call adds one view and later removes it again.
 */
package dorberix.copiosus.frontend.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import dorberix.copiosus.R;

public class Notification extends CoordinatorLayout {

    //region Fields: private
    private ConstraintLayout clContainer;
    /**
     * clContainer and tvTitle are assigned in initialize, which every constructor calls, so
     * setText can rely on them being set.
     */
    private TextView tvTitle;
    //endregion

    //region Inner classes: public
    public enum Type {
        ERROR,
        SUCCESS
    }
    //endregion

    //region Ctors: public
    public Notification(@NonNull Context context) {
        super(context);
        initialize(context);
    }

    public Notification(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public Notification(@NonNull Context context,
                        @Nullable AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }
    //endregion

    //region Methods: private
    private void setText(String text, Type type) {
        // Set the text.
        tvTitle.setText(text);

        // Alter the background color.
        if (type == Type.SUCCESS) {
            // Only SUCCESS changes the background; ERROR keeps the background that the inflated
            // layout gives clContainer.
            clContainer.setBackgroundColor(
                    ContextCompat.getColor(getContext(), R.color.success));
        }
    }
    //endregion

    //region Methods: public
    public static void show(String text,
                            Type type,
                            Context context,
                            ConstraintLayout container) {
        Notification notification = new Notification(context);
        // ConstraintSet addresses views by id, so the banner needs a generated id before the
        // connections below can target it.
        notification.setId(View.generateViewId());
        notification.setAlpha(0f);
        notification.setText(text, type);
        container.addView(notification);

        // Declare and set a ConstraintSet for the notification element.
        ConstraintSet set = new ConstraintSet();
        // Cloning copies the container's existing constraints, so applying the set keeps them for
        // the other children while the new view gains start, top and end links with zero margin.
        set.clone(container);
        set.connect(notification.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
        set.connect(notification.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        set.connect(notification.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
        set.applyTo(container);

        // Fade in the notification, keep it for 2 seconds, then fade out.
        notification.animate()
                .setDuration(500L)
                .alpha(1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The fade-out starts only after the fade-in ends and waits 2000 ms first,
                        // so the banner stays on screen for about 500 + 2000 + 500 = 3000 ms.
                        notification.animate()
                                .setDuration(500L)
                                .setStartDelay(2000L)
                                .alpha(0f)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // Removing the view after the fade-out keeps repeated
                                        // calls from piling up invisible banners in the container.
                                        container.removeView(notification);
                                    }
                                });
                    }
                });
    }
    //endregion

    //region Methods: private
    private void initialize(Context context) {
        // Inflate the component view and add it.
        View view = View.inflate(context, R.layout.component_notification, this);
        // View.inflate with this as root attaches the layout and returns the Notification itself,
        // so these params are set on the banner view.
        view.setLayoutParams(new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Initialize the view and its elements.
        clContainer = view.findViewById(R.id.clContainer);
        tvTitle = view.findViewById(R.id.tvTitle);
    }
    //endregion
}
