/*
 * Makes RadioButtons nested anywhere inside LinearLayout children act as one single-choice group,
 * and tapping the checked button again clears the choice. After inflation the tree is walked once
 * to record the buttons, attach click and check listeners and pick up a preset check. From then on
 * checkedId tracks the choice, with 0 meaning none. Clicks report to the OnRadioCheckedListener,
 * while setChecked(int) changes the choice without telling it.
 */
package com.tormezo.menstrualcycletfapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

public class TFRadioGroup extends LinearLayout {

    public interface OnRadioCheckedListener {
        void onCheckedChanged(RadioButton button, boolean isChecked);
    }

    /**
     * Filled only by collectRadioButtons, so buttons added after inflation are neither tracked nor
     * made exclusive.
     */
    private List<RadioButton> radioButtons = new ArrayList<>();
    private OnRadioCheckedListener listener;
    private int checkedId;

    public TFRadioGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Matching is by view id, so any button sharing the kept id also stays checked.
     */
    private void uncheckOthers(int checkId) {
        radioButtons.forEach(radioButton -> {
            if (checkId != radioButton.getId()) {
                radioButton.setChecked(false);
            }
        });
    }

    /**
     * Recurses only into LinearLayout children, so a RadioButton under any other container is not
     * found. When several buttons start checked, the last one visited sets checkedId.
     */
    private void findRadioButtons(LinearLayout view) {
        int count = view.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = view.getChildAt(i);
            if (child instanceof RadioButton) {
                radioButtons.add((RadioButton) child);
                if (((RadioButton) child).isChecked()) {
                    checkedId = child.getId();
                }
                child.setOnClickListener(v -> handleClick(child, v));
                ((RadioButton) child).setOnCheckedChangeListener((compoundButton, isChecked) -> onCheckChanged(child, compoundButton, isChecked));
            } else if (child instanceof LinearLayout) {
                findRadioButtons((LinearLayout) child);
            }
        }
    }

    /**
     * Runs for clicks and programmatic checks alike, which keeps the group exclusive even when a
     * button is checked from outside.
     */
    private void onCheckChanged(View view, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            uncheckOthers(view.getId());
        }
    }

    /**
     * Clicking a button that is not the current choice makes it the choice and reports true to the
     * listener.
     */
    private void handleClick(View child, View view) {
        if (checkedId != child.getId()) {
            RadioButton button = ((RadioButton) child);
            button.setChecked(true);
            checkedId = child.getId();
            if (listener != null) {
                listener.onCheckedChanged(button, true);
            }
        } else if (checkedId != 0) {
            RadioButton button = ((RadioButton) child);
            button.setChecked(false);
            checkedId = 0;
            if (listener != null) {
                listener.onCheckedChanged(button, false);
            }
        }
    }

    private void collectRadioButtons() {
        radioButtons.clear();
        findRadioButtons(this);
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collectRadioButtons();
    }

    /**
     * An id that is not in the group leaves everything unchanged, and no listener is notified
     * either way.
     */
    public void setChecked(int i) {
        for (RadioButton button : radioButtons) {
            if (i == button.getId()) {
                button.setChecked(true);
                uncheckOthers(i);
                checkedId = button.getId();
                break;
            }
        }
    }

    public void setOnCheckedChangeListener(OnRadioCheckedListener listener) {
        this.listener = listener;
    }
}
