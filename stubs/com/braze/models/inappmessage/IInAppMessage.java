// Stand-in for the Braze SDK: an in-app message (its body text).
package com.braze.models.inappmessage;

public interface IInAppMessage {
    String getMessage();
}
