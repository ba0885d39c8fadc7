// Stand-in for an AppLovin SDK internal (minified name): the load request of an ad view.
package com.applovin.impl;

public class i {
}
