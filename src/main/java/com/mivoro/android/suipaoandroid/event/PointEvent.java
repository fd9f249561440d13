package com.mivoro.android.suipaoandroid.event;

import com.mivoro.android.suipaoandroid.baen.PointBean;

/**
 * A treadmill point was chosen (search or estate list); the map shows it.
 */
public class PointEvent {
    private final PointBean.DataBean point;

    public PointEvent(PointBean.DataBean point) {
        this.point = point;
    }

    public PointBean.DataBean getPoint() {
        return point;
    }
}
