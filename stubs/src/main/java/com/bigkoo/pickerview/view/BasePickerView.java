// Stand-in for com.bigkoo.pickerview.view.BasePickerView (Android-PickerView, not served here).
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

/**
 * Holds the picker's custom layout and shows it: over the activity's content, at the bottom, on a
 * dimmed backdrop (a tap on it closes the picker when cancelable), or in a dialog.
 */
public class BasePickerView {

    protected final PickerOptions options;
    protected final Context context;
    /** The inflated custom layout. */
    protected final View contentView;
    private final FrameLayout rootView;
    private Dialog dialog;
    private boolean showing;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
        rootView = new FrameLayout(context);
        contentView = LayoutInflater.from(context).inflate(options.layoutRes, rootView, false);
        rootView.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // taps inside the picker must not reach the backdrop
        contentView.setClickable(true);
        if (!options.isDialog) {
            rootView.setBackgroundColor(0x60000000);
            rootView.setClickable(true);
            if (options.cancelable) {
                rootView.setOnClickListener(v -> dismiss());
            }
        }
    }

    /** A view of the custom layout, looked up by its id name (the library cannot see the app's R). */
    protected View findViewByName(String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : contentView.findViewById(id);
    }

    /** Applies the builder's wheel settings. */
    protected void setUpWheel(WheelView wheel) {
        wheel.setTextSize(options.textSizeContent);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheel.setItemsVisibleCount(options.itemsVisibleCount);
        wheel.setDividerType(options.dividerType);
    }

    /** Paints the wheels' container (named containerName in the layout) with the background colour. */
    protected void setUpBackground(String containerName) {
        View container = findViewByName(containerName);
        (container != null ? container : contentView).setBackgroundColor(options.bgColor);
    }

    public void show() {
        if (showing) {
            return;
        }
        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(options.cancelable);
            dialog.setOnDismissListener(d -> showing = false);
            dialog.show();
        } else {
            ViewGroup content = findActivity(context).getWindow().getDecorView().findViewById(android.R.id.content);
            content.addView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showing = true;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            throw new IllegalStateException("a picker shown over the content needs an Activity context");
        }
        return (Activity) context;
    }
}
