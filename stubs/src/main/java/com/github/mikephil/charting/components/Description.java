// Stand-in for the MPAndroidChart library's chart description, which these charts do not draw.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
