/*
 * Builds and shows three kinds of bottom wheel pickers: a two-level province and city picker
 * filled from a bundled JSON asset, two year-month-day pickers with different allowed ranges, and
 * a one-level list picker. Each method builds a fresh picker, stores it in a public field and
 * shows it at once. The custom layout's finish button reads that field back to push the current
 * wheel values to the select listener, which passes plain strings to the caller's callback.
 * Because one process-wide instance is shared, a newer call replaces the picker that an older
 * picker's button refers to.
 */
package com.dorreno.yxq.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.dorreno.yxq.R;
import com.dorreno.yxq.bean.ChinaAreaBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class PickerViewUtils {

    /**
     * Each field holds the picker built by the latest call of its method, and pvCustomTime is
     * shared by both date pickers; the finish-button handlers look the field up when clicked
     * instead of keeping their own reference.
     */
    public OptionsPickerView pvCustomOptions, pvOptionsCity;
    public TimePickerView pvCustomTime;

    /**
     * Lazy-holder singleton: the JVM creates INSTANCE the first time this holder class is touched,
     * which getInstance does, and class initialisation ensures that happens once.
     */
    public static final class InstanceHolder {
        public static final PickerViewUtils INSTANCE = new PickerViewUtils();
    }

    public static PickerViewUtils getInstance() {
        return PickerViewUtils.InstanceHolder.INSTANCE;
    }

    /**
     * 省市弹出选择器
     */
    @SuppressLint("InflateParams")
    public void CustomCityPicker(Context context, PickerCityCallBack pickerCityCallBack) {

        // Two parallel lists: options1Items holds province names, and options2Items holds one list
        // of city names per province at the same index, which lets the listener below resolve a
        // city by options1 and then options2.
        List<String> options1Items = new ArrayList<>();
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        // The asset is read and parsed again on every call; no parsed result is kept between
        // calls.
        String dataJson = HelperUtils.getJson("area.json", context);
        ChinaAreaBean areaBean = new Gson().fromJson(dataJson, ChinaAreaBean.class);
        for (int i = 0; i < areaBean.getArea().size(); i++) {
            options1Items.add(areaBean.getArea().get(i).getProvinceName());
            ArrayList<String> cityList = new ArrayList<>();//存放城市的泛型数组
            for (int c = 0; c < areaBean.getArea().get(i).getMallCityList().size(); c++) {
                cityList.add(areaBean.getArea().get(i).getMallCityList().get(c).getCityName());
            }
            options2Items.add(cityList);
        }

        pvOptionsCity = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {

            // options1 is the province wheel index and options2 the city index within that
            // province, so with provinces [A, B] and B's cities [x, y], positions (1, 1) give "B"
            // and "y".
            String province = options1Items.get(options1);
            String city = options2Items.get(options1).get(options2);
            pickerCityCallBack.cityResponse(province, city);

        }).setLayoutRes(R.layout.pickerview_custom_options, v -> {
            //自定义布局中的控件初始化及事件处理
            TextView tv_title = v.findViewById(R.id.tv_title);
            tv_title.setText("请选择您所在的城市");
            RelativeLayout tv_finish = v.findViewById(R.id.tv_finish);
            tv_finish.setOnClickListener(v1 -> {
                // returnData hands the current wheel positions to the select listener above, so
                // the caller's callback runs before the picker is closed.
                pvOptionsCity.returnData();
                pvOptionsCity.dismiss();
            });
        })

                .setContentTextSize(17)//设置滚轮文字大小
                .isDialog(false)//是否显示为对话框样式
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setLineSpacingMultiplier(1.8f)
                .setItemVisibleCount(5)//设置默认的一页显示多少个item
                .setBgColor(Color.WHITE)
                .setDividerType(WheelView.DividerType.WRAP)//设置分隔线的类型
                .build();
        pvOptionsCity.setPicker(options1Items, options2Items);//二级选择器

        pvOptionsCity.show();

    }

    @SuppressLint("NewApi")
    public void CustomTimePicker(Context context, PickerTimeCallBack pickerTimeCallBack) {

        Calendar calendar = Calendar.getInstance();
        int yearNow = calendar.get(Calendar.YEAR);
        int monthNow = calendar.get(Calendar.MONTH);
        int dayNow = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month argument 1 is the second month; the time of day
        // stays at the current time because only date fields are set.
        startDate.set(1940, 1, 1);
        Calendar endDate = Calendar.getInstance();
        // monthNow is already zero-based, so it goes back in unchanged. On 29 February the year 18
        // back is never a leap year, so the lenient Calendar rolls the end date forward to 1
        // March.
        endDate.set(yearNow - 18, monthNow, dayNow);
        // setDate opens the wheels on the latest allowed date, exactly 18 years before today, and
        // setRangDate keeps scrolling between startDate and endDate.
        pvCustomTime = new TimePickerBuilder(context, (date, v) -> {
            //选中事件回调

            String time = getTime(date);
            pickerTimeCallBack.timeResponse(time);
        }).setDate(endDate).setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    //自定义布局中的控件初始化及事件处理
                    RelativeLayout tv_finish = v.findViewById(R.id.tv_finish);
                    tv_finish.setOnClickListener(v1 -> {
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    });
                })
                .setContentTextSize(17)
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0,0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setBgColor(Color.WHITE)
                .setDividerType(WheelView.DividerType.WRAP)
                .build();
        pvCustomTime.show();

    }

    //格式化时间
    public final String getTime(Date date) {
        // A new formatter is made on each call, so calls share no formatter state. The pattern
        // prints the month one-based, so Calendar month 0 appears as 01.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @SuppressLint("NewApi")
    public void CustomTimePicker2(Context context, PickerTimeCallBack pickerTimeCallBack) {

        // calendar is used both as the initial selection and as the upper end of the range below,
        // so this picker cannot go past today.
        Calendar calendar = Calendar.getInstance();
        int yearNow = calendar.get(Calendar.YEAR);
        int monthNow = calendar.get(Calendar.MONTH);
        int dayNow = calendar.get(Calendar.DAY_OF_MONTH);
        log.error("yearNow:" + yearNow);
        log.error("monthNow:" + monthNow);
        log.error("dayNow:" + dayNow);

        Calendar startDate = Calendar.getInstance();
        startDate.set(2025,3,1); // 2025年4月1日
        log.error("yearNow:" + startDate.get(Calendar.YEAR));
        log.error("monthNow:" + startDate.get(Calendar.MONTH));
        log.error("dayNow:" + startDate.get(Calendar.DAY_OF_MONTH));

        pvCustomTime = new TimePickerBuilder(context, (date, v) -> {
            //选中事件回调
            String time = getTime(date);
            pickerTimeCallBack.timeResponse(time);
        }).setDate(calendar).setRangDate(startDate, calendar)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    //自定义布局中的控件初始化及事件处理
                    RelativeLayout tv_finish = v.findViewById(R.id.tv_finish);
                    // Only this date picker sets tv_tip, so the shared time layout must contain
                    // that view for this method to work.
                    TextView tv_tip = v.findViewById(R.id.tv_tip);
                    tv_tip.setText("请选择年月日");
                    tv_finish.setOnClickListener(v1 -> {
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    });
                })
                .setContentTextSize(17)
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0,0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setBgColor(Color.WHITE)
                .setDividerType(WheelView.DividerType.WRAP)
                .build();
        pvCustomTime.show();

    }


    @SuppressLint("InflateParams")
    public void CustomOptionPicker(Context context, String title, List<String> types, PickerOptionCallBack pickerOptionCallBack) {

        pvCustomOptions = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            // options1 is the row index within types, so the callback receives exactly that list
            // entry.
            String typeName = types.get(options1);
            pickerOptionCallBack.optionResponse(typeName);
        }).setLayoutRes(R.layout.pickerview_custom_options, v -> {
            //自定义布局中的控件初始化及事件处理
            RelativeLayout tv_finish = v.findViewById(R.id.tv_finish);
            TextView tv_title = v.findViewById(R.id.tv_title);
            tv_title.setText(title);
            tv_finish.setOnClickListener(v1 -> {
                pvCustomOptions.returnData();
                pvCustomOptions.dismiss();
            });
        })

                .setContentTextSize(17)//设置滚轮文字大小
                .isDialog(false)//是否显示为对话框样式
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setLineSpacingMultiplier(1.8f)
                .setBgColor(Color.WHITE)
                .setDividerType(WheelView.DividerType.WRAP)//设置分隔线的类型
                .build();
        pvCustomOptions.setPicker(types);//一级选择器

        pvCustomOptions.show();

    }

    public interface PickerCityCallBack {
        void cityResponse(String province, String city);
    }

    /**
     * Both date pickers report through this interface with the string built by getTime.
     */
    public interface PickerTimeCallBack {
        void timeResponse(String time);
    }

    public interface PickerOptionCallBack {
        void optionResponse(String bankName);
    }


}
