/*
 * Declares a Retrofit call that POSTs a form-encoded action and serial key to index.php and parses
 * the reply into a SerialsModel.
 */
package com.dravidex.indianidol10.wsutils;

import com.dravidex.indianidol10.models.SerialsModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {

    //Get Serial list
    @FormUrlEncoded
    @POST("index.php")
    Call<SerialsModel> getSerials(@Field("action") String action, @Field("fk_serial") String serial_id);

}
