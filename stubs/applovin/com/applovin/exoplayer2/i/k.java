// Stand-in for a subtitle output buffer of the AppLovin SDK's bundled player (not served here).
package com.applovin.exoplayer2.i;

public class k extends com.applovin.exoplayer2.c.i {
}
