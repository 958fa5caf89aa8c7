/*
 * Holds constants naming the form fields declared on ApiInterface, plus one value for the action
 * field.
 */
package com.dravidex.indianidol10.wsutils;

public class WsClient {

    public interface inputParam {
        String ACTION = "action";
        String FK_SERIAL = "fk_serial";

        //ACTION-Values
        String GET_EPISODE_LIST = "get_episode_list";
    }
}
