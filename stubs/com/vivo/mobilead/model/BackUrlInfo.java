// Stand-in for the vivo ad SDK (an ad service, not rebuilt): the link back to the game after a
// click. Stand-in ads are never clicked, so it keeps nothing.
package com.vivo.mobilead.model;

public class BackUrlInfo {

    public BackUrlInfo(String backUrl, String btnName) {
    }
}
