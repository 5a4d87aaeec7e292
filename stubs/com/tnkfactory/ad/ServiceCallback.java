// Stand-in for the Tnk offerwall's service callback (ad service, not rebuilt here).
package com.tnkfactory.ad;

import android.content.Context;

public interface ServiceCallback {

    void onReturn(Context context, Object result);
}
