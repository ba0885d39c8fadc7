// Stand-in for an AppLovin SDK internal (minified name): a listener of ad info lists.
package com.applovin.impl;

import java.util.List;

public interface h2 {
    void a(List list);
}
