// Stand-in for the Moloco SDK's internal ad load callback (minified name).
package com.moloco.sdk.internal;

public class d0 {
}
