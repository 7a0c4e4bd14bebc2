// Stand-in for a codec output buffer of the AppLovin SDK's bundled player (not served here). The
// nested a is told to release a buffer; both keep the names the app uses.
package com.applovin.exoplayer2.c;

public class i {
    public interface a {
        void releaseOutputBuffer(i buffer);
    }
}
