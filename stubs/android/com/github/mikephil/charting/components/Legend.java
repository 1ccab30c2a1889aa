// Stand-in for MPAndroidChart 3.1 (no registry serves it): what the app calls.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
