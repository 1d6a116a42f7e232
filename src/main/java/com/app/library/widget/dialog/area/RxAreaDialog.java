/*
 * Three-wheel province, city and county picker built on BaseDialog. The constructor loads the area
 * tree from AreaAssets, selects the first entry at each level, and subscribes to Area events on
 * RxNotify. Wheel changes are posted as Area events and come back through that subscription, which
 * updates the selection, rebuilds the child name arrays and redraws the lower wheels through
 * refreshView. show does nothing until loading finishes, then posts INIT to draw all wheels.
 * Confirming posts an AreaResult, and observable passes callers only the result this dialog
 * posted.
 */
package com.app.library.widget.dialog.area;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.app.library.R;
import com.app.library.bus.RxNotify;
import com.app.library.widget.WheelView;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class RxAreaDialog extends BaseDialog {
    /**
     * Static, so every instance shares this list and each load overwrites it.
     */
    private static List<AreaAssets.Province> provinceList;
    /**
     * The current selection at each level, always the entry at provinceIndex, cityIndex and
     * countIndex in its parent's list.
     */
    private AreaAssets.Province province;
    private AreaAssets.Province.City city;
    private AreaAssets.Province.City.County county;
    /**
     * The names shown on each wheel, rebuilt whenever the parent level changes.
     */
    private String[] provinceArr;
    private String[] cityArr;
    private String[] countyArr;
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int countIndex = 0;
    private WheelView WVProvince;
    private WheelView WVCity;
    private WheelView WVArea;
    /**
     * Set only by the load callback; show checks it before doing anything.
     */
    private boolean isLoaded;
    /**
     * Identity set of the Area events this instance posted. The subscription's filter removes each
     * one on arrival, so only this instance's own events pass, and each passes once.
     */
    private final Set<Area> postedAreas = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * The last result this dialog posted; observable compares against it by reference.
     */
    private AreaResult postedResult;

    public RxAreaDialog(Activity activity, LifecycleOwner lifecycleOwner) {
        super(true);
        // The first province, its first city and that city's first county become the selection,
        // and the three name arrays are built from them; an empty list at any level would throw at
        // get(0).
        AreaAssets.getData(activity, (list) -> {
            provinceList = list;
            province = list.get(0);
            int size = provinceList.size();
            provinceArr = new String[size];
            for (int i = 0; i < size; i++) {
                provinceArr[i] = provinceList.get(i).name;
            }
            city = province.cityList.get(0);
            size = province.cityList.size();
            cityArr = new String[size];
            for (int i = 0; i < size; i++) {
                cityArr[i] = province.cityList.get(i).name;
            }
            county = city.countyList.get(0);
            size = city.countyList.size();
            countyArr = new String[size];
            for (int i = 0; i < size; i++) {
                countyArr[i] = city.countyList.get(i).name;
            }
            isLoaded = true;
        });
        RxNotify.subscribe(Area.class, lifecycleOwner).filter(postedAreas::remove).subscribe(area -> {
            switch (area.type) {
                // Example: choosing province 2 posts Area(PROVINCE, 2); this case selects that
                // province, resets city and county to index 0, rebuilds both name arrays, and
                // redraws the city wheel and then the county wheel.
                case PROVINCE:
                    provinceIndex = area.index;
                    province = provinceList.get(provinceIndex);
                    cityIndex = 0;
                    city = province.cityList.get(cityIndex);
                    int size = province.cityList.size();
                    cityArr = new String[size];
                    for (int i = 0; i < size; i++) {
                        cityArr[i] = province.cityList.get(i).name;
                    }
                    // Each wheel is redrawn only after its own name array is rebuilt, because
                    // refreshView reads the array fields directly.
                    refreshView(new Area(AreaType.CITY, cityIndex));
                    countIndex = 0;
                    county = city.countyList.get(countIndex);
                    size = city.countyList.size();
                    countyArr = new String[size];
                    for (int i = 0; i < size; i++) {
                        countyArr[i] = city.countyList.get(i).name;
                    }
                    refreshView(new Area(AreaType.COUNTY, countIndex));
                    break;
                case CITY:
                    cityIndex = area.index;
                    city = province.cityList.get(cityIndex);
                    countIndex = 0;
                    county = city.countyList.get(countIndex);
                    size = city.countyList.size();
                    countyArr = new String[size];
                    for (int i = 0; i < size; i++) {
                        countyArr[i] = city.countyList.get(i).name;
                    }
                    refreshView(new Area(AreaType.COUNTY, countIndex));
                    break;
                // Picking a county changes no other level, so no wheel is redrawn.
                case COUNTY:
                    countIndex = area.index;
                    county = city.countyList.get(area.index);
                    break;
                // Redraws all three wheels at the current indices, so a reopened dialog on the
                // same instance shows the last selection.
                case INIT:
                    refreshView(new Area(AreaType.PROVINCE, provinceIndex));
                    refreshView(new Area(AreaType.CITY, cityIndex));
                    refreshView(new Area(AreaType.COUNTY, countIndex));
                    break;
            }
        });
    }

    public void show(FragmentManager manager) {
        // Before the asset callback has run there is nothing to show, so the call is silently
        // ignored.
        if (!isLoaded) return;
        super.show(manager, "AreaDialog");
        // INIT is posted after show so that the wheels are filled from the current selection;
        // refreshView skips any wheel not yet created.
        postArea(new Area(AreaType.INIT, 0));
    }

    private void postArea(Area area) {
        // Registered before posting so that the filter recognises the event when it comes back.
        postedAreas.add(area);
        RxNotify.post(area);
    }

    public Observable<AreaResult> observable(LifecycleOwner lifecycleOwner) {
        // Before any confirm, postedResult is null and no result passes; results posted by other
        // dialogs are different objects and are filtered out.
        return RxNotify.subscribe(AreaResult.class, lifecycleOwner).filter(result -> result == postedResult);
    }


    @Override
    protected View getDialogView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_area, container, false);
        AppCompatTextView TVCancel = view.findViewById(R.id.tvCancel);
        AppCompatTextView TVSure = view.findViewById(R.id.tvSure);
        WVProvince = view.findViewById(R.id.WVProvince);
        WVCity = view.findViewById(R.id.WVCity);
        WVArea = view.findViewById(R.id.WVArea);
        TVCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TVSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The result is built from the current selection and stored before posting, so
                // observable's reference check matches it.
                postedResult = new AreaResult(province, city, county);
                RxNotify.post(postedResult);
            }
        });

        initWheelView(WVProvince, AreaType.PROVINCE);
        initWheelView(WVCity, AreaType.CITY);
        initWheelView(WVArea, AreaType.COUNTY);
        return view;
    }

    private void initWheelView(WheelView wheelView, AreaType type) {
        wheelView.setWrapSelectorWheel(false);
        wheelView.setSelectedTextColor(AreaStyle.SELECTED_TEXT_COLOR);
        wheelView.setNormalTextColor(AreaStyle.NORMAL_TEXT_COLOR);
        wheelView.setDividerColor(AreaStyle.DIVIDER_COLOR);
        // The tag carries the level, so the shared listener code knows which wheel fired.
        wheelView.setTag(type);
        wheelView.setOnValueChangedListener(new WheelView.OnValueChangeListener() {
            @Override
            public void onValueChange(WheelView picker, int oldVal, int newVal) {
                AreaType type = (AreaType) picker.getTag();
                // A value change is not applied here; it is posted and then applied by the
                // subscription in the constructor.
                postArea(new Area(type, newVal));
            }
        });
        // 一个滚轮滚动时禁用另外两个滚轮，停止后恢复
        wheelView.setOnScrollListener(new WheelView.OnScrollListener() {
            @Override
            public void onScrollStateChange(WheelView view, int scrollState) {
                AreaType type = (AreaType) view.getTag();
                // Scroll states other than 0 and 1 leave the other wheels' enabled state
                // unchanged.
                switch (type) {
                    case PROVINCE:
                        switch (scrollState) {
                            case 0://idle
                                WVCity.setEnabled(true);
                                WVArea.setEnabled(true);
                                break;
                            case 1://touch scroll
                                WVCity.setEnabled(false);
                                WVArea.setEnabled(false);
                                break;
                        }
                        break;
                    case CITY:
                        switch (scrollState) {
                            case 0://idle
                                WVProvince.setEnabled(true);
                                WVArea.setEnabled(true);
                                break;
                            case 1://touch scroll
                                WVProvince.setEnabled(false);
                                WVArea.setEnabled(false);
                                break;
                        }
                        break;
                    case COUNTY:
                        switch (scrollState) {
                            case 0://idle
                                WVProvince.setEnabled(true);
                                WVCity.setEnabled(true);
                                break;
                            case 1://touch scroll
                                WVProvince.setEnabled(false);
                                WVCity.setEnabled(false);
                                break;
                        }
                        break;
                }
            }
        });
    }

    /**
     * Replaces a wheel's values with the current name array for its level and selects area.index.
     * It returns early if the wheel is not yet inflated or the array is missing or empty; an INIT
     * area matches no case and does nothing here.
     */
    public void refreshView(Area area) {
        switch (area.type) {
            case PROVINCE:
                if (null == WVProvince) return;
                if (null == provinceArr || provinceArr.length == 0) return;
                WVProvince.refreshByNewDisplayedValues(provinceArr);
                WVProvince.setValue(area.index);
                break;
            case CITY:
                if (null == WVCity) return;
                if (null == cityArr || cityArr.length == 0) return;
                WVCity.refreshByNewDisplayedValues(cityArr);
                WVCity.setValue(area.index);
                break;
            case COUNTY:
                if (null == WVArea) return;
                if (null == countyArr || countyArr.length == 0) return;
                WVArea.refreshByNewDisplayedValues(countyArr);
                WVArea.setValue(area.index);
                break;
        }
    }
}
