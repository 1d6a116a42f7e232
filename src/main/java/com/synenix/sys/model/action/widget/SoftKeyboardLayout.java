/*
 * Provides a custom keypad panel that turns key presses, a range slider and two dialogs into calls
 * on one SoftKeyboardEvent listener. A caller binds the view being edited and the listener with
 * observerEvent, then shows or hides the panel with openSoftKeyboard and closeSoftKeyboard. The
 * min/max range and the RPE choice live in MMKV under three keys. They are written through
 * setMinVal, setMaxVal and setERPVal and read back on each use, so the slider, its labels and both
 * dialogs share that stored state. Before each button press and slider change the bound view is
 * checked, and a failed check makes the panel drop its listener.
 */
package com.synenix.sys.model.action.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import com.app.base.view.dialog.AbstractAlertDialog;
import com.app.library.Logger;
import com.app.library.util.MMKVUtil;
import com.app.library.util.ViewUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.DialogItemRpeBinding;
import com.synenix.sys.databinding.DialogRangeValBinding;
import com.synenix.sys.databinding.LayoutSoftKeyboardBinding;
import com.synenix.sys.model.action.widget.listener.SoftKeyboardEvent;

public class SoftKeyboardLayout extends LinearLayout implements View.OnClickListener {

    /**
     * MMKV keys for the stored range bounds and RPE choice; they persist across dialog openings
     * until closeSoftKeyboard or the range dialog's cancel clears them.
     */
    private static final String KEYBOARD_MIN_VAL = "KEYBOARD_MIN_VAL";
    private static final String KEYBOARD_MAX_VAL = "KEYBOARD_MAX_VAL";
    private static final String KEYBOARD_ERP_VAL = "KEYBOARD_ERP_VAL";

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final LayoutSoftKeyboardBinding mViewBind;
    /**
     * Target of every key event; set by observerEvent and cleared by checkClickViewStatus, after
     * which presses are silently dropped.
     */
    private SoftKeyboardEvent mSoftKeyboardEvent;
    /**
     * The view being edited, checked through ViewUtil.isExist before each key or slider event is
     * forwarded.
     */
    private View mClickView;

    public SoftKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutStyle();
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        // Inflated with attachToRoot false and then added by hand, so the binding root becomes the
        // single child of this vertical layout.
        mViewBind = LayoutSoftKeyboardBinding.inflate(mInflater, this, false);
        addView(mViewBind.getRoot());
        addClickEvent();
    }

    private void setLayoutStyle() {
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Wires only two levels: each child of layKeyBoard must be a LinearLayout (the cast throws
     * otherwise), and only its direct children get this listener.
     */
    private void addClickEvent() {
        mViewBind.ivKeyBoard.setOnClickListener(this::onClick);
        final LinearLayout layKeyBoard = mViewBind.layKeyBoard;
        for (int i = 0, count = layKeyBoard.getChildCount(); i < count; i++) {
            LinearLayout linearLayout = (LinearLayout) layKeyBoard.getChildAt(i);
            for (int j = 0, count2 = linearLayout.getChildCount(); j < count2; j++) {
                final View childAt = linearLayout.getChildAt(j);
                childAt.setOnClickListener(this::onClick);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // ImageView presses close the panel, Buttons are dispatched by their String tag, and any
        // other view type does nothing.
        if (v instanceof ImageView) {
            closeSoftKeyboard();
        } else if (v instanceof Button) {
            // Runs first so a press made after the bound view is gone clears the listener and the
            // null checks below drop the press.
            checkClickViewStatus();
            final String tag = (String) v.getTag();
            if ("kg/lbs".equals(tag)) {
                if (mSoftKeyboardEvent == null) return;
                mSoftKeyboardEvent.onClickUnit();
            } else if ("热身组".equals(tag)) {
                if (mSoftKeyboardEvent == null) return;
                mSoftKeyboardEvent.onClickWarmUpSet();
            } else if ("递减组".equals(tag)) {
                if (mSoftKeyboardEvent == null) return;
                mSoftKeyboardEvent.onClickDropSet();
            } else if ("加一组".equals(tag)) {
                if (mSoftKeyboardEvent == null) return;
                mSoftKeyboardEvent.onClickAddAGroup();
            } else if ("次范围".equals(tag)) {
                // Both dialogs open even without a listener; their results reach the listener only
                // if one is still bound then.
                showRangeValDialog();
            } else if ("RPE".equals(tag)) {
                showRPEDialog();
            } else if ("一键修改".equals(tag)) {
                if (mSoftKeyboardEvent == null) return;
                mSoftKeyboardEvent.onClickModify();
            } else if ("退格".equals(tag)) {
                if (mSoftKeyboardEvent == null) return;
                mSoftKeyboardEvent.onClickBackSpace();
            } else {
                // Any tag not matched above is forwarded unchanged as a number key, so digit
                // buttons need no branch of their own.
                if (mSoftKeyboardEvent == null) return;
                mSoftKeyboardEvent.onNumber(tag);
            }
        }
    }

    /**
     * Must be re-run after the stored range changes, because it reads the bounds only once to set
     * labels and visibility.
     */
    public void initSeekBar() {
        // A stored max of "0" covers both an explicit 0 and no stored value, since toInteger turns
        // empty into 0 and getMaxVal formats that as "0".
        if (isHideSeekBar()) {
            mViewBind.laySeekBar.setVisibility(GONE);
            mViewBind.tvMinVal.setVisibility(GONE);
            mViewBind.tvMaxVal.setVisibility(GONE);
            mViewBind.seekBar.setVisibility(View.GONE);
            // Removing the listener keeps a hidden bar from sending onClickRange.
            mViewBind.seekBar.setOnSeekBarChangeListener(null);
        } else {
            mViewBind.laySeekBar.setVisibility(VISIBLE);
            mViewBind.tvMinVal.setVisibility(VISIBLE);
            mViewBind.tvMaxVal.setVisibility(VISIBLE);
            mViewBind.tvMinVal.setText(getMinVal());
            mViewBind.tvMaxVal.setText(getMaxVal());
            mViewBind.seekBar.setVisibility(View.VISIBLE);
            // An increment of 0 keeps hardware arrow keys from moving the bar, so only touch or
            // setProgress changes it.
            mViewBind.seekBar.setKeyProgressIncrement(0);
            mViewBind.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    Logger.d("-->progress:" + progress);
                    final int minVal = toInteger(getMinVal());
                    final int maxVal = toInteger(getMaxVal());
                    final int totalVal = maxVal - minVal;

                    final int maxSeekBarVal = seekBar.getMax();
                    int curVal = minVal;
                    if (progress == 0) {
                        curVal = minVal;
                    } else if (progress == maxSeekBarVal) {
                        curVal = maxVal;
                    } else {
                        // setProgress makes the bar max equal to max - min, so this usually
                        // reduces to progress itself; for min 8, max 12, bar max 4 and progress 2,
                        // i is 2*4/4 = 2 and curVal is 10.
                        final int i = (progress * totalVal) / maxSeekBarVal;
                        if (i == 0) {
                            curVal = minVal;
                        } else if (i == maxSeekBarVal) {
                            curVal = maxVal;
                        } else {
                            curVal = minVal + i;
                        }
                    }
                    // The same stale-view check as for buttons; it may drop the listener before
                    // the value is sent.
                    checkClickViewStatus();
                    if (mSoftKeyboardEvent == null) return;
                    mSoftKeyboardEvent.onClickRange(curVal);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
    }

    public void setProgress(int progress) {
        final int minVal = toInteger(getMinVal());
        final int maxVal = toInteger(getMaxVal());
        final int totalVal = maxVal - minVal;
        // Clamps the requested value into [min, max]; with min 8 and max 12, a request of 20
        // becomes 12 and ends up as progress 4.
        final int totalValUsd = Math.min(Math.max(progress, minVal), maxVal);
        // Nothing is set when min equals max, including when no range is stored (both read back
        // as 0). The bar runs from 0 to max - min, so the progress is the offset from min.
        if (totalVal == 0) return;
        final int finalProgress = totalValUsd - minVal;
        mViewBind.seekBar.setMax(totalVal);
        mViewBind.seekBar.setProgress(finalProgress);
    }

    public void setMinVal(String minVal) {
        // Normalized through toInteger, so "7.9" is stored as "7" and null or text that is not a
        // number is stored as "0".
        MMKVUtil.putString(KEYBOARD_MIN_VAL, parserString(String.format("%s", toInteger(minVal))));
    }

    public void setMaxVal(String maxVal) {
        MMKVUtil.putString(KEYBOARD_MAX_VAL, parserString(String.format("%s", toInteger(maxVal))));
    }

    public void setERPVal(String ERPVal) {
        // Not normalized: the tag string is kept as given (for example "6.5"), and null is stored
        // as an empty string.
        MMKVUtil.putString(KEYBOARD_ERP_VAL, String.format("%s", parserString(ERPVal)));
    }

    private boolean isHideSeekBar() {
        return "0".equals(getMaxVal());
    }

    private String getMinVal() {
        // Reads back as "0" when nothing is stored, never as an empty string.
        return parserString(String.format("%s", toInteger(MMKVUtil.getString(KEYBOARD_MIN_VAL))));
    }

    private String getMaxVal() {
        return parserString(String.format("%s", toInteger(MMKVUtil.getString(KEYBOARD_MAX_VAL))));
    }

    public String getERPVal() {
        // Returns "" when nothing is stored, because parserString maps null, blank and "null" to
        // "".
        return String.format("%s", parserString(MMKVUtil.getString(KEYBOARD_ERP_VAL)));
    }

    /**
     * Accepts only unsigned digits with an optional decimal part and keeps the integer part:
     * "12.75" gives 12 and "12." gives 12. Negative numbers, leading spaces and other text give 0.
     * The match runs on the untrimmed value, so " 5" gives 0.
     */
    private int toInteger(String val) {
        if (TextUtils.isEmpty(parserString(val))) return 0;
        if (val.matches("[0-9]+\\.?[0-9]*")) {
            // Integer.parseInt throws NumberFormatException when the integer part is beyond the
            // int range, for example an eleven-digit value.
            return Integer.parseInt(val.split("\\.")[0]);
        }
        return 0;
    }

    private String parserString(String val) {
        // The literal text "null" counts as empty as well, which covers values formatted from a
        // null reference.
        if (TextUtils.isEmpty(val) || TextUtils.isEmpty(val.trim()) || val.equals("null")) return "";
        return val;
    }

    private void checkClickViewStatus() {
        // When ViewUtil.isExist accepts the bound view nothing happens; otherwise the listener
        // gets one onError and is then dropped until observerEvent binds again.
        if (ViewUtil.isExist(mClickView)) return;
        if (mSoftKeyboardEvent == null) return;
        mSoftKeyboardEvent.onError("请点击文本再次编辑");
        mSoftKeyboardEvent = null;
    }


    public void setUnit(String unit) {
        mViewBind.tvUnit.setText(String.format("%s", unit));
    }

    public void openSoftKeyboard() {
        // Returns early when already visible, so repeated calls neither restart the slide nor send
        // onShowSoftKeyboard twice.
        if (getVisibility() == View.VISIBLE) return;
        // Slides in from one own height below its final spot (y from 1 to 0 relative to self) over
        // 200 ms.
        final TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(200);
        setAnimation(animation);
        setVisibility(VISIBLE);
        if (mSoftKeyboardEvent == null) return;
        mSoftKeyboardEvent.onShowSoftKeyboard();
    }

    public void closeSoftKeyboard() {
        // Returns early when already gone, so the stored values are cleared and
        // onCloseSoftKeyboard is sent once per close.
        if (getVisibility() == GONE) return;
        final TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(200);
        setAnimation(animation);
        setVisibility(GONE);
        // Clears the stored range and RPE choice so the next opening starts with the slider hidden
        // and no RPE selected; the range reads back as "0" and the RPE as "".
        setMinVal(null);
        setMaxVal(null);
        setERPVal(null);
        if (mSoftKeyboardEvent == null) return;
        mSoftKeyboardEvent.onCloseSoftKeyboard();
    }

    private void showRangeValDialog() {
        new AbstractAlertDialog<DialogRangeValBinding>(mContext) {

            @Override
            protected void onViewBinding(DialogRangeValBinding binding) {
                // Fields are prefilled only for a stored non-zero bound, so a cleared range shows
                // empty inputs.
                if (!"0".equals(getMinVal())) {
                    binding.editMinVal.setText(getMinVal());
                }

                if (!"0".equals(getMaxVal())) {
                    binding.editMaxVal.setText(getMaxVal());

                }
                RxView.addClick(binding.tvCancel, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissAlertDialog();
                        // Cancel clears the stored range too, which hides the slider in
                        // initSeekBar, and the listener is told with two nulls.
                        setMinVal(null);
                        setMaxVal(null);
                        initSeekBar();
                        if (mSoftKeyboardEvent == null) return;
                        mSoftKeyboardEvent.onChangeRange(null, null);
                    }
                });

                RxView.addClick(binding.tvSave, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        final String minVal = ValueUtil.toString(binding.editMinVal.getText()).trim();
                        final String maxVal = ValueUtil.toString(binding.editMaxVal.getText()).trim();
                        if (TextUtils.isEmpty(minVal)) {
                            Toast.makeText(SoftKeyboardLayout.this.mContext, "请输入最小值", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(maxVal)) {
                            Toast.makeText(SoftKeyboardLayout.this.mContext, "请输入最大值", Toast.LENGTH_SHORT).show();
                        } else if (Integer.parseInt(minVal) >= Integer.parseInt(maxVal)) {
                            Toast.makeText(SoftKeyboardLayout.this.mContext, "最小值必须小于最大值", Toast.LENGTH_SHORT).show();
                        } else {
                            dismissAlertDialog();
                            // Order matters: the bounds are stored before initSeekBar reads them,
                            // and initSeekBar attaches the listener before setProgress moves the
                            // bar to its start.
                            setMinVal(minVal);
                            setMaxVal(maxVal);
                            initSeekBar();
                            setProgress(Integer.parseInt(minVal));
                            if (mSoftKeyboardEvent == null) return;
                            // The arguments go max first, then min.
                            mSoftKeyboardEvent.onChangeRange(maxVal, minVal);
                        }
                    }
                });

                binding.editMinVal.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Any text starting with "0" is wiped, so neither field can hold 0 or a
                        // leading zero; typing "05" empties the field.
                        if (s.length() == 0) return;
                        if (s.toString().startsWith("0")) {
                            binding.editMinVal.setText("");
                        }
                    }
                });
                binding.editMaxVal.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() == 0) return;
                        if (s.toString().startsWith("0")) {
                            binding.editMaxVal.setText("");
                        }
                    }
                });

            }
        }.showAlertDialog();
    }

    protected void showRPEDialog() {
        new AbstractAlertDialog<DialogItemRpeBinding>(mContext) {

            // Returns the tag of the checked button, or null when none is checked (id -1).
            private String getCheckValue(DialogItemRpeBinding binding) {
                final int radioButtonId = binding.radioGroup.getCheckedRadioButtonId();
                if (radioButtonId == -1) {
                    return null;
                } else {
                    return (String) ((RadioButton) binding.radioGroup.findViewById(radioButtonId)).getTag();
                }
            }

            // Restores a stored choice by matching tags; every group child must be a RadioButton
            // with a String tag, and an empty value leaves the group unchecked.
            private void setCheckId(DialogItemRpeBinding binding, String checkVal) {
                if (TextUtils.isEmpty(checkVal)) return;
                final int childCount = binding.radioGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final RadioButton rb = (RadioButton) binding.radioGroup.getChildAt(i);
                    String tag = (String) rb.getTag();
                    if (tag.equals(checkVal)) {
                        binding.radioGroup.check(rb.getId());
                        break;
                    }
                }
            }

            // Maps each tag from "6" to "10" in half steps to its tip text; null or any other tag
            // blanks the tip.
            private void setTipInfo(DialogItemRpeBinding binding, String checkVal) {
                if ("6".equals(checkVal)) {
                    binding.tvTipInfo.setText("您可以再执行4次。 \nPRE低于6时很难准确估计。");
                } else if ("6.5".equals(checkVal)) {
                    binding.tvTipInfo.setText("你可以再执行 3-4 次才会力竭");
                } else if ("7".equals(checkVal)) {
                    binding.tvTipInfo.setText("你可以再执行 3 次才会力竭");
                } else if ("7.5".equals(checkVal)) {
                    binding.tvTipInfo.setText("你可以再执行 2-3 次才会力竭");
                } else if ("8".equals(checkVal)) {
                    binding.tvTipInfo.setText("你可以再执行 2 次才会力竭");
                } else if ("8.5".equals(checkVal)) {
                    binding.tvTipInfo.setText("你可以再执行 1-2 次才会力竭");
                } else if ("9".equals(checkVal)) {
                    binding.tvTipInfo.setText("你可以再执行 1 次才会力竭");
                } else if ("9.5".equals(checkVal)) {
                    binding.tvTipInfo.setText("你可以再执行 1 次才会力竭");
                } else if ("10".equals(checkVal)) {
                    binding.tvTipInfo.setText("疲劳极限。无法进行额外次数");
                } else {
                    binding.tvTipInfo.setText("");
                }
            }

            // Each button, on a change of its checked state while it is the group's checked
            // button, sets itself back to unchecked.
            private void setClickListener(DialogItemRpeBinding binding) {
                final int childCount = binding.radioGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final RadioButton rb = (RadioButton) binding.radioGroup.getChildAt(i);
                    rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (buttonView.getId() == binding.radioGroup.getCheckedRadioButtonId()) {
                                buttonView.setChecked(false);
                            }
                        }
                    });

                }

            }

            @Override
            protected void onViewBinding(DialogItemRpeBinding binding) {
                RxView.addClick(binding.tvCancel, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissAlertDialog();
                    }
                });
                RxView.addClick(binding.tvSure, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        // Without a listener the dialog closes and the choice is not stored at
                        // all, since the return comes before setERPVal.
                        dismissAlertDialog();
                        if (mSoftKeyboardEvent == null) return;
                        setERPVal(getCheckValue(binding));
                        // The value is stored and then read back, so the listener gets "" rather
                        // than null when no button is checked.
                        mSoftKeyboardEvent.onChangeERP(getERPVal());
                    }
                });
                // Set before setCheckId so restoring the stored choice also fills in the tip
                // through this listener.
                binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        final String checkVal = getCheckValue(binding);
                        setTipInfo(binding, checkVal);
                    }
                });
                setCheckId(binding, getERPVal());
                // Called directly as well, which blanks the tip when nothing is stored and
                // setCheckId therefore checks nothing.
                setTipInfo(binding, getERPVal());
                // Attached last, so the restore above does not pass through these per-button
                // listeners.
                setClickListener(binding);
            }
        }.showAlertDialog();
    }

    /**
     * Replaces any earlier target and listener; until this is called every key press and slider
     * change is dropped, as the listener is null.
     */
    public void observerEvent(View clickView, SoftKeyboardEvent event) {
        this.mClickView = clickView;
        this.mSoftKeyboardEvent = event;
    }
}
