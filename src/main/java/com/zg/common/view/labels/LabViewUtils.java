package com.zg.common.view.labels;

import android.view.View;

import java.util.List;

/**
 * Shows a list of texts as labels; an empty list hides the labels.
 */
public class LabViewUtils {

    public static void setLabView(LabelsView labelsView, List<String> labels) {
        if (labels == null || labels.isEmpty()) {
            labelsView.setVisibility(View.GONE);
            return;
        }
        labelsView.setVisibility(View.VISIBLE);
        labelsView.setLabels(labels);
    }
}
