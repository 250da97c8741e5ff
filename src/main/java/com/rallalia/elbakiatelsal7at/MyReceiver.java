/*
 * Starts ShowMessageServices whenever this receiver gets any broadcast, without checking the
 * intent's action.
 */
package com.rallalia.elbakiatelsal7at;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    	Intent serviceIntent = new Intent(context, ShowMessageServices.class);
        context.startService(serviceIntent);
    }
}
