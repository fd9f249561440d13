/*
 * Screen contract that takes two adapters, one for columns and one for courses, plus flags for
 * section visibility and the empty state.
 */
package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.adapter.DiscoveryDryColumnAdapter;
import com.mivoro.android.suipaoandroid.adapter.DryColumnCourseAdapter;

public interface DryColumnView {
    void setColumnAdapter(DiscoveryDryColumnAdapter columnAdapter);

    void setCourseAdapter(DryColumnCourseAdapter courseAdapter);

    void showMessage(String msg);

    /**
     * The Hidden setters take true to hide, while setEmptyVisible takes true to show, so the two
     * flags have opposite senses.
     */
    void setSmallClassesHidden(boolean hidden);

    void setArticlesHidden(boolean hidden);

    void setEmptyVisible(boolean visible);
}
