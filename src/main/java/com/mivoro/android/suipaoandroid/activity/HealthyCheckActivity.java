/*
 * Shows the health-check layout. The back icon only closes the screen. The check button first
 * posts a Note with text "map" through UserEvent, then closes.
 */
package com.mivoro.android.suipaoandroid.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.event.UserEvent;
import com.mivoro.android.suipaoandroid.model.Note;

public class HealthyCheckActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthy_check);
        // Binding attaches the two click handlers and must follow setContentView, so the views
        // exist when they are looked up.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_back, R.id.tv_to_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_to_check:
                // The Note's text "map" is the only payload that UserEvent listeners receive from
                // this screen.
                Note note = new Note();
                note.setText("map");
                UserEvent.post(note);
                finish();
                break;
            default:
                break;
        }
    }
}
