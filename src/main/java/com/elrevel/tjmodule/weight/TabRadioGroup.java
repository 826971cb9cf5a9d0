/*
 * A RadioGroup that builds one RadioButton per map entry and keeps its checked button in step with
 * a scrolling list and with a partner TabRadioGroup. Each entry's key becomes the button text and
 * its value, a list position, is kept both as the button tag and in poss. A click restyles the
 * buttons, mirrors the index to the partner and reports the tag to ScrollRecycle, while
 * changeRadio goes the other way, mapping a list position to the tab whose range holds it.
 * setRadioWithd must run before any click, clickIndex or changeRadio, because radioList and poss
 * are created there.
 */
package com.elrevel.tjmodule.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elrevel.tjmodule.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 可联动的Radio  TabRadioGroup
 */
public class TabRadioGroup extends RadioGroup implements View.OnClickListener {

    LayoutInflater layoutInflater;
    Context context;
    LinkedHashMap<String, Integer> valueMap = new LinkedHashMap<>();
    List<RadioButton> radioList;

    int screenWidth = 0;
    /**
     * Lets only the first button built get the checked style, matching curPos starting at 0.
     */
    boolean isFirst = true;

    /**
     * List position where each tab starts, in map order; changeRadio treats these as ascending.
     */
    int[] poss;

    TabRadioGroup tabRadioGroup;
    int curPos;

    RadioButton curView;

    public TabRadioGroup(Context context) {
        super(context);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        getScreenWidth();
    }

    public TabRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        getScreenWidth();
    }

    public void setRadioWithd(LinkedHashMap<String, Integer> valueMap) {
        this.valueMap = valueMap;
        int position = 0;
        // Buttons are built only on the first call; later calls replace valueMap but add no
        // buttons and leave poss unchanged.
        if (radioList == null) {
            poss = new int[valueMap.size()];
            radioList = new ArrayList<>();
            Set<Map.Entry<String, Integer>> entrySet = valueMap.entrySet();
            for (Map.Entry<String, Integer> entry : entrySet) {
                RadioGroup.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                RadioButton radioButton = (RadioButton) layoutInflater.inflate(R.layout.layout_radiobutton, null);
                radioButton.setText(entry.getKey());
                radioButton.setOnClickListener(this);
                radioButton.setTag(entry.getValue());
                addView(radioButton, layoutParams);
                radioList.add(radioButton);
                if (isFirst) {
                    isFirst = false;
                    curView = radioButton;
                    setStyle(radioButton,true);
                }
                poss[position++] = entry.getValue();
            }
        }
    }

    /**
     * Links both groups to each other; the null check stops the partner's call back into this
     * method from recursing further.
     */
    public void setTabRadioGroup(TabRadioGroup tabRadioGroup) {
        this.tabRadioGroup = tabRadioGroup;
        if (tabRadioGroup.getTabRadioGroup() == null) {
            this.tabRadioGroup.setTabRadioGroup(this);
        }
    }

    public TabRadioGroup getTabRadioGroup() {
        return tabRadioGroup;
    }

    public void setScrollRecycle(ScrollRecycle scrollRecycle) {
        this.scrollRecycle = scrollRecycle;
    }

    @Override
    public void onClick(View view) {
        // If the clicked view is not in radioList, index 0 is mirrored to the partner.
        int clickIndex = 0;
        for (int i = 0; i < radioList.size(); i++) {
            RadioButton radioButton = radioList.get(i);
            boolean isCheck = false;
            if (radioButton == view) {
                isCheck = true;
                clickIndex = i;
                curPos = clickIndex;
            }
            setStyle(radioButton, isCheck);
        }

        if (tabRadioGroup != null) {
            tabRadioGroup.clickIndex(clickIndex);
        }

        if (scrollRecycle != null) {
            // The tag holds the Integer map value, the list position this tab starts at.
            int index = (int) view.getTag();
            scrollRecycle.onScroll(index);
        }
    }

    private ScrollRecycle scrollRecycle;

    /**
     * The checked button gets the checked text style and the location icon at 40×40 pixels on its
     * left, and becomes curView; an unchecked button loses its icon.
     */
    public void setStyle(RadioButton radioButton, boolean isChect) {
        int style = isChect ? R.style.tab_checked_style : R.style.tab_unchecked_style;
        radioButton.setTextAppearance(context.getApplicationContext(), style);
        //设置选中与非选中的图片
        if (isChect) {
            curView = radioButton;
            Drawable drawable1 = getResources().getDrawable(R.drawable.icon_dingwei);
            drawable1.setBounds(0, 0, 40, 40);
            radioButton.setCompoundDrawables(drawable1, null, null, null);
        } else {
            radioButton.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * The equality check ends the mirroring loop: A calls B.clickIndex(2), B sets curPos to 2 and
     * calls A.clickIndex(2), which returns because A already holds 2.
     */
    public void clickIndex(int index) {
        if (index != curPos) {
            curPos = index;
            RadioButton radioButton = radioList.get(index);
            for (RadioButton radio : radioList) {
                setStyle(radio, radioButton == radio);
            }

            if (tabRadioGroup != null) {
                tabRadioGroup.clickIndex(curPos);
            }

        }
    }

    //根据列表位置选中对应的Radio
    public void changeRadio(int rcPosition) {
        // With fewer than two tabs there is nothing to switch.
        if (poss == null || poss.length <= 1) {
            return;
        }
        // For example, with poss {0, 5, 12}, position 7 stops at i=2 since 7 < 12 and selects tab
        // 1. Position 12 matches poss[2] and selects tab 2. Position 20 never breaks and keeps the
        // last tab. Positions up to 0 select tab 0.
        if (rcPosition > poss[0]) {
            int radioIndex = poss.length - 1;
            for (int i = 1; i < poss.length; i++) {
                if (rcPosition < poss[i]) {
                    radioIndex = i - 1;
                    break;
                } else if (rcPosition == poss[i]) {
                    radioIndex = i;
                }
            }
            clickIndex(radioIndex);
        } else {
            clickIndex(0);
        }
    }

    public interface ScrollRecycle {
        void onScroll(int position);
    }

    /**
     * Casts the view's context to Activity, so the view must be created with an Activity context
     * or construction throws.
     */
    private void getScreenWidth() {
        Activity activity = (Activity) getContext();
        WindowManager manager = activity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
         screenWidth = outMetrics.widthPixels;
    }
}
