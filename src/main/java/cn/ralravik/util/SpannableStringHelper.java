/*
 * Builder collects a value, a unit and a scale; create() joins the two strings and spans only the
 * unit part.
 */
package cn.ralravik.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

/**
 * A value followed by its unit, the unit drawn smaller.
 */
public class SpannableStringHelper {
    public static class Builder {
        /**
         * Empty defaults let create() work with only content or only unit set; 1f leaves the unit
         * at the value's size.
         */
        private String content = "";
        private String unit = "";
        private float unitRelateSize = 1f;

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder unit(String unit) {
            this.unit = unit;
            return this;
        }

        /**
         * The unit's size relative to the value's, e.g. 0.4.
         */
        public Builder unitRelateSize(float unitRelateSize) {
            this.unitRelateSize = unitRelateSize;
            return this;
        }

        public SpannableString create() {
            SpannableString text = new SpannableString(content + unit);
            // The span runs from content.length() to the end: content "12" with unit "km" gives
            // "12km" with indices 2 to 4 scaled.
            text.setSpan(new RelativeSizeSpan(unitRelateSize), content.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return text;
        }
    }
}
