/*
 * Shows the activity_test layout, whose text_back view opens DailyTrainingActivity when tapped.
 */
package com.youdao.youdaomath.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.youdao.youdaomath.R;

public class TestActivity extends Activity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        TextView tvBack=findViewById(R.id.text_back);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new DailyTrainingActivity and leaves this activity on the back
                // stack.
                Intent intent = new Intent(getBaseContext(), DailyTrainingActivity.class);
                startActivity(intent);
            }
        });
    }
}
