// Stand-in for the Tnk offerwall's listener (ad service, not rebuilt here).
package com.tnkfactory.ad;

public interface TnkAdListener {

    void onClose(int type);

    void onShow();

    void onFailure(int errCode);

    void onLoad();
}
