// Stand-in for an AppLovin SDK internal (minified name): a mediated ad as the mediation layer holds it.
package com.applovin.impl;

public class g3 {
}
