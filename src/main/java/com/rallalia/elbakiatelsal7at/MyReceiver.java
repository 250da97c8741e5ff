package com.rallalia.elbakiatelsal7at;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context arg0, Intent arg1) {
    	// Any broadcast starts ShowMessageServices; the incoming intent's contents are ignored.
    	Intent serviceIntent = new Intent(arg0, ShowMessageServices.class);
        arg0.startService(serviceIntent);
    }
}
