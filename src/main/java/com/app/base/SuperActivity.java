/*
 * Base activity that passes itself to the ActUtil singleton's addActivity when created and to its
 * finishActivity when destroyed, each time after the matching super call.
 */
package com.app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.app.library.util.ActUtil;

public abstract class SuperActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActUtil.getInstance().addActivity(getActivity());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActUtil.getInstance().finishActivity(getActivity());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returns this activity itself, which onCreate and onDestroy hand to ActUtil.
     */
    public  FragmentActivity getActivity(){
        return this;
    }

}
