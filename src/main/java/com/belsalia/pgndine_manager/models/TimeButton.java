/*
 * Button that shows a time value with a smaller "minutes" line beneath it and swaps its background
 * and text between two resource colors for the selected state. The constructor reads the initial
 * selected state from an XML attribute and formats the XML text unless it already contains
 * "minutes" or "other". setSpinnerText formats values set later.
 */
package com.belsalia.pgndine_manager.models;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.belsalia.pgndine_manager.R;

public class TimeButton extends AppCompatButton {
    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TimeButton, 0, 0);
        try {
            boolean isSelected = attr.getBoolean(R.styleable.TimeButton_timeSelected, false);
            String text = getText().toString();
            // Example: XML text "10" becomes two lines, while "other" or "30 minutes" is left as
            // written.
            if (!text.contains("minutes") && !text.contains("other"))
                setText(buildSpannedText(text));
            setSelected(isSelected);
        } finally {
            attr.recycle();
        }
    }

    /**
     * The time takes the ctime size and the word takes the sub-heading size, and the span end 7 is
     * the length of "minutes"; "15" becomes "15\nminutes".
     */
    private CharSequence buildSpannedText(String text) {
        SpannableString timeText = new SpannableString(text);
        SpannableString minutesText = new SpannableString("minutes");
        timeText.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.ctime)),
                0, text.length(), 0);
        minutesText.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sub_heading_text_size)),
                0, 7, 0);
        return TextUtils.concat(timeText, "\n", minutesText);
    }

    @Override
    public void setSelected(boolean selected) {
        setBackgroundResource(selected ? R.color.colorAccent : R.color.colorPrimary);
        setTextColor(selected ? getResources().getColor(R.color.colorPrimary) :
                getResources().getColor(R.color.colorAccent));
    }

    public void setSpinnerText(String text) {
        // Unlike the constructor, this skips only "other" in any letter case, and in that case the
        // previous text stays.
        if (!text.equalsIgnoreCase("other"))
            setText(buildSpannedText(text));
    }
}
