// Stand-in for the Matisse photo picker (not served by any registry): picking hands back one generated image file.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final Activity activity;
    private final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return choose(mimeTypes, true);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this);
    }

    /** The picked files' absolute paths, or null when there is no result intent. */
    public static List<String> obtainPathResult(Intent data) {
        if (data == null) {
            return null;
        }
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        return paths == null ? new ArrayList<>() : paths;
    }

    Activity getActivity() {
        return activity;
    }

    Fragment getFragment() {
        return fragment;
    }
}
