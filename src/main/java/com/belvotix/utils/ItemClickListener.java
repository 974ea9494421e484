/*
 * Callback reporting a click on a view together with its list position.
 */
package com.belvotix.utils;

import android.view.View;

public interface ItemClickListener {

    void onClick(View view ,int position);

}
