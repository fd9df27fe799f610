package app.order;

import com.belsalia.pgndine_manager.R;

/**
 * Attribute sets that the custom views read by index, declared in res/values/attrs.xml.
 */
public final class StyleableIds {
    public static final int[] circularTextViewAttrs = R.styleable.CircularTextView;
    public static final int[] timeButtonAttrs = R.styleable.TimeButton;
}
