// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView, not served here).
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * One- or two-level options picker on the custom layout (wheels options1, options2; options3 is
 * hidden). The second wheel shows the list that belongs to the first wheel's item.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<List<T>> options2Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = (WheelView) findViewByName("options1");
        wheel2 = (WheelView) findViewByName("options2");
        wheel3 = (WheelView) findViewByName("options3");
        setUpWheel(wheel1);
        setUpWheel(wheel2);
        setUpWheel(wheel3);
        wheel3.setVisibility(View.GONE);
        setUpBackground("optionspicker");
        if (options.customListener != null) {
            options.customListener.customLayout(contentView);
        }
    }

    /** One level. */
    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    /** Two levels: options2Items.get(i) is the list shown for item i of the first. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        wheel1.setItems(options1Items);
        wheel1.setCurrentItem(0);
        if (options2Items == null) {
            wheel2.setVisibility(View.GONE);
            wheel1.setOnItemSelectedListener(null);
        } else {
            wheel2.setVisibility(View.VISIBLE);
            showOptions2();
            wheel1.setOnItemSelectedListener(index -> showOptions2());
        }
    }

    /** Hands the wheels' indexes to the OnOptionsSelectListener. */
    public void returnData() {
        if (options.optionsSelectListener == null) {
            return;
        }
        int options2 = options2Items == null ? 0 : wheel2.getCurrentItem();
        options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), options2, 0, contentView);
    }

    private void showOptions2() {
        int index = wheel1.getCurrentItem();
        wheel2.setItems(index < options2Items.size() ? options2Items.get(index) : null);
        wheel2.setCurrentItem(0);
    }
}
