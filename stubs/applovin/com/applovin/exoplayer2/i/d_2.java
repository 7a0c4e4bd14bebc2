// Stand-in for the subtitle decoder of the AppLovin SDK's bundled player (not served here), which
// takes back the output buffers it handed out.
package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;

public class d_2 {
    public final ArrayDeque<k> availableOutputBuffers = new ArrayDeque<>();

    /** Returns a released output buffer to the pool. */
    public void a(k buffer) {
        availableOutputBuffers.add(buffer);
    }
}
