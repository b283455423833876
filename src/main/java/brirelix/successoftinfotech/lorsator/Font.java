/*
 * Applies one typeface, loaded from a font file in the app's assets, to every TextView in a view
 * tree. The walk descends through nested groups recursively, and all TextViews it reaches share
 * the same Typeface object.
 */
package brirelix.successoftinfotech.lorsator;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The app's typefaces, each read from a font file in the assets.
 */
public enum Font {
    FONT_BALOO("fonts/Baloo-Regular.ttf");

    private final String asset;

    Font(String asset) {
        this.asset = asset;
    }

    /**
     * Sets this typeface on every TextView under the group, nested groups included.
     */
    public void applyAllView(Context context, ViewGroup group) {
        // A new Typeface is created from the asset on each call, then passed down the whole walk.
        applyAllView(group, Typeface.createFromAsset(context.getAssets(), asset));
    }

    private static void applyAllView(ViewGroup group, Typeface typeface) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A TextView child is only styled, never searched; only children that are ViewGroups
            // are descended into.
            if (child instanceof TextView)
                ((TextView) child).setTypeface(typeface);
            else if (child instanceof ViewGroup)
                applyAllView((ViewGroup) child, typeface);
        }
    }
}
