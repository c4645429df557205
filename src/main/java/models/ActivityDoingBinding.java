/*
 * Inflates the doing layout and looks up its three required children by id. It returns one holder,
 * or fails with the name of the first id it cannot find. Callers use root as the content view and
 * the other three fields to fill in the screen.
 */
package models;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garnelix.stable.way.R;

/**
 * View binding of the shared doing screen (DoingCheckActivity and DoingScanActivity): the title,
 * the icon and the rotating image.
 */
public final class ActivityDoingBinding {
    public final ConstraintLayout root;
    public final TextView titleView;
    public final ImageView iconView;
    public final ImageView image;

    /**
     * Private, so inflate is the only way to get a holder, and every field it sets is non-null.
     */
    private ActivityDoingBinding(ConstraintLayout root, TextView titleView, ImageView iconView, ImageView image) {
        this.root = root;
        this.titleView = titleView;
        this.iconView = iconView;
        this.image = image;
    }

    public static ActivityDoingBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the view comes back detached, ready to be set as the
        // content view.
        View view = inflater.inflate(R.layout.activity_doing, null, false);
        // missingId always holds the id being looked up, so a failed lookup names that id. With
        // the title found and the icon missing, the message names doing_icon.
        int missingId = R.id.doing_title;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (titleView != null) {
            missingId = R.id.doing_icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (iconView != null) {
                missingId = R.id.doing_image;
                ImageView image = (ImageView) ViewBindings.findChildViewById(view, missingId);
                if (image != null) {
                    // The cast assumes the layout's root element is a ConstraintLayout.
                    return new ActivityDoingBinding((ConstraintLayout) view, titleView, iconView, image);
                }
            }
        }
        // This is reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
