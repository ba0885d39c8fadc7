// Stand-in for the ad SDK's OpenRTB auction response (com.explorestack.protobuf.openrtb): its id, its
// tracking URLs by event action, the markup of the ad's own creative where the bid carries one, and
// the status that the response cache gives it.
package com.explorestack.protobuf.openrtb;

public final class Response {
    public final String id;
    public final java.util.Map<Integer, java.util.ArrayList<String>> events = new java.util.HashMap<>();
    public String adm;
    public Object status;

    public Response(String id) {
        this.id = id;
    }

    public void setStatus(Object status) {
        this.status = status;
    }
}
