// Stand-in for the SDK's background update service: plain, it does no work.
package com.quateria.lynd;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class updateService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
